/*
 * Binds a layout whose root LinearLayout holds a RecyclerView, a CardView and a
 * SwipeRefreshLayout. Its one binding job is to give the RecyclerView a layout manager through
 * RecyclerLayoutUtility. The public constructor maps the view tree into an array, and the private
 * one hands the views to the superclass. invalidateAll then sets the single dirty bit and asks for
 * a rebind, and executeBindings later reads and clears that bit under the same lock.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.utilities.RecyclerLayoutUtility;

public class CardRecyclerRefreshBindingImpl extends MainListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 2 and 3, after the root at slot 0 and the tagged
        // RecyclerView at slot 1, so mapBindings below is told 4 slots.
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.swiperefresh, 3);
    }

    // bitmask of bindings still to be executed
    private long mDirtyFlags = -1L;

    public CardRecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardRecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 2 (the CardView)
        // comes first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the binding tags the layout put on these views, now that they are mapped.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidation that arrives during the pass
            // sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls, so the layout manager
        // is set on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerLayoutUtility.setLayoutManager(this.recyclerView, 1, 1, false, 0);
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
            mDirtyFlags = 0x1L;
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
