/*
 * Binds the card layout, which has no data variables. The constructor locates the seven views and
 * stores them through the base class. The remaining methods only track one pending-rebind flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewBold;
import com.mivazo.custom.TextViewMedium;

public class FrameCardBinding extends FrameCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the root takes slot 0, so ids start at
     * 1. Example: R.id.card_title maps to 6, so bindings[6] becomes cardTitle.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-rebind bits; it starts with every bit set, and the constructor's invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FrameCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six id-mapped views in sViewsWithIds, with no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; slots are handed over in the base
        // constructor's parameter order, e.g. slot 0, the root, arrives sixth as rootLayout.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (TextViewMedium) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextViewBold) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextViewBold) bindings[5]
        );
        // The root's tag is cleared; setRootTag then records this binding on root so it can later
        // be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_new, 1);
        sViewsWithIds.put(R.id.constraint_card, 2);
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.new_item, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.card_title, 6);
    }
    /**
     * Sets the flag under the lock so hasPendingBindings on another thread sees it, then schedules
     * a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No expressions to evaluate, so a pass only clears the flag, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
