/*
 * Concrete binding for the web view layout. mapBindings resolves seven slots, and the constructor
 * passes five views to the superclass, keeps the root LinearLayout and binds a nested view through
 * LoadingShimmerBinding.bind. No variables are bound: invalidateAll sets bit 0x2 and requests a
 * rebind, and executeBindings only clears the flags.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivazo.R;

public class WebViewLayoutBindingImpl extends WebViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views take slots 3 to 6; slots 0 to 2 hold the root, the inner LinearLayout and
        // the view passed to LoadingShimmerBinding.bind.
        sViewsWithIds.put(R.id.rl_container, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.frame_loading_error_message, 5);
        sViewsWithIds.put(R.id.tv_loading_error_message, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRootLayout;
    /**
     * Null when mapBindings left slot 2 empty.
     */
    @Nullable
    private final com.mivazo.databinding.LoadingShimmerBinding mboundView1;

    private long mDirtyFlags = -1L;

    public WebViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mivazo.custom.TextViewLight) bindings[6]
            , (android.webkit.WebView) bindings[4]
            );
        this.llRoot.setTag(null);
        this.llRootLayout = (android.widget.LinearLayout) bindings[0];
        this.llRootLayout.setTag(null);
        // Binds the nested view only if slot 2 was filled, so an empty slot leaves mboundView1
        // null instead of failing inside bind.
        this.mboundView1 = (bindings[2] != null) ? com.mivazo.databinding.LoadingShimmerBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is evaluated here; the pass only marks the binding clean.
        synchronized(this) {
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
