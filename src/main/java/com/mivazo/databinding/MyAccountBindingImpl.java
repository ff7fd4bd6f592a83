/*
 * Binds an account layout of nested LinearLayout sections, each holding one included layout with
 * its own child binding. The constructor links those three children to this binding.
 * invalidateAll, hasPendingBindings and executeBindings handle this binding's own dirty bit first
 * and then forward to all three children, so the whole tree is invalidated, checked and run as
 * one.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class MyAccountBindingImpl extends MultiSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the same 8 slots that mapBindings fills below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The LinearLayout at slot 1 contains the include of dashboard_recycler_header, whose
        // binding is placed at slot 4; the next two lines pair slot 2 with 5 and slot 3 with 6 in
        // the same way.
        sIncludes.setIncludes(1, new String[]{"dashboard_recycler_header"}, new int[]{4}, new int[]{R.layout.dashboard_recycler_header});
        sIncludes.setIncludes(2, new String[]{"myaccount_shimmer_loading"}, new int[]{5}, new int[]{R.layout.myaccount_shimmer_loading});
        sIncludes.setIncludes(3, new String[]{"my_account_administer_new_design"}, new int[]{6}, new int[]{R.layout.my_account_administer_new_design});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_myaccount_section, 7);
    }

    private final LinearLayout rootLayout;
    // bitmask of bindings still to be executed
    private long mDirtyFlags = -1L;

    public MyAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local field ids for the three included bindings; onFieldChange returns
        // false for every one, so their changes set no dirty bit here.
        super(bindingComponent, root, 3
                , (ServiceCardBinding) bindings[6]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (PageLoadingBinding) bindings[4]
                , (BaseShimmerBinding) bindings[5]
        );
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding.
        this.setContainedBinding(this.headerBinding);
        this.linearLayout1.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        // The root at slot 0 has no superclass field, so it is kept here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.actionsBinding);
        this.setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first; each child then runs its own pending bindings in the same
        // pass.
        ViewDataBinding.executeBindingsOn(actionsBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding pending, even when this binding's
        // own flags are zero.
        if (actionsBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies above the three low bits; any nonzero value marks this binding pending.
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated before the rebind request, so the next pass has work to do in
        // each of them.
        actionsBinding.invalidateAll();
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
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
