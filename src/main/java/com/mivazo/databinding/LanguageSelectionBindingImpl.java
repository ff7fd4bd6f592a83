/*
 * Binds the language picker layout: a static table maps four view ids to array slots, mapBindings
 * collects the views into a five-slot array, and the private constructor passes them to
 * LanguageSelectionBinding. No variables or observables are bound, so a rebind only clears the
 * dirty flags.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class LanguageSelectionBindingImpl extends LanguageSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
        // we map a bitfield as a long
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the tagged root in slot 0, so four ids plus
        // the root give the array length 5 used below.
        sViewsWithIds.put(R.id.select_language, 1);
        sViewsWithIds.put(R.id.language_recycler, 2);
        sViewsWithIds.put(R.id.language_submit_btn, 3);
        sViewsWithIds.put(R.id.language_cancel, 4);
    }

    public LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: cancelButton comes from
        // slot 4 (R.id.language_cancel), rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (com.mivazo.custom.TextViewMedium) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.mivazo.custom.TextViewMedium) bindings[3]
            , (com.mivazo.custom.TextViewMedium) bindings[1]
            );
        // Clears the root's tag once it has been mapped; setRootTag then attaches this binding to
        // the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the flags, because the
            // field starts at -1 and invalidateAll sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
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
        // Declines every variable id, since this layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, matching the 0 passed as the local
        // field count.
        return false;
    }
}
