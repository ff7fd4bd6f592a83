/*
 * Maps a thirteen-slot header layout onto PageLoadingBinding. The root LinearLayout takes slot 0,
 * an included shimmer binding sits in slot 2 under the LinearLayout in slot 1, and ten ids fill
 * slots 3 to 12. Invalidation and pending checks cover both this binding and the included one. A
 * bind pass clears this binding's flag and then flushes the included one.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

/**
 * Page loading header binding. Its only binding work is flushing the shimmer include inside
 * llTop.
 */
public class MainHeaderBindingImpl extends PageLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 13 matches the one passed to mapBindings; the include entry ties parent slot 1
        // to nested slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"main_header_shimmer_loding"}, new int[]{2}, new int[]{R.layout.main_header_shimmer_loding});
        // Ids are listed only for slots 3 to 12; slots 0 to 2 come from the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider_line, 3);
        sViewsWithIds.put(R.id.rl_main_header_layout, 4);
        sViewsWithIds.put(R.id.ll_main_layout, 5);
        sViewsWithIds.put(R.id.iv_header_icon, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.img_jio_prime, 8);
        sViewsWithIds.put(R.id.txt_subtitle, 9);
        sViewsWithIds.put(R.id.txt_account_balance, 10);
        sViewsWithIds.put(R.id.img_jio_auto_pay, 11);
        sViewsWithIds.put(R.id.progress_view_acc, 12);
    }
    /**
     * 0x2 is the full-invalidation bit set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public MainHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the PageLoadingBinding constructor. Three AppCompatImageView
        // and two TextViewMedium are passed, so swapping two same-typed slots compiles but binds
        // the wrong view.
        super(bindingComponent, root, 1
            , (com.mivazo.databinding.ShimmerLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mivazo.custom.TextViewMedium) bindings[10]
            , (com.mivazo.custom.TextViewItalicMedium) bindings[9]
            , (com.mivazo.custom.TextViewMedium) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Registered before invalidateAll, which calls includedToolbar.invalidateAll.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // llTop is the include's parent, and its mapping tag is cleared like the root's.
        this.llTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding keeps this one pending.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 1 is passed to the base, but every field change is ignored here.
        return false;
    }
}
