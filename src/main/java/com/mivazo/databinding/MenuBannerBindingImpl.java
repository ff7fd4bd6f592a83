/*
 * Binds a layout holding one image: mapBindings fills a two-slot array with the root in slot 0 and
 * the image in slot 1, the image goes to the MenuItemBannerBinding constructor, and the root is
 * kept here. With no variables bound, executeBindings only resets the dirty flags.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class MenuBannerBindingImpl extends MenuItemBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Held privately because the base constructor takes only the image view.
     */
    private final ConstraintLayout rootLayout;
        // we map a bitfield as a long
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_banner_image, 1);
    }

    public MenuBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root) {
        // 2 is the single mapped id plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MenuBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        // Assigned after super because Java requires the super call first; setTag(null) then
        // clears the root's tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        // Any non-zero value keeps hasPendingBindings true until requestRebind leads to
        // executeBindings, which sets it back to 0.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
