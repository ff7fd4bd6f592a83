/*
 * Maps a sign-in and OTP verification screen onto SignUpBaseBinding. mapBindings fills a 24-slot
 * array with the root ScrollView and 23 views with ids, and the constructor casts each slot into
 * the base constructor's parameter order. The root is kept privately. A view model can be stored
 * through setViewModel, but no expression uses it, so a binding pass only clears the dirty flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivazo.R;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewBold;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioMartSignUp.viewModel.JioMartSignUpViewModel;

public class SignInVerifyBindingImpl extends SignUpBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run with the layout: title texts 1 to 3, name and email fields 4 to 9, the
        // WhatsApp opt-in row 10 to 13, then the verification views 14 to 23.
        sViewsWithIds.put(R.id.sigin_title, 1);
        sViewsWithIds.put(R.id.sigin_title2, 2);
        sViewsWithIds.put(R.id.sigin_title3, 3);
        sViewsWithIds.put(R.id.til_first_name, 4);
        sViewsWithIds.put(R.id.edt_first_name, 5);
        sViewsWithIds.put(R.id.til_last_name, 6);
        sViewsWithIds.put(R.id.edt_last_name, 7);
        sViewsWithIds.put(R.id.til_email_id, 8);
        sViewsWithIds.put(R.id.edt_email_id, 9);
        sViewsWithIds.put(R.id.tr_whats_app_notification_enable, 10);
        sViewsWithIds.put(R.id.img_whats_app, 11);
        sViewsWithIds.put(R.id.tv_whats_app_notification, 12);
        sViewsWithIds.put(R.id.chk_whats_app_update, 13);
        sViewsWithIds.put(R.id.verify_title, 14);
        sViewsWithIds.put(R.id.verify_title2, 15);
        sViewsWithIds.put(R.id.mobile_number, 16);
        sViewsWithIds.put(R.id.txt_btn_change_mobile_number, 17);
        sViewsWithIds.put(R.id.til_otp, 18);
        sViewsWithIds.put(R.id.edt_otp, 19);
        sViewsWithIds.put(R.id.wait_for_timer, 20);
        sViewsWithIds.put(R.id.txt_btn_resend_otp, 21);
        sViewsWithIds.put(R.id.txt_btn_verify, 22);
        sViewsWithIds.put(R.id.btn_verify_loader, 23);
    }
    /**
     * The root ScrollView, which the base class does not expose.
     */
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public SignInVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus 23 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SignInVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slot 23, the loader, comes first
        // and slot 20 last. A cast that does not match the view at its slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[23]
            , (AppCompatCheckBox) bindings[13]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[19]
            , (AppCompatImageView) bindings[11]
            , (TextViewMedium) bindings[16]
            , (TextViewBold) bindings[1]
            , (TextViewMedium) bindings[2]
            , (TextViewMedium) bindings[3]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[18]
            , (TableRow) bindings[10]
            , (TextViewMedium) bindings[12]
            , (TextViewMedium) bindings[17]
            , (TextViewMedium) bindings[21]
            , (ButtonViewMedium) bindings[22]
            , (TextViewBold) bindings[14]
            , (TextViewMedium) bindings[15]
            , (TextViewMedium) bindings[20]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation sets bit 0x2, and any nonzero value keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable JioMartSignUpViewModel ViewModel) {
        // Stored only: no dirty bit, no rebind request, and no bound view reads it, so views do
        // not change when it is set.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the view model goes through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }
}
