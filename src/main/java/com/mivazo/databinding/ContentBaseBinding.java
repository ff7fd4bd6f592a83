package com.mivazo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base View Binding class for a layout that shows content in a webview, together
 * with shimmer, progress, animation loading views and an error view.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {

    /**
     * Views are public and final, assigned once by the constructor.
     */
    public final CardView cardView;
    public final ImageView crossImageButton;
    public final ComposeView errorMessage;
    public final RelativeLayout frameLoadingErrorMessage;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout shimmerLoading;
    public final ProgressBar progress;
    public final ConstraintLayout rootLayout;
    public final WebView webView;

    protected ContentBaseBinding(Object item, View view, int index, CardView cardView, ImageView cross_img_btn, ComposeView errorMessage, RelativeLayout frame_loading_error_message, LottieAnimationView loading_animation, ConstraintLayout ll_burgermenu_webview_shimmer_loading, ProgressBar progress, ConstraintLayout rootLayout, WebView wv_my_voucher) {
        // The third argument goes to ViewDataBinding as its local field count, and subclasses here
        // pass 0.
        super(item, view, index);
        this.cardView = cardView;
        // Parameters carry layout ids and map to shorter field names: cross_img_btn to
        // crossImageButton, ll_burgermenu_webview_shimmer_loading to shimmerLoading, wv_my_voucher
        // to webView.
        this.crossImageButton = cross_img_btn;
        this.errorMessage = errorMessage;
        this.frameLoadingErrorMessage = frame_loading_error_message;
        this.loadingAnimation = loading_animation;
        this.shimmerLoading = ll_burgermenu_webview_shimmer_loading;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.webView = wv_my_voucher;
    }
}
