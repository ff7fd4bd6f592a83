/*
 * Abstract binding holder for a web view page. It keeps the WebView, its container, the outer
 * layout and a loading-error frame with its message text. A subclass passes all of these in
 * together with the binding component, root and local field count.
 */
package com.mivazo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivazo.custom.TextViewLight;

public abstract class WebViewLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout frameLoadingError;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextViewLight tvLoadingErrorMessage;

  @NonNull
  public final WebView webview;

  protected WebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frameLoadingError, LinearLayout llRoot, RelativeLayout rlContainer,
      TextViewLight tvLoadingErrorMessage, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLoadingError = frameLoadingError;
    this.llRoot = llRoot;
    this.rlContainer = rlContainer;
    this.tvLoadingErrorMessage = tvLoadingErrorMessage;
    this.webview = webview;
  }
}
