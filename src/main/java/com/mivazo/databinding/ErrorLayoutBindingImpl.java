/*
 * Binds the error layout: the root LinearLayout takes slot 0, and the animation, text and retry
 * button take slots 1 to 3 by id. One variable id is accepted and stored in mViewModel.
 * executeBindings reads nothing, so the views are not updated from the model here.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class ErrorLayoutBindingImpl extends ErrorLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_animation, 1);
        sViewsWithIds.put(R.id.failutre_text, 2);
        sViewsWithIds.put(R.id.button_retry, 3);
    }
    /**
     * 0x2 is the bit set by invalidateAll; the flags start with all bits set until the constructor
     * calls it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ErrorLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the retry button, slot 2 the text and slot 1 the animation, matching the base
        // constructor's order.
        super(bindingComponent, root, 0
            , (com.mivazo.custom.ButtonViewMedium) bindings[3]
            , (com.mivazo.custom.TextViewMedium) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is handled. The cast throws ClassCastException for any other type,
        // while null passes and clears the model.
        if (12 == variableId) {
            setErrorViewModel((com.mivazo.error.ErrorViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorViewModel(@Nullable com.mivazo.error.ErrorViewModel ErrorViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ErrorViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
