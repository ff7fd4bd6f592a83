/*
 * Maps a permission dialog layout into PermissionDialogBaseBinding without binding data; the
 * layout has a root with a close icon, a view pager and a next button. The constructor finds the
 * views, tags the root and sets dirty flag 2. executeBindings only clears the flags, so
 * hasPendingBindings is true only between an invalidateAll, including the constructor's, and the
 * next pass.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivazo.R;
import com.mivazo.custom.ButtonViewLight;

public class PermissionDialogBinding extends PermissionDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_permission_dialog, 1);
        sViewsWithIds.put(R.id.vp_slider_permission, 2);
        // The three child views are found by these ids. The root fills slot 0 from its tag, which
        // gives 4 slots.
        sViewsWithIds.put(R.id.btn_next, 3);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Initializes the permission dialog binding.
     *
     * @param bindingComponent  DataBinding provider
     * @param root              View on which the databinding will be generated
     * @param bindings          Object array containing the view references
     */
    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the button in slot 3
        // comes first, then the icon in slot 1, then the pager in slot 2.
        super(bindingComponent, root, 0,
                (ButtonViewLight) bindings[3],
                (AppCompatImageView) bindings[1],
                (ViewPager) bindings[2]
        );
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
            // The int literal widens to long; any nonzero value marks a pass as pending.
            mDirtyFlags = 2;
        }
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
