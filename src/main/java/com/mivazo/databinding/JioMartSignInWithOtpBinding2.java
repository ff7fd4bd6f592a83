/*
 * Binds the OTP sign-in layout. The constructor maps 15 slots, with the root ConstraintLayout at
 * slot 0 and 14 views looked up by id, into SignInWithOtpBinding fields. The view model is only
 * stored, and with no binding expressions a rebind pass just clears mDirtyFlags. The views
 * therefore stay as inflated until other code changes them.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.mivazo.R;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.EditTextViewMedium;
import com.mivazo.custom.TextViewBold;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.signin.viewmodel.JioMartSignInWithOTPViewModel;

public class JioMartSignInWithOtpBinding2 extends SignInWithOtpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.card_otp, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.tv_sub_header, 3);
        sViewsWithIds.put(R.id.lyt_phone, 4);
        sViewsWithIds.put(R.id.tv_country_code, 5);
        sViewsWithIds.put(R.id.et_mobile_no, 6);
        sViewsWithIds.put(R.id.tv_change_mobile_no, 7);
        sViewsWithIds.put(R.id.text_input_layout_otp, 8);
        sViewsWithIds.put(R.id.et_enter_otp, 9);
        sViewsWithIds.put(R.id.tv_waiting_seconds, 10);
        sViewsWithIds.put(R.id.tv_otp_error, 11);
        sViewsWithIds.put(R.id.tv_resend_otp, 12);
        sViewsWithIds.put(R.id.button_verify, 13);
        sViewsWithIds.put(R.id.verify_btn_loader, 14);
    }

    public JioMartSignInWithOtpBinding2(DataBindingComponent bindingComponent, View view) {
        // 15 must exceed 14, the highest slot in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private JioMartSignInWithOtpBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order; for example, the
        // button at slot 13 comes first. 0 is the local observable field count.
        super(bindingComponent, view, 0, (ButtonViewMedium) bindings[13], (CardView) bindings[1], (ConstraintLayout) bindings[0], (EditTextViewMedium) bindings[9], (TextViewMedium) bindings[6], (LinearLayout) bindings[4], (TextInputLayout) bindings[8], (TextViewMedium) bindings[7], (TextViewMedium) bindings[5], (TextViewBold) bindings[2], (TextViewMedium) bindings[11], (TextViewMedium) bindings[12], (TextViewMedium) bindings[3], (TextViewMedium) bindings[10], (ProgressBar) bindings[14]);
        this.mDirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(JioMartSignInWithOTPViewModel jioMartSignInWithOTPViewModel) {
        this.viewModel = jioMartSignInWithOTPViewModel;
    }

    @Override
    protected void executeBindings() {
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
            // Bit 2 marks a full rebind; executeBindings clears it, so hasPendingBindings is true
            // only between this call and the next pass.
            this.mDirtyFlags = 2L;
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
