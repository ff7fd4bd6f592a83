/*
 * Holds the card, the scrolling web view, the header include binding and the inner LinearLayout of
 * a dashboard web view layout.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.ScrollWebView;

public abstract class BaseDashboardWebViewBinding extends ViewDataBinding  {
    public final CardView cardView;
    public final ScrollWebView webView;
    public final LinearLayout rootLayout;

    /**
     * DashboardWebViewBinding registers this with setContainedBinding and forwards invalidateAll()
     * and executeBindings() to it.
     */
    public final PageLoadingBinding headerInclude;


    protected BaseDashboardWebViewBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
        ScrollWebView webView, PageLoadingBinding headerInclude, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.webView = webView;

        this.headerInclude = headerInclude;
        this.rootLayout = rootLayout;
    }

}
