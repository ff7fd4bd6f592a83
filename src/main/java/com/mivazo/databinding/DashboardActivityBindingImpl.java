/*
 * Binds the fifteen clickable views of a header layout to calls on a DashboardActivityViewModel.
 * The constructor resolves 80 view slots with mapBindings and passes most of them to the
 * superclass. It keeps the two frame containers itself and builds one IndexClickListener per index
 * 1 to 15, with this class as the callback. invalidateAll sets bit 0x2 in mDirtyFlags and requests
 * a rebind, and executeBindings then attaches the listeners. A click comes back through
 * onItemClick, which reads the view model current at that moment and calls the method for that
 * index; it does nothing while no view model is set.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivazo.R;
import com.mivazo.listener.click.IndexClickListener;

/**
 * Implements the callback side of IndexClickListener, so every listener built here reports its
 * index to onItemClick and one switch handles all header clicks.
 */
public class DashboardActivityBindingImpl extends DashboardBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Null because mapBindings is given no include entries for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array; these views take slots 16 to 79, while slots 0
     * to 15 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties one ID to a fixed slot that the superclass constructor call reads by the
        // same number, so changing a number here without changing the matching cast binds the
        // wrong view; for example tv_no_internet_connection lands in slot 16, which is cast to
        // TextViewLight.
        sViewsWithIds.put(R.id.tv_no_internet_connection, 16);
        sViewsWithIds.put(R.id.rl_layout, 17);
        sViewsWithIds.put(R.id.rl_menuDrawer, 18);
        sViewsWithIds.put(R.id.back_img, 19);
        sViewsWithIds.put(R.id.bt_dashboard_inside_menu_drawer, 20);
        sViewsWithIds.put(R.id.layout_badge, 21);
        sViewsWithIds.put(R.id.tv_notif_count, 22);
        sViewsWithIds.put(R.id.action_bar_search, 23);
        sViewsWithIds.put(R.id.tr_jio_mart_search_product, 24);
        sViewsWithIds.put(R.id.action_bar_search_scanner_container, 25);
        sViewsWithIds.put(R.id.db_search_view, 26);
        sViewsWithIds.put(R.id.action_bar_algolia_search, 27);
        sViewsWithIds.put(R.id.action_bar_algolia_search_edit_text, 28);
        sViewsWithIds.put(R.id.action_bar_algolia_search_scanner_container, 29);
        sViewsWithIds.put(R.id.image_view_algolia_edit_text_close, 30);
        sViewsWithIds.put(R.id.search_divider, 31);
        sViewsWithIds.put(R.id.btn_jio_mart_profile, 32);
        sViewsWithIds.put(R.id.btn_jio_mart_notification, 33);
        sViewsWithIds.put(R.id.tv_mart_menu_notification_count, 34);
        sViewsWithIds.put(R.id.fl_mart_cart, 35);
        sViewsWithIds.put(R.id.btn_jio_mart_cart, 36);
        sViewsWithIds.put(R.id.notification_count, 37);
        sViewsWithIds.put(R.id.mic_icon, 38);
        sViewsWithIds.put(R.id.rl_actionbar_title, 39);
        sViewsWithIds.put(R.id.locateus_search_edit, 40);
        sViewsWithIds.put(R.id.btn_locateus_search, 41);
        sViewsWithIds.put(R.id.et_locateus_search, 42);
        sViewsWithIds.put(R.id.locateus_progress_view, 43);
        sViewsWithIds.put(R.id.btn_clear, 44);
        sViewsWithIds.put(R.id.universal_search_edit, 45);
        sViewsWithIds.put(R.id.btn_search, 46);
        sViewsWithIds.put(R.id.clear, 47);
        sViewsWithIds.put(R.id.bt_search_actionbar_ask_jio, 48);
        sViewsWithIds.put(R.id.rel_universal_scanner, 49);
        sViewsWithIds.put(R.id.rel_actionbar_profile, 50);
        sViewsWithIds.put(R.id.btn_notification, 51);
        sViewsWithIds.put(R.id.tv_notification_count, 52);
        sViewsWithIds.put(R.id.rel_progress_md, 53);
        sViewsWithIds.put(R.id.progress, 54);
        sViewsWithIds.put(R.id.header_progress, 55);
        sViewsWithIds.put(R.id.bt_actionbar_usage_alert, 56);
        sViewsWithIds.put(R.id.bt_actionbar_share, 57);
        sViewsWithIds.put(R.id.bt_actionbar_save, 58);
        sViewsWithIds.put(R.id.bt_actionbar_download_arrow, 59);
        sViewsWithIds.put(R.id.bt_actionbar_search_location, 60);
        sViewsWithIds.put(R.id.bt_actionbar_search_faq, 61);
        sViewsWithIds.put(R.id.bt_actionbar_search_language, 62);
        sViewsWithIds.put(R.id.bt_actionbar_popup_DND, 63);
        sViewsWithIds.put(R.id.tv_notification_count_jiocare, 64);
        sViewsWithIds.put(R.id.rl_qr, 65);
        sViewsWithIds.put(R.id.iv_qr, 66);
        sViewsWithIds.put(R.id.tv_qr, 67);
        sViewsWithIds.put(R.id.rel_prime_points_favourite_btn, 68);
        sViewsWithIds.put(R.id.btn_prime_points_favourite, 69);
        sViewsWithIds.put(R.id.rl_myUsageRefresh, 70);
        sViewsWithIds.put(R.id.bt_refreshUsage, 71);
        sViewsWithIds.put(R.id.progressBar, 72);
        sViewsWithIds.put(R.id.rl_my_app_link, 73);
        sViewsWithIds.put(R.id.rl_jio_wallet, 74);
        sViewsWithIds.put(R.id.bt_actionbar_jio_wallet, 75);
        sViewsWithIds.put(R.id.tv_get_jio_wallet_bal, 76);
        sViewsWithIds.put(R.id.commond_imagebutton_title_Rightbutton, 77);
        sViewsWithIds.put(R.id.update_badge, 78);
        // Slot 79 is the highest, which is why mapBindings is asked for 80 slots.
        sViewsWithIds.put(R.id.tv_update_count, 79);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flLeftContainer;
    /**
     * Together with flLeftContainer, held by this class rather than the superclass; they are
     * filled from slots 2 and 1 in the constructor and given the listeners for indexes 2 and 1.
     */
    @NonNull
    private final android.widget.FrameLayout flRightContainer;
    // click listeners, each bound to a callback index
    private final View.OnClickListener mMartHeaderListener1;
    private final View.OnClickListener mMartHeaderListener2;
    private final View.OnClickListener mhomeMenuListener1;
    private final View.OnClickListener mhomeMenuListener2;
    private final View.OnClickListener mMartHeaderListener3;
    private final View.OnClickListener mredirectToMart;
    private final View.OnClickListener mhomeMenuListener4;
    private final View.OnClickListener mhomeMenuListener3;
    private final View.OnClickListener mMartHeaderListener4;
    private final View.OnClickListener mredirectToMart2;
    private final View.OnClickListener mhomeMenuListener5;
    private final View.OnClickListener mMartHeaderListener5;
    private final View.OnClickListener mredirectToMart3;
    private final View.OnClickListener mhomeMenuListener6;
    private final View.OnClickListener mMartHeaderListener6;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2; bit 0x1
     * marks a newly bound view model and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point that resolves the 80 slots from the inflated root and hands the array to
     * the private constructor.
     */
    public DashboardActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    private DashboardActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter in that position and the slot numbers in
        // the ID table; a wrong type fails with a ClassCastException, and a wrong slot of the
        // right type silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (com.mivazo.custom.EditTextViewMedium) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.mivazo.custom.TextViewMedium) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageButton) bindings[59]
            , (android.widget.ImageButton) bindings[75]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.ImageButton) bindings[58]
            , (android.widget.ImageButton) bindings[61]
            , (android.widget.ImageButton) bindings[62]
            , (android.widget.ImageButton) bindings[60]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.ImageButton) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageButton) bindings[71]
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.ImageButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[69]
            , (android.widget.ImageView) bindings[46]
            , (com.mivazo.custom.TextViewMedium) bindings[47]
            , (android.widget.ImageButton) bindings[77]
            , (android.view.View) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[42]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (com.mivazo.custom.TextViewBold) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (android.widget.ProgressBar) bindings[72]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TableRow) bindings[24]
            , (com.mivazo.custom.TextViewMedium) bindings[11]
            , (com.mivazo.custom.TextViewLight) bindings[76]
            , (com.mivazo.custom.TextViewBold) bindings[34]
            , (com.mivazo.custom.TextViewLight) bindings[16]
            , (com.mivazo.custom.TextViewLight) bindings[22]
            , (com.mivazo.custom.TextViewMedium) bindings[52]
            , (com.mivazo.custom.TextViewMedium) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (com.mivazo.custom.TextViewMedium) bindings[3]
            , (com.mivazo.custom.TextViewBold) bindings[15]
            , (com.mivazo.custom.TextViewLight) bindings[79]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[78]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.headerRoot.setTag(null);
        this.moreIcon.setTag(null);
        this.titleText.setTag(null);
        this.filterIcon.setTag(null);
        this.expandedLayout.setTag(null);
        this.collapsedLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.backIcon.setTag(null);
        this.burgerIcon.setTag(null);
        this.flLeftContainer = (android.widget.FrameLayout) bindings[1];
        this.flLeftContainer.setTag(null);
        this.flRightContainer = (android.widget.FrameLayout) bindings[2];
        this.flRightContainer.setTag(null);
        this.relativeLayout3.setTag(null);
        this.subHeaderText.setTag(null);
        this.toolbarTitle.setTag(null);
        this.headerTitle.setTag(null);
        this.imageView3.setTag(null);
        // Records this binding on the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        mMartHeaderListener1 = new com.mivazo.listener.click.IndexClickListener(this, 15);
        mMartHeaderListener2 = new com.mivazo.listener.click.IndexClickListener(this, 11);
        mhomeMenuListener1 = new com.mivazo.listener.click.IndexClickListener(this, 6);
        mhomeMenuListener2 = new com.mivazo.listener.click.IndexClickListener(this, 2);
        mMartHeaderListener3 = new com.mivazo.listener.click.IndexClickListener(this, 12);
        mredirectToMart = new com.mivazo.listener.click.IndexClickListener(this, 9);
        mhomeMenuListener4 = new com.mivazo.listener.click.IndexClickListener(this, 5);
        mhomeMenuListener3 = new com.mivazo.listener.click.IndexClickListener(this, 1);
        mMartHeaderListener4 = new com.mivazo.listener.click.IndexClickListener(this, 13);
        mredirectToMart2 = new com.mivazo.listener.click.IndexClickListener(this, 8);
        mhomeMenuListener5 = new com.mivazo.listener.click.IndexClickListener(this, 4);
        mMartHeaderListener5 = new com.mivazo.listener.click.IndexClickListener(this, 14);
        mredirectToMart3 = new com.mivazo.listener.click.IndexClickListener(this, 10);
        mhomeMenuListener6 = new com.mivazo.listener.click.IndexClickListener(this, 7);
        // The listeners are built before invalidateAll, so the binding pass it requests finds them
        // ready to attach.
        mMartHeaderListener6 = new com.mivazo.listener.click.IndexClickListener(this, 3);
        // initialize invalidate all
        invalidateAll();
    }

    /**
     * Reports only this binding's own dirty bits: the result is true from construction until the
     * first executeBindings clears them, and again after any invalidateAll or bindViewModel.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the 64-bit flags under the same lock that invalidateAll, bindViewModel and
        // executeBindings use when writing them, so it sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, so a pending 0x1 from bindViewModel is dropped;
                // executeBindings does not test 0x1 either way.
                mDirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public void bindViewModel(@Nullable com.mivazo.dashboard.viewmodel.DashboardActivityViewModel ViewModel) {
        // Stored outside the lock; onItemClick copies this field into a local on every click, so a
        // new model takes effect on the next click without the listeners being attached again.
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 1L;
        }
        // Reports property id 1 to callbacks registered on this binding.
        notifyPropertyChanged(1);
        // The pass this requests attaches nothing unless 0x2 is also pending.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock and the copy is used outside it, so a
        // change flagged during the pass stays pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation attaches listeners, which the constructor's invalidateAll
        // triggers on the first pass; for example flags 0x3 attach all fifteen listeners, while
        // flags 0x1 alone attach none.
        if (((dirtyFlags & 0x2L) != 0)) {
            // Each view gets the listener whose index the index table in onItemClick lists for it;
            // for example moreIcon gets index 6, which calls checkSessionIdExpiration.
            this.moreIcon.setOnClickListener(mhomeMenuListener1);
            this.titleText.setOnClickListener(mMartHeaderListener3);
            this.filterIcon.setOnClickListener(mhomeMenuListener6);
            this.expandedLayout.setOnClickListener(mredirectToMart3);
            this.collapsedLayout.setOnClickListener(mredirectToMart);
            this.headerLayout.setOnClickListener(mredirectToMart2);
            this.backIcon.setOnClickListener(mhomeMenuListener5);
            this.burgerIcon.setOnClickListener(mhomeMenuListener4);
            this.flLeftContainer.setOnClickListener(mhomeMenuListener3);
            this.flRightContainer.setOnClickListener(mhomeMenuListener2);
            this.relativeLayout3.setOnClickListener(mMartHeaderListener5);
            this.subHeaderText.setOnClickListener(mMartHeaderListener2);
            this.toolbarTitle.setOnClickListener(mMartHeaderListener6);
            this.headerTitle.setOnClickListener(mMartHeaderListener1);
            this.imageView3.setOnClickListener(mMartHeaderListener4);
        }
    }

    /**
     * Called with the fixed index of the listener that fired, and the view argument is not used;
     * an index outside 1 to 15 matches no case and does nothing.
     */
    @Override
    public final void onItemClick(int i, android.view.View view) {
        // The initial true is overwritten by the null check in whichever case runs before it is
        // read.
        boolean viewModelLocalVar = true;
        com.mivazo.dashboard.viewmodel.DashboardActivityViewModel viewModel;
        // Index to view: 1 flLeftContainer, 2 flRightContainer, 3 toolbarTitle, 4 backIcon, 5 burgerIcon, 6
        // moreIcon, 7 filterIcon, 8 headerLayout, 9 collapsedLayout, 10 expandedLayout, 11
        // subHeaderText, 12 titleText, 13 imageView3, 14 relativeLayout3, 15
        // headerTitle.
        switch(i) {
            // For example, a tap on flLeftContainer arrives here as index 1 and calls
            // performBackPress, but only if a view model has been bound.
            case 1:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.performBackPress()
                if (viewModelLocalVar) {
                    viewModel.performBackPress();
                }
                break;
            }
            // Index 2 comes from flRightContainer; as in every case, the call is skipped while the
            // view model is null.
            case 2:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.handleBackKey2()
                if (viewModelLocalVar) {
                    viewModel.handleBackKey2();
                }
                break;
            }
            // Indexes 3 (toolbarTitle) and 7 (filterIcon) both end in onViewResumed.
            case 3:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.onViewResumed()
                if (viewModelLocalVar) {
                    viewModel.onViewResumed();
                }
                break;
            }
            // Index 4 comes from backIcon.
            case 4:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.updateActivityUi()
                if (viewModelLocalVar) {
                    viewModel.updateActivityUi();
                }
                break;
            }
            case 5:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.checkSessionIdExpiration()
                if (viewModelLocalVar) {
                    viewModel.checkSessionIdExpiration();
                }
                break;
            }
            case 6:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.checkSessionIdExpiration()
                if (viewModelLocalVar) {
                    // Indexes 5 (burgerIcon) and 6 (moreIcon) both end in this call.
                    viewModel.checkSessionIdExpiration();
                }
                break;
            }
            case 7:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.onViewResumed()
                if (viewModelLocalVar) {
                    viewModel.onViewResumed();
                }
                break;
            }
            // Indexes 8 (headerLayout) and 11 (subHeaderText) both end in onViewPaused.
            case 8:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.onViewPaused()
                if (viewModelLocalVar) {
                    viewModel.onViewPaused();
                }
                break;
            }
            // Index 9 comes from collapsedLayout and index 10 from expandedLayout.
            case 9:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.showHomeScreen()
                if (viewModelLocalVar) {
                    viewModel.showHomeScreen();
                }
                break;
            }
            case 10:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.hideLayoutAndRefresh()
                if (viewModelLocalVar) {
                    viewModel.hideLayoutAndRefresh();
                }
                break;
            }
            case 11:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.onViewPaused()
                if (viewModelLocalVar) {
                    viewModel.onViewPaused();
                }
                break;
            }
            // Index 12 comes from titleText.
            case 12:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.handleSearchClick()
                if (viewModelLocalVar) {
                    viewModel.handleSearchClick();
                }
                break;
            }
            // Index 13 comes from imageView3 and index 14 from relativeLayout3.
            case 13:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.openQrScanner()
                if (viewModelLocalVar) {
                    viewModel.openQrScanner();
                }
                break;
            }
            case 14:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.openActionBanner()
                if (viewModelLocalVar) {
                    viewModel.openActionBanner();
                }
                break;
            }
            case 15:
            {
                // localize variables for thread safety
                viewModel = this.viewModel;
                // viewModel != null
                viewModelLocalVar = (viewModel) != (null);
                // viewModel.handleHeaderTitleClick(false)
                if (viewModelLocalVar) {
                    // Reached from headerTitle; the argument is always false for this click.
                    viewModel.handleHeaderTitleClick(false);
                }
                break;
            }
        }
    }

    /**
     * Accepts no variable by id and returns false for every call, so the view model has to be
     * supplied through bindViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The constructor registers 0 local fields, so there are no observed fields and this reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
