/*
 * Binds a small progress layout: mapBindings gathers a RelativeLayout root in slot 0, a message
 * text in slot 1 and a DotProgressBar in slot 2, and the constructor hands the last two to
 * DotProgressBinding while keeping the root itself. Nothing is bound to data, so rebinding only
 * clears the dirty flags.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class ProgressDialogBindingImpl extends DotProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept here because the DotProgressBinding constructor receives only the progress bar and
     * message views.
     */
    private final RelativeLayout rootLayout;
        // we map a bitfield as a long
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_progressMessage, 1);
        sViewsWithIds.put(R.id.dot_progress_bar, 2);
    }

    public ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slot 2 is passed before slot 1, the progress bar before the text, matching the base
        // constructor rather than slot order.
        super(bindingComponent, root, 0, (com.mivazo.custom.dotProgressBar.DotProgressBar) bindings[2]
            , (com.mivazo.custom.TextViewLight) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the same lock invalidateAll uses, so hasPendingBindings reads false only
            // after this rebind.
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
