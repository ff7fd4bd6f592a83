/*
 * Maps a dialog layout's root and its two text views into DialogTextBaseBinding without binding
 * any data. The constructor finds the views, tags the root and marks dirty bit 1, and
 * executeBindings only clears that bit.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public class DialogContentBinding extends DialogTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_content, 1);
        // Both texts are found by these ids. Slot 0, the root, comes from its tag, so 3 slots are
        // mapped.
        sViewsWithIds.put(R.id.tv_cancle, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DialogContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_cancle (slot 2) goes first because DialogTextBaseBinding takes the cancel text before
        // the content text.
        super(bindingComponent, root, 0,
                (TextViewMedium) bindings[2],
                (TextViewMedium) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was found by tag, so it is the only view whose tag is cleared.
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
