/*
 * Holds a web page screen's WebView, title text, a LinearLayout and the binding of an included
 * page loading header, all set once in the constructor.
 */
package com.mivazo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewLight;

public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * A nested binding whose views belong to the included header layout.
     */
    @NonNull
    public final PageLoadingBinding headerLayout;
    @NonNull
    public final LinearLayout mWebviewLl1;
    @NonNull
    public final TextViewLight mWebviewTitleTv;
    @NonNull
    public final WebView mWebview;

    /**
     * The constructor takes the title first and the WebView last, an order different from the
     * fields, so positional callers must follow the parameters.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewLight mWebviewTitleTv
        , PageLoadingBinding headerLayout
        , LinearLayout mWebviewLl1
        , WebView mWebview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.mWebviewLl1 = mWebviewLl1;
        this.mWebviewTitleTv = mWebviewTitleTv;
        this.mWebview = mWebview;
    }
}
