/*
 * Abstract data-binding base for a layout holding a linear container, an image, a relative content
 * area and two light-font text views, each received by the constructor and kept in a final public
 * field. A concrete subclass supplies setViewModel, which stores the dashboard view model in the
 * protected mViewModel that its bindings read.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewLight;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

public abstract class AccountServiceBaseBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView imageView;

  public final RelativeLayout contentLayout;

  public final TextViewLight titleText;

  public final TextViewLight subtitleText;

  protected DashboardActivityViewModel mViewModel;

  protected AccountServiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imageView, RelativeLayout contentLayout,
      TextViewLight titleText, TextViewLight subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(DashboardActivityViewModel viewModel);
}
