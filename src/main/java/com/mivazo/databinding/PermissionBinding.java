/*
 * Binds a permission layout made of an image, a title text and a proceed text, without binding any
 * data. The constructor passes the three mapped views to the base binding and keeps the root
 * LinearLayout. A pass only clears the dirty flag, which invalidateAll sets to 0x1 before
 * requesting a rebind.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public class PermissionBinding extends TitleSubtitleBaseBinding{

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the title, image and proceed views to slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.permission_title, 1);
        sViewsWithIds.put(R.id.img_permission, 2);
        sViewsWithIds.put(R.id.txt_btn_proceed, 3);
    }
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the first pass, so the binding starts as pending.
     */
    private long mDirtyFlags = -1L;

    public PermissionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image in slot 2 is passed first, then the title in slot 1 and the proceed text in
        // slot 3, following the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextViewMedium) bindings[1]
            , (TextViewMedium) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root LinearLayout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no expressions, that pass only resets the flag.
        invalidateAll();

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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass consists of clearing the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
