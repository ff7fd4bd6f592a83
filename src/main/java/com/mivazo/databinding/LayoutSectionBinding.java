/*
 * Binding for a section layout with a title, subtitle and image that binds no variables.
 * executeBindings only clears the dirty flags, so the class mainly exposes its views through
 * BaseTitleBinding fields. The title, subtitle and image are mapped by id to slots 1, 2 and 3, and
 * slot 0 is the root ConstraintLayout.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

public class LayoutSectionBinding extends BaseTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * hasPendingBindings stays true from construction until the first executeBindings resets this
     * to zero.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(com.mivazo.R.id.tv_section_title, 1);
        sViewsWithIds.put(com.mivazo.R.id.tv_section_sub_title, 2);
        sViewsWithIds.put(com.mivazo.R.id.iv_blocked_devices, 3);
    }

    public LayoutSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
               , (ConstraintLayout) bindings[0]
               , (AppCompatImageView) bindings[3]
               , (TextViewMedium) bindings[2]
               , (TextViewMedium) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value works here, because executeBindings checks no bits; it only marks
            // that a rebind is pending.
            mDirtyFlags = 1L;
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
