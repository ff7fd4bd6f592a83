/*
 * Binds the my-account layout: a root LinearLayout with three sections that each host one included
 * layout, plus one section looked up by id. It has no variables of its own. invalidateAll,
 * executeBindings and hasPendingBindings each forward to the three included bindings, so a rebind
 * here drives theirs.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class MyAccountBinding extends MultiSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // 8 slots: 0 for the root, 1 to 3 for the section hosts, 4 to 6 for the included bindings,
        // and 7 for the view looked up by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The include under slot 1 goes to slot 4 as a PageLoadingBinding, slot 2's goes to 5 as a
        // BaseShimmerBinding, and slot 3's goes to 6 as a ServiceCardBinding.
        includedLayouts.setIncludes(1, new String[]{"dashboard_recycler_header"}, new int[]{4}, new int[]{R.layout.dashboard_recycler_header});
        sIncludes.setIncludes(2, new String[]{"myaccount_shimmer_loading"}, new int[]{5}, new int[]{R.layout.myaccount_shimmer_loading});
        sIncludes.setIncludes(3, new String[]{"my_account_administer_new_design"}, new int[]{6}, new int[]{R.layout.my_account_administer_new_design});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_myaccount_section, 7);
    }

    public MyAccountBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MyAccountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the local observable field count given to ViewDataBinding; arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, view, 3, (ServiceCardBinding) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (PageLoadingBinding) bindings[4], (BaseShimmerBinding) bindings[5]);
        this.mDirtyFlags = -1L;
        // Included bindings become children, so their rebinds run inside this binding's pass.
        setContainedBinding(this.headerBinding);
        this.linearLayout1.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.actionsBinding);
        setContainedBinding(this.footerBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // With no expressions of its own, a pass only clears the flag and then runs the three
        // children.
        ViewDataBinding.executeBindingsOn(this.actionsBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full rebind; the children are invalidated too, so each rebinds on the
            // next pass.
            this.mDirtyFlags = 8L;
        }
        this.actionsBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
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
