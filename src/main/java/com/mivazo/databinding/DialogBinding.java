/*
 * Binds a dialog layout on a root ConstraintLayout, with a title, content text, and confirm and
 * cancel texts, without binding any data. The constructor hands the five mapped views to the base
 * binding, and a pass only clears the dirty flag. invalidateAll sets bit 0x1 and requests a pass,
 * and hasPendingBindings stays true until that pass runs.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public class DialogBinding extends FourTextBaseBinding{

    /**
     * Null because the dialog layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four text views take slots 1 to 4 by id; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_content, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.tv_cancle, 4);
    }
    /**
     * All bits are set until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the root, the slots are passed in descending order, 4 to 1. The base constructor's
        // parameter order decides which view lands in which field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextViewMedium) bindings[4]
            , (TextViewMedium) bindings[3]
            , (TextViewMedium) bindings[2]
            , (TextViewMedium) bindings[1]
            );
        // Clears the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // The layout has no binding expressions, so clearing the flag is the whole pass.
        synchronized(this) {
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
