/*
 * Binds the connectivity status layout: six ids map to slots 1 to 6, mapBindings collects them
 * with the root in slot 0, and the constructor passes all seven views to NoInternetBinding.
 * setViewModel stores the view model, while executeBindings writes nothing to the views and only
 * clears the dirty flags.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

public class NoInternetBindingImpl extends NoInternetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
        // we map a bitfield as a long
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_fetching_details, 1);
        sViewsWithIds.put(R.id.snackbar_progressbar, 2);
        sViewsWithIds.put(R.id.snackbar_text, 3);
        sViewsWithIds.put(R.id.layout_no_internet_connection, 4);
        sViewsWithIds.put(R.id.no_internet_connection, 5);
        sViewsWithIds.put(R.id.tv_check_internet_status, 6);
    }

    public NoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root) {
        // Seven slots: six mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Both LinearLayout arguments come from different slots, 1 for fetchingDetailsLayout and 0
        // for rootLayout, so swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mivazo.custom.TextViewMedium) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (com.mivazo.custom.TextViewMedium) bindings[3]
            , (com.mivazo.custom.TextViewMedium) bindings[6]
            );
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
    public void setViewModel(DashboardActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id rather than forwarding to setViewModel, so the view model can
        // only be passed by calling setViewModel directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
