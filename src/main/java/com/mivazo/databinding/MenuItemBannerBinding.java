/*
 * Wraps a menu item banner layout that holds one image view, and adds static bind methods that
 * attach a binding to a view already inflated from that layout.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public abstract class MenuItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuItemImage;

  protected MenuItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItemImage = menuItemImage;
  }

  @NonNull
  public static MenuItemBannerBinding bind(@NonNull View view) {
    // Uses the component that DataBindingUtil holds as its default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for the view; the cast assumes it is this
    // type.
    return (MenuItemBannerBinding)bind(component, view, R.layout.menu_item_banner);
  }
}
