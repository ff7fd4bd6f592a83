/*
 * Binding for a grid item layout that embeds two included layouts, a recycler header and a shimmer
 * loading view, plus a linear container, a grid recycler and a view-more text. It binds no
 * variables of its own. Its work is to keep the two included bindings in step with it, forwarding
 * invalidateAll, pending checks and executeBindings to them.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.TextViewMedium;

public class NewOutsideLoginGridviewItemBinding extends BaseListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view group at slot 0 includes the dashboard header into slot 2, and the group at
        // slot 1 includes the shimmer loading layout into slot 3.
        sIncludes.setIncludes(0
            , new String[] {"dashboard_recycler_header"}
            , new int[] {2}
            , new int[] {com.mivazo.R.layout.dashboard_recycler_header});
        sIncludes.setIncludes(1
            , new String[] {"useful_links_shimmer_loading"}
            , new int[] {3}
            , new int[] {com.mivazo.R.layout.useful_links_shimmer_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivazo.R.id.ll_main_useful_link_page, 4);
        sViewsWithIds.put(com.mivazo.R.id.recycler_grid_view, 5);
        sViewsWithIds.put(com.mivazo.R.id.tv_view_more_useful_link, 6);
    }

    private long mDirtyFlags = -1L;

    public NewOutsideLoginGridviewItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, two groups, two included bindings and three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewOutsideLoginGridviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
               , (ConstraintLayout) bindings[0]
               , (PageLoadingBinding) bindings[2]
               , (LinearLayout) bindings[4]
               , (LinearLayout) bindings[1]
               , (RecyclerView) bindings[5]
               , (BaseShimmerBinding2) bindings[3]
               , (TextViewMedium) bindings[6]
        );
        this.rootLayout.setTag(null);
        // Marks each include as contained by this binding, which the library uses to run its
        // rebinds from here.
        setContainedBinding(headerInclude);
        this.layoutRight.setTag(null);
        setContainedBinding(footerInclude);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the includes here means a full invalidation also rebinds the header and
        // shimmer views.
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either include still has unbound changes, even when this
        // binding's own flags are zero.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the includes' pending bindings after clearing this binding's own flags; this class
        // itself sets nothing on its views.
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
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
