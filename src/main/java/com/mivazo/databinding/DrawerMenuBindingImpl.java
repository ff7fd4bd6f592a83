/*
 * Binds the drawer menu layout: the root RelativeLayout plus nine views found by id are mapped
 * into a ten-slot array and handed to the superclass as fields. There are no variables or observed
 * fields, so binding is only bookkeeping. invalidateAll sets a dirty bit and requests a rebind,
 * hasPendingBindings reports that bit, and executeBindings clears it without touching any view.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class DrawerMenuBindingImpl extends MenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the root at slot 0, which is why mapBindings below asks for 10.
        sViewsWithIds.put(R.id.drawer_menu_header, 1);
        sViewsWithIds.put(R.id.tv_profile_name, 2);
        sViewsWithIds.put(R.id.btn_profile_navigation, 3);
        sViewsWithIds.put(R.id.lnr_profile, 4);
        sViewsWithIds.put(R.id.header_img, 5);
        sViewsWithIds.put(R.id.tv_profile_nam, 6);
        sViewsWithIds.put(R.id.close_img, 7);
        sViewsWithIds.put(R.id.rv_menu_list, 8);
        sViewsWithIds.put(R.id.tv_app_version, 9);
    }

    // bitmask of bindings still to be executed
    private long mDirtyFlags = -1L;

    public DrawerMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DrawerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order; slot 3
        // (btn_profile_navigation) comes first and the root at slot 0 sixth.
        super(bindingComponent, root, 0
            , (com.mivazo.custom.TextViewMedium) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.mivazo.custom.TextViewMedium) bindings[9]
            , (com.mivazo.custom.TextViewMedium) bindings[6]
            , (com.mivazo.custom.TextViewMedium) bindings[2]
            );
        // Only the root carries a binding tag to clear; the other views are found by id.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags only makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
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
            // Any nonzero value marks the binding pending, because executeBindings tests no
            // particular bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
