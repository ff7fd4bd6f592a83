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
    public final ImageView imageView;
    public final ComposeView errorMessage;
    public final RelativeLayout errorLayout;
    public final LottieAnimationView loaderLayout;
    public final ConstraintLayout shimmerLoading;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final WebView wvMyVoucher;

    protected ContentBaseBinding(Object item, View view, int index, CardView cardView, ImageView cross_img_btn, ComposeView errorMessage, RelativeLayout frame_loading_error_message, LottieAnimationView loading_animation, ConstraintLayout ll_burgermenu_webview_shimmer_loading, ProgressBar progress, ConstraintLayout rootLayout, WebView wv_my_voucher) {
        // The third argument goes to ViewDataBinding as its local field count, and subclasses here
        // pass 0.
        super(item, view, index);
        this.cardView = cardView;
        // Parameters carry layout ids and map to the names the fragment uses: cross_img_btn to
        // imageView, ll_burgermenu_webview_shimmer_loading to shimmerLoading, wv_my_voucher to
        // wvMyVoucher.
        this.imageView = cross_img_btn;
        this.errorMessage = errorMessage;
        this.errorLayout = frame_loading_error_message;
        this.loaderLayout = loading_animation;
        this.shimmerLoading = ll_burgermenu_webview_shimmer_loading;
        this.progressBar = progress;
        this.contentLayout = rootLayout;
        this.wvMyVoucher = wv_my_voucher;
    }
}
