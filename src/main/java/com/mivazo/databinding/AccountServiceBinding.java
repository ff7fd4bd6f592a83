/*
 * Binds an account service row layout: its root and four views found by id are handed to
 * AccountServiceBaseBinding, and the binding holds a view model without pushing any of it into the
 * views. The constructor maps the views, tags the root and marks the binding dirty. Each later
 * executeBindings pass only clears that mark, so nothing in the views changes on a rebind.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewLight;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

public class AccountServiceBinding extends AccountServiceBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by these ids. Slot 0, the root, is filled by mapBindings from its
        // layout tag, which gives the array size of 5 passed below.
        sViewsWithIds.put(R.id.tv_service_name, 1);
        sViewsWithIds.put(R.id.acoundid_ll, 2);
        sViewsWithIds.put(R.id.tv_account_number, 3);
        sViewsWithIds.put(R.id.image_down_arrow, 4);
    }

    /**
     * The -1 start value never survives construction, because invalidateAll in the constructor
     * overwrites it with 2.
     */
    private long mDirtyFlags = -1L;

    public AccountServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[0],
                (TextViewLight) bindings[3],
                (TextViewLight) bindings[1]
        );
        // views
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DashboardActivityViewModel viewModel) {
        // Only stores the view model; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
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
