/*
 * Abstract data-binding base for a burger menu item with an icon and a title. Subclasses receive a
 * context and view content through the abstract setters and keep them in mContext and
 * mViewContent.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.menu.pojo.ViewContent;

public abstract class BurgerMenuItemBaseBinding extends ViewDataBinding {
  public final AppCompatImageView menuIcon;

  public final TextViewMedium title;

  protected Context mContext;

  protected ViewContent mViewContent;

  protected BurgerMenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuIcon, TextViewMedium title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.title = title;
  }

  public abstract void setContext(Context context);

  public abstract void setContent(ViewContent viewContent);

  /**
   * Binds an already inflated view using the default binding component registered on
   * DataBindingUtil.
   */
  public static BurgerMenuItemBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BurgerMenuItemBaseBinding bind(View view, Object component) {
    return (BurgerMenuItemBaseBinding)ViewDataBinding.bind(component, view, R.layout.list_header_item_burger_menu);
  }
}
