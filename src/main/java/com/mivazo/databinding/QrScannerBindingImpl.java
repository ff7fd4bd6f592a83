/*
 * Binds a QR scanner layout with camera preview, flash, gallery and permission views, found by id
 * into slots 1 to 11, with the root LinearLayout in slot 0. It keeps a scanner view model through
 * setViewModel. No variables are declared and executeBindings writes nothing, so the model is only
 * stored.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.viewmodels.scanner.universalqr.MyJioScannerViewModel;

public class QrScannerBindingImpl extends UniversalQrScannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Eleven ids fill slots 1 to 11; the count passed to mapBindings is 12 to leave room for the
     * root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_holder, 1);
        sViewsWithIds.put(R.id.sv_cam_fragment, 2);
        sViewsWithIds.put(R.id.ll_mail_linear_block, 3);
        sViewsWithIds.put(R.id.iv_bharat_qr, 4);
        sViewsWithIds.put(R.id.iv_gallery, 5);
        sViewsWithIds.put(R.id.iv_flash, 6);
        sViewsWithIds.put(R.id.permissions_view, 7);
        sViewsWithIds.put(R.id.appCompatImageView, 8);
        sViewsWithIds.put(R.id.tv_perm_message_1, 9);
        sViewsWithIds.put(R.id.tv_perm_message_2, 10);
        sViewsWithIds.put(R.id.btn_goto_settings, 11);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public QrScannerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QrScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the UniversalQrScannerBinding constructor. Slots 4, 6 and 5 are all
        // AppCompatImageView, and slots 7 and 1 are both ConstraintLayout, so swapping them would
        // compile but misplace the views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mivazo.qrscanner.universalQR.customViews.AutoFitTextureView) bindings[2]
            , (com.mivazo.custom.TextViewMedium) bindings[9]
            , (com.mivazo.custom.TextViewMedium) bindings[10]
            );
        // The root is kept privately so its mapping tag can be cleared before setRootTag records
        // this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MyJioScannerViewModel viewModel) {
        // Stores the reference only. No dirty bit is set, no rebind is scheduled, and setVariable
        // does not route to this method.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with 0x2, so hasPendingBindings stays true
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
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on the model, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
