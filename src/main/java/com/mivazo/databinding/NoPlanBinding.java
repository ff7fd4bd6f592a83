/*
 * Binds a no-plan layout with five views and no data. The constructor maps the root plus four
 * views found by id into the base class fields, and the remaining methods only manage a single
 * pending-rebind flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewLight;
import com.mivazo.custom.TextViewMedium;

public class NoPlanBinding extends ButtonRowBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot: slot 0 is the root RelativeLayout, and slots 1 to 4 follow the id order
     * here.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public NoPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go over in the base constructor's order, not index order. Example:
        // R.id.btn_submit1 maps to 3, and bindings[3] is the first argument.
        super(bindingComponent, root, 0
                , (ButtonViewMedium) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextViewMedium) bindings[4]
                , (TextViewLight) bindings[2]
        );
        // The tag is cleared after mapping, and setRootTag then stores this binding on root for
        // later lookup from the view.
        this.callBackLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_no_plan, 1);
        sViewsWithIds.put(R.id.outside_tv_swtichjio, 2);
        sViewsWithIds.put(R.id.btn_submit1, 3);
        sViewsWithIds.put(R.id.outside_tv, 4);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because nothing else can change; setting it under the lock
            // keeps hasPendingBindings consistent across threads.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
