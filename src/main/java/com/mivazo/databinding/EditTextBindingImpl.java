/*
 * Binds a search field layout with an edit text and a divider view, found by id into slots 1 and
 * 2, while the root RelativeLayout takes slot 0. No variables are declared, so bind passes only
 * clear the pending flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.EditTextViewMedium;

public class EditTextBindingImpl extends SearchEditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 and 2 must stay below the count 3 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text, 1);
        sViewsWithIds.put(R.id.divider_edit_text_3, 2);
    }
    private long mDirtyFlags = -1L;

    public EditTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the SearchEditTextBinding constructor: divider, then edit text,
        // then the root container.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (EditTextViewMedium) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the mapping tag on the root container; setRootTag then records this binding on
        // the root view.
        this.rlSearchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with one bit, which is enough to keep
                // hasPendingBindings true until the next pass.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
