/*
 * Maps a web content layout into ContentBaseBinding without binding data; the layout has a web
 * view with a close button, plus shimmer, progress, animation and error views. The constructor
 * fills a 9-slot array, passes the views up, tags the root and sets dirty flag 1. executeBindings
 * only clears the flags, so the binding changes no view on a rebind.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivazo.R;

public class WebViewLoadingBinding extends ContentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1–8 of the 9-slot array are found by id. Slot 0 is the root, found by its tag and
        // passed on as contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_my_voucher, 1);
        sViewsWithIds.put(R.id.cross_img_btn, 2);
        sViewsWithIds.put(R.id.ll_burgermenu_webview_shimmer_loading, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.ll_animation_loader, 6);
        sViewsWithIds.put(R.id.frame_loading_error_message, 7);
        sViewsWithIds.put(R.id.errorMessage, 8);
    }

    private long mDirtyFlags = -1L;


    public WebViewLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast below must match the layout's view type, or construction throws
     * ClassCastException.
     */
    private WebViewLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ContentBaseBinding's parameter order, not slot order. For example,
        // ll_animation_loader (slot 6) becomes loaderLayout, and errorMessage (slot 8) is
        // passed third.
        super(bindingComponent, root, 0,
                (CardView) bindings[4],
                (ImageView) bindings[2],
                (ComposeView) bindings[8],
                (RelativeLayout) bindings[7],
                (LottieAnimationView) bindings[6],
                (ConstraintLayout) bindings[3],
                (ProgressBar) bindings[5],
                (ConstraintLayout) bindings[0],
                (WebView) bindings[1]

        );

        // contentLayout is the root from slot 0, the only view found by tag, so its tag is the one
        // cleared.
        this.contentLayout.setTag(null);

        // Links this binding to its root view so that it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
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
            // Any nonzero value makes hasPendingBindings report a pending pass until
            // executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
