/*
 * Binds the dashboard activity layout. The constructor maps 50 slots of views and included layouts
 * and builds seven IndexClickListener callbacks that route clicks into onItemClick, which calls a
 * DashboardActivityViewModel method. mDirtyFlags is guarded by synchronized(this): setViewModel
 * sets bit 8, invalidateAll sets bit 16, and executeBindings reads and clears both to decide
 * whether to attach the click listeners and whether to push the view model into the three included
 * bindings. Clicks that arrive before a view model is set are ignored.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivazo.R;
import com.mivazo.custom.EditTextViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;
import com.mivazo.listener.click.IndexClickListener;

public class DashboardActivityBinding2 extends DashboardActivityBinding implements IndexClickListener.ItemClickCallback {
    /**
     * Tells mapBindings which views host included layouts and the slot where each included binding
     * is stored.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to the slot in the bindings array where each found view is stored.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views at slots 1 and 10 are kept here rather than in the superclass; they host the includes
     * for slots 15 and 14, and only have their tags cleared.
     */
    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView1;
    /**
     * Listeners are built once in the constructor and attached only on a full rebind; the number
     * inside each listener, not the field name, picks the onItemClick branch.
     */
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback50;
    /**
     * Pending-work bitmask that executeBindings reads and clears; every read and write happens
     * inside synchronized(this), so a bit set on another thread during a pass is not lost.
     */
    private long mDirtyFlags;
    /**
     * Binding for the view at slot 12, or null when the layout has no such view.
     */
    private final ViewHeaderBinding mboundView13;

    static {
        // The size 50 must match the count passed to mapBindings. Included layouts take slots 13
        // to 15, and id-only views take slots 16 to 49.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(50);
        sIncludes = includedLayouts;
        // The include inside the slot 1 view is stored at slot 15, which the constructor hands to
        // the superclass as a NoInternetBinding.
        includedLayouts.setIncludes(1, new String[]{"custom_snackbar_layout"}, new int[]{15}, new int[]{R.layout.custom_snackbar_layout});
        // The include under slot 2 goes to slot 13 and is passed on as an
        // ActivityDashboardBinding.
        sIncludes.setIncludes(2, new String[]{"actionbar_menu_and_service_new"}, new int[]{13}, new int[]{R.layout.actionbar_menu_and_service_new});
        // The include under slot 10 goes to slot 14 and is passed on as a SettingsBinding.
        sIncludes.setIncludes(10, new String[]{"layout_list_search"}, new int[]{14}, new int[]{R.layout.layout_list_search});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots are fixed, because the constructor reads bindings by these numbers, so renumbering
        // an entry means changing its cast there too.
        sparseIntArray.put(R.id.status_bar_dummy, 16);
        sViewsWithIds.put(R.id.drawer_layout, 17);
        sViewsWithIds.put(R.id.main_dashboard_id, 18);
        sViewsWithIds.put(R.id.cl_search_container, 19);
        sViewsWithIds.put(R.id.ll_jio_mart_search, 20);
        sViewsWithIds.put(R.id.tr_dashboard_search, 21);
        sViewsWithIds.put(R.id.tr_jio_mart_search_product, 22);
        sViewsWithIds.put(R.id.db_search_view, 23);
        sViewsWithIds.put(R.id.view_spacing_between_search_mic, 24);
        sViewsWithIds.put(R.id.mic_icon, 25);
        sViewsWithIds.put(R.id.layout_jio_mart_algolia_search_product, 26);
        sViewsWithIds.put(R.id.algolia_search_edit_text, 27);
        sViewsWithIds.put(R.id.image_view_algolia_edit_text_close, 28);
        sViewsWithIds.put(R.id.view_spacing_between_search_mic2, 29);
        sViewsWithIds.put(R.id.mic_icon2, 30);
        sViewsWithIds.put(R.id.rootLayout, 31);
        sViewsWithIds.put(R.id.home_activity_header, 32);
        sViewsWithIds.put(R.id.rl_tab_fragment, 33);
        sViewsWithIds.put(R.id.progress_bar_fl, 34);
        sViewsWithIds.put(R.id.loader_placeholder, 35);
        sViewsWithIds.put(R.id.progress_bar_layout, 36);
        sViewsWithIds.put(R.id.progress_bar, 37);
        sViewsWithIds.put(R.id.ll_dashboard_loading_section, 38);
        sViewsWithIds.put(R.id.layout_home_screen, 39);
        sViewsWithIds.put(R.id.view_shadow_for_list_search, 40);
        sViewsWithIds.put(R.id.progress_bar_cardview, 41);
        sViewsWithIds.put(R.id.progress_bar_frag, 42);
        sViewsWithIds.put(R.id.layout_home_screen_temp, 43);
        sViewsWithIds.put(R.id.constraint_sb, 44);
        sViewsWithIds.put(R.id.tabSelectedBar, 45);
        sViewsWithIds.put(R.id.contsraint_jio_loader, 46);
        sViewsWithIds.put(R.id.logo_loader, 47);
        sViewsWithIds.put(R.id.layout_left_menu_options, 48);
        sViewsWithIds.put(R.id.snackbar_container, 49);
    }

    public DashboardActivityBinding2(DataBindingComponent bindingComponent, View view) {
        // 50 must cover the highest slot used, 49. With a smaller count, mapBindings has no slot
        // for the later views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 50, sIncludes, sViewsWithIds));
    }

    /**
     * Hands mapped views to the superclass in its parameter order, not slot order, casting each
     * one to its field type; 3 is the local observable field count given to ViewDataBinding. A
     * view of another type throws ClassCastException here.
     */
    private DashboardActivityBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (EditTextViewMedium) bindings[27], (FrameLayout) bindings[6], (FrameLayout) bindings[8], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[46], (View) bindings[23], (DrawerLayout) bindings[17], (FloatingActionButton) bindings[11], (AppBarLayout) bindings[32], (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (SettingsBinding) bindings[14], (NoInternetBinding) bindings[15], (FrameLayout) bindings[39], (FrameLayout) bindings[43], (TableRow) bindings[26], (LinearLayout) bindings[48], (LinearLayout) bindings[9], (LinearLayout) bindings[38], (FrameLayout) bindings[20], (LinearLayout) bindings[0], (FrameLayout) bindings[35], (LottieAnimationView) bindings[47], (ConstraintLayout) bindings[18], (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[30], (ProgressBar) bindings[37], (CardView) bindings[41], (FrameLayout) bindings[34], (ProgressBar) bindings[42], (FrameLayout) bindings[36], (RelativeLayout) bindings[2], (ActivityDashboardBinding) bindings[13], (RelativeLayout) bindings[33], (CoordinatorLayout) bindings[31], (LinearLayout) bindings[16], (View) bindings[45], (TableRow) bindings[21], (TableRow) bindings[22], (TextViewMedium) bindings[3], (View) bindings[40], (View) bindings[24], (View) bindings[29], (CoordinatorLayout) bindings[49]);
        // All bits are set so the binding counts as dirty until invalidateAll below replaces them
        // with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Views that mapBindings found through their layout tag have that tag cleared once they
        // are mapped.
        this.frameLayout1.setTag(null);
        this.frameLayout2.setTag(null);
        this.fab.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        // Registers each included binding as a child of this one, so its rebind runs inside this
        // binding's executeBindings.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.includedBinding);
        this.linearLayout2.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[10];
        this.mboundView1.setTag(null);
        // Slot 12 may be empty, so the header binding is created only when the view exists.
        this.mboundView13 = bindings[12] != null ? ViewHeaderBinding.bind((View) bindings[12]) : null;
        this.relativeLayout1.setTag(null);
        setContainedBinding(this.includedBinding2);
        this.textView.setTag(null);
        setRootTag(view);
        // The id decides the action in onItemClick: 1 textView calls onViewResumed (an empty
        // hook), 2 imageView2 calls updateActivityUi, and 3 imageView3 and 5
        // imageView4 call checkSessionIdExpiration. 4 frameLayout1 and 6
        // frameLayout2 call hideLayoutAndRefresh, and 7 fab calls
        // updateDashboardView.
        this.mCallback48 = new IndexClickListener(this, 4);
        this.mCallback46 = new IndexClickListener(this, 1);
        this.mCallback49 = new IndexClickListener(this, 2);
        this.mCallback50 = new IndexClickListener(this, 6);
        this.mCallback45 = new IndexClickListener(this, 5);
        this.mCallback47 = new IndexClickListener(this, 7);
        this.mCallback44 = new IndexClickListener(this, 3);
        // Sets the full-rebind bit and schedules a pass, so the click listeners are attached the
        // first time bindings execute.
        invalidateAll();
    }

    /**
     * Accepts only variable id 1 and returns true for it; any other id returns false. An object
     * that is not a DashboardActivityViewModel throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (1 != i) {
            return false;
        }
        setViewModel((DashboardActivityViewModel) obj);
        return true;
    }

    /**
     * Each branch reads the view model once and calls it only when it is non-null; ids outside 1
     * to 7 do nothing. hasViewModel starts true and is cleared only inside the single branch that
     * runs.
     */
    @Override
    public final void onItemClick(int i, View view) {
        boolean hasViewModel = true;
        if (i == 1) {
            DashboardActivityViewModel dashboardActivityViewModel = this.viewModel;
            boolean hasModel = dashboardActivityViewModel != null;
            if (hasModel) {
                dashboardActivityViewModel.onViewResumed();
            }
        } else if (i == 2) {
            DashboardActivityViewModel dashboardActivityViewModel2 = this.viewModel;
            if (dashboardActivityViewModel2 == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                dashboardActivityViewModel2.updateActivityUi();
            }
        } else if (i == 3) {
            DashboardActivityViewModel dashboardActivityViewModel3 = this.viewModel;
            if (dashboardActivityViewModel3 == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                dashboardActivityViewModel3.checkSessionIdExpiration();
            }
        } else if (i == 4) {
            DashboardActivityViewModel dashboardActivityViewModel4 = this.viewModel;
            if (dashboardActivityViewModel4 == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                dashboardActivityViewModel4.hideLayoutAndRefresh();
            }
        } else if (i == 5) {
            DashboardActivityViewModel dashboardActivityViewModel5 = this.viewModel;
            if (dashboardActivityViewModel5 == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                dashboardActivityViewModel5.checkSessionIdExpiration();
            }
        } else if (i == 6) {
            DashboardActivityViewModel dashboardActivityViewModel6 = this.viewModel;
            if (dashboardActivityViewModel6 == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                dashboardActivityViewModel6.hideLayoutAndRefresh();
            }
        } else if (i == 7) {
            DashboardActivityViewModel dashboardActivityViewModel7 = this.viewModel;
            if (dashboardActivityViewModel7 == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                dashboardActivityViewModel7.updateDashboardView();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setViewModel that lands mid-pass sets
        // a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DashboardActivityViewModel dashboardActivityViewModel = this.viewModel;
        // flag 8 marks a view model change, flag 16 a full rebind
        long viewModelDirty = dirtyFlags & 24;
        // Example: after invalidateAll the flags are 16, and 16 & 24 = 16, so listeners are
        // attached and the view model is pushed. After only setViewModel they are 8, so 8 & 24 = 8
        // pushes the view model but skips this block.
        if ((dirtyFlags & 16) != 0) {
            this.frameLayout1.setOnClickListener(this.mCallback48);
            this.frameLayout2.setOnClickListener(this.mCallback50);
            this.fab.setOnClickListener(this.mCallback47);
            this.imageView2.setOnClickListener(this.mCallback49);
            this.imageView3.setOnClickListener(this.mCallback44);
            this.imageView4.setOnClickListener(this.mCallback45);
            this.textView.setOnClickListener(this.mCallback46);
        }
        // All three includes get the same view model, which is null when none has been set.
        if (viewModelDirty != 0) {
            this.toolbarBinding.setViewModel(dashboardActivityViewModel);
            this.includedBinding.setViewModel(dashboardActivityViewModel);
            this.includedBinding2.setViewModel(dashboardActivityViewModel);
        }
        // Child bindings run on every pass, even with no bits set here, so their own pending
        // changes are applied.
        ViewDataBinding.executeBindingsOn(this.includedBinding2);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding2.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 8 is dropped; 16 still passes the & 24
            // test, so the view model is pushed anyway.
            this.mDirtyFlags = 16L;
        }
        this.includedBinding2.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only records the change and schedules a rebind; views and includes see the new model when
     * executeBindings next runs.
     */
    public void setViewModel(DashboardActivityViewModel dashboardActivityViewModel) {
        this.viewModel = dashboardActivityViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
