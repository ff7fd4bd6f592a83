/*
 * Abstract data-binding base for a permission dialog holding a light-font button, an icon and a
 * view pager as final fields set once by the constructor; it declares no variables or setters.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivazo.custom.ButtonViewLight;

public abstract class PermissionDialogBaseBinding extends ViewDataBinding {
  public final ButtonViewLight button;

  public final AppCompatImageView icon;

  public final ViewPager viewPager;

  protected PermissionDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonViewLight button, AppCompatImageView icon, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.viewPager = viewPager;
  }
}
