/*
 * Binds the login layout and its included shimmer layout. The shimmer binding is created through
 * sIncludes inside the LinearLayout in slot 1. This binding forwards invalidation, pending checks
 * and bind passes to it. It declares no variables, so its own pass only clears its flag before
 * flushing the shimmer binding.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class LoginBindingImpl extends LoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all. The include puts the shimmer binding in slot 2, inside the parent view
        // in slot 1. Ids fill slots 3 to 5, and the root takes slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"login_shimmer_view_loading"}, new int[]{2}, new int[]{R.layout.login_shimmer_view_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_login, 3);
        sViewsWithIds.put(R.id.tv_welcome_login, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView00;

    public LoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is passed, yet onFieldChange returns false for every change.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mivazo.databinding.ShimmerBaseBinding) bindings[2]
            , (com.mivazo.custom.TextViewMedium) bindings[5]
            , (com.mivazo.custom.TextViewMedium) bindings[4]
            );
        this.llLogin.setTag(null);
        // The root ConstraintLayout in slot 0 is a different view from constraintLayoutLogin in
        // slot 3.
        this.mboundView00 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView00.setTag(null);
        // Must come before invalidateAll, which calls into loginShimmer.
        setContainedBinding(this.loginShimmer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        loginShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the shimmer binding makes this binding pending too.
        if (loginShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the shimmer binding after clearing this binding's own flag.
        ViewDataBinding.executeBindingsOn(loginShimmer);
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
