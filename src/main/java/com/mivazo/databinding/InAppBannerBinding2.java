/*
 * Binds a container layout that includes nine banner sub-layouts, each with its own child binding.
 * The constructor maps ten slots, the root plus the nine includes, gives the children to the base
 * class and registers each one as contained. invalidateAll, executeBindings and hasPendingBindings
 * each handle this binding's own flag and then forward to all nine children in one fixed order.
 * The container has no variables, so its own part of a pass is only clearing the flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class InAppBannerBinding2 extends InAppBannerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; setIncludes at slot 0 marks the root as holding nine includes, pairing each
        // layout name with a slot from 1 to 9 and a layout resource. Slots 3 and 4 share one
        // layout, and so do slots 5 and 6, so two children are built from each of those layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"centre_small_in_app_banner_layout", "bottom_sheet_in_app_banner_layout", "floating_in_app_banner_layout", "floating_in_app_banner_layout", "centre_top_in_app_banner_layout", "centre_top_in_app_banner_layout", "full_screen_in_app_banner_layout", "full_screen_with_scroll_in_app_banner_layout", "centre_large_with_items_in_app_banner_layout"},
                new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.centre_small_in_app_banner_layout, R.layout.bottom_sheet_in_app_banner_layout, R.layout.floating_in_app_banner_layout,
                        R.layout.floating_in_app_banner_layout, R.layout.centre_top_in_app_banner_layout, R.layout.centre_top_in_app_banner_layout,
                        R.layout.full_screen_in_app_banner_layout, R.layout.full_screen_with_scroll_in_app_banner_layout, R.layout.centre_large_with_items_in_app_banner_layout});
        // No views are reached by id; every child comes from an include.
        sViewsWithIds = null;
    }


    /**
     * The root ConstraintLayout from slot 0; it is kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Own pending bits; the constructor's invalidateAll replaces the all-ones start value with
     * 512.
     */
    private long mDirtyFlags = -1L;
    public InAppBannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InAppBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, one per included child. Slots go to the base constructor in its
        // parameter order. Example: slot 8, from full_screen_with_scroll_in_app_banner_layout, is
        // the fifth argument and ends in fullscreenWithScrollBanner. Slot 1, from
        // centre_small_in_app_banner_layout, is the seventh and ends in middleBannerSmall.
        super(bindingComponent, root, 9
                , (FloatingInAppBannerBinding) bindings[2]
                , (BannerItemBinding) bindings[5]
                , (InAppVideoLayoutBaseBinding) bindings[3]
                , (InAppVideoLayoutBaseBinding) bindings[4]
                , (BaseBannerBinding) bindings[8]
                , (BaseBannerVideoBinding) bindings[7]
                , (InAppBannerBaseBinding2) bindings[1]
                , (InAppVideoBaseBinding) bindings[9]
                , (BannerItemBinding) bindings[6]
        );
        // Registering each child as contained links it to this binding, so its rebind requests are
        // routed to this parent instead of being scheduled alone.
        this.setContainedBinding(this.bottomBanner);
        this.setContainedBinding(this.bottomStripeBanner);
        this.setContainedBinding(this.floatingLeftBottomBanner);
        this.setContainedBinding(this.floatingRightBottomBanner);
        this.setContainedBinding(this.fullscreenWithScrollBanner);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.middleBannerLarge);
        this.setContainedBinding(this.middleBannerSmall);
        this.setContainedBinding(this.middleBannerWithScrollBanner);
        this.setContainedBinding(this.topStripeBanner);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 1 << 9, one bit; any non-zero value makes hasPendingBindings true. Each child
            // is invalidated as well, so the next pass rebinds all of them.
            mDirtyFlags = 512L;
        }
        middleBannerSmall.invalidateAll();
        bottomBanner.invalidateAll();
        floatingLeftBottomBanner.invalidateAll();
        floatingRightBottomBanner.invalidateAll();
        bottomStripeBanner.invalidateAll();
        topStripeBanner.invalidateAll();
        middleBannerLarge.invalidateAll();
        fullscreenWithScrollBanner.invalidateAll();
        middleBannerWithScrollBanner.invalidateAll();
        // A single rebind request covers the parent and all children, because executeBindings
        // forwards to each child.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flag is cleared first; each child is then bound immediately, in the same
            // order invalidateAll uses.
            mDirtyFlags = 0;
        }
        executeBindingsOn(middleBannerSmall);
        executeBindingsOn(bottomBanner);
        executeBindingsOn(floatingLeftBottomBanner);
        executeBindingsOn(floatingRightBottomBanner);
        executeBindingsOn(bottomStripeBanner);
        executeBindingsOn(topStripeBanner);
        executeBindingsOn(middleBannerLarge);
        executeBindingsOn(fullscreenWithScrollBanner);
        executeBindingsOn(middleBannerWithScrollBanner);
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks its own flag, then each child in turn, and returns at the first pending one; it
        // returns false only when all ten are clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (middleBannerSmall.hasPendingBindings()) {
            return true;
        }
        if (bottomBanner.hasPendingBindings()) {
            return true;
        }
        if (floatingLeftBottomBanner.hasPendingBindings()) {
            return true;
        }
        if (floatingRightBottomBanner.hasPendingBindings()) {
            return true;
        }
        if (bottomStripeBanner.hasPendingBindings()) {
            return true;
        }
        if (topStripeBanner.hasPendingBindings()) {
            return true;
        }
        if (middleBannerLarge.hasPendingBindings()) {
            return true;
        }
        if (fullscreenWithScrollBanner.hasPendingBindings()) {
            return true;
        }
        if (middleBannerWithScrollBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
