/*
 * Maps the linked-accounts layout onto LinkedAccountsBinding. mapBindings finds the eight child
 * ids in a nine-slot array, the constructor casts them into the superclass, and the root
 * ConstraintLayout is kept privately. No variables are bound, so a binding pass only clears the
 * dirty flag and touches no view.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.R;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;

public class LinkedAccountsBindingImpl extends LinkedAccountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot mapBindings fills for that id; slot 0 holds the root, so there
        // are nine slots.
        sViewsWithIds.put(R.id.box, 1);
        sViewsWithIds.put(R.id.iv_cancel_icon, 2);
        sViewsWithIds.put(R.id.recycler_view_show_current_plans, 3);
        sViewsWithIds.put(R.id.rl_adhar_acount_count, 4);
        sViewsWithIds.put(R.id.imgv_ink, 5);
        sViewsWithIds.put(R.id.tv_link_count, 6);
        sViewsWithIds.put(R.id.mp_lnr_logout_btn, 7);
        sViewsWithIds.put(R.id.btn_addAccount, 8);
    }
    /**
     * The root view, held here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LinkedAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LinkedAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ButtonViewMedium) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextViewMedium) bindings[6]
            );
        // Slot 0 must be a ConstraintLayout, or the cast throws.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit; any nonzero value keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass just clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
