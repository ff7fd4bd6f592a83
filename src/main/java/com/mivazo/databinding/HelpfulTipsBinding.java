/*
 * Binds a layout with a root LinearLayout and two views looked up by id, a LinearLayout and a
 * RecyclerView, which go to the superclass. It declares no variables or expressions, so a rebind
 * pass only clears the dirty flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.R;

public class HelpfulTipsBinding extends OverviewCommonBinding {
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.categories_line, 1);
        sViewsWithIds.put(R.id.rv_helpful_tips, 2);
    }

    public HelpfulTipsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 for the root, and 1 and 2 for the views in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private HelpfulTipsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local observable fields; slots 1 and 2 are cast to the superclass field types.
        super(bindingComponent, view, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
