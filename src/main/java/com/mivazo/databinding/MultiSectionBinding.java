/*
 * Holds references to a layout with four LinearLayouts and three nested bindings for included
 * layouts; each nested one is reached as a binding object rather than as a view. All references
 * are final and set once by the constructor, whose argument order a subclass must follow.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MultiSectionBinding extends ViewDataBinding {
  public final ServiceCardBinding headerBinding;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final PageLoadingBinding actionsBinding;

  public final BaseShimmerBinding footerBinding;

  /**
   * The four LinearLayout parameters share a type, so swapping two of them still compiles but
   * wires the wrong view.
   */
  protected MultiSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ServiceCardBinding headerBinding, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, PageLoadingBinding actionsBinding,
      BaseShimmerBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.actionsBinding = actionsBinding;
    this.footerBinding = footerBinding;
  }
}
