/*
 * Fills SelectLanguageBinding from the inflated picker layout. mapBindings places the root and
 * four views with ids in a five-slot array, and the constructor casts them into the base fields.
 * Nothing is bound, so a binding pass only clears the dirty flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public class SelectLanguageBindingImpl extends SelectLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.language_cancel lands in slot 4, which the constructor passes as
        // cancelButton.
        sViewsWithIds.put(R.id.select_language, 1);
        sViewsWithIds.put(R.id.language_recycler, 2);
        sViewsWithIds.put(R.id.language_submit_btn, 3);
        sViewsWithIds.put(R.id.language_cancel, 4);
    }
    private long mDirtyFlags = -1L;

    public SelectLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is not slot order: slot 4 goes first and slot 1 last, and each cast must
        // match the view at its slot.
        super(bindingComponent, root, 0
            , (TextViewMedium) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextViewMedium) bindings[3]
            , (TextViewMedium) bindings[1]
            );
        // The root in slot 0 has no id entry and was found by its tag, which is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending.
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
        // With no expressions the pass only resets the flag, after which hasPendingBindings
        // returns false.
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
