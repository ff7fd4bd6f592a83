/*
 * An abstract footer binding that holds three child bindings, for the service card, page loading
 * and footer content, next to four LinearLayouts, all set once by the protected constructor.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final ServiceCardBinding serviceCardBinding;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final PageLoadingBinding pageLoadingBinding;

  @NonNull
  public final FooterContentBinding footerContentBinding;

  /**
   * Arguments are stored by position, and each field keeps its parameter name; the three child
   * bindings are kept as passed, so their nested views are reached through the child bindings' own
   * fields.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ServiceCardBinding serviceCardBinding, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, PageLoadingBinding pageLoadingBinding,
      FooterContentBinding footerContentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceCardBinding = serviceCardBinding;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.pageLoadingBinding = pageLoadingBinding;
    this.footerContentBinding = footerContentBinding;
  }
}
