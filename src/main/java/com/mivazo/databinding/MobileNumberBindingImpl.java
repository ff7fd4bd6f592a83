/*
 * Binds the mobile number layout: a static table assigns eleven view ids to slots 1 through 11,
 * mapBindings walks the inflated tree into a twelve-slot array with the root in slot 0, and the
 * private constructor casts each slot to its view type for MobileNumberBinding. No variables or
 * observable fields are bound, so setVariable and onFieldChange always decline and executeBindings
 * only clears the pending flags.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class MobileNumberBindingImpl extends MobileNumberBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
        // we map a bitfield as a long
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must be unique and below the array length given to mapBindings; adding
        // an id here means raising that 12 and adding a matching super argument.
        sViewsWithIds.put(R.id.card_mobile_no, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.tv_sub_header, 3);
        sViewsWithIds.put(R.id.linear_layout_mobile_no, 4);
        sViewsWithIds.put(R.id.tv_country_code, 5);
        sViewsWithIds.put(R.id.input_layout_mobile_no, 6);
        sViewsWithIds.put(R.id.et_mobile_no, 7);
        sViewsWithIds.put(R.id.tv_mobile_no_error, 8);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 9);
        sViewsWithIds.put(R.id.btn_proceed, 10);
        sViewsWithIds.put(R.id.proceed_btn_loader, 11);
    }

    public MobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        // 12 is eleven mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Each cast throws ClassCastException if its id is moved to another widget type; for
        // example slot 7 (R.id.et_mobile_no) must stay an EditTextViewMedium.
        super(bindingComponent, root, 0
            , (com.mivazo.custom.ButtonViewMedium) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mivazo.custom.EditTextViewMedium) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (com.mivazo.custom.TextViewMedium) bindings[5]
            , (com.mivazo.custom.TextViewBold) bindings[2]
            , (com.mivazo.custom.TextViewMedium) bindings[8]
            , (com.mivazo.custom.TextViewMedium) bindings[3]
            , (com.mivazo.custom.TextViewMedium) bindings[9]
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
            // A non-zero flag leaves the binding pending after the constructor's call until the
            // scheduled rebind resets it.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
