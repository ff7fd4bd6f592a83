/*
 * An abstract binding for the fragment_menu layout that holds the menu's text views, close and
 * profile images, layouts and RecyclerView, and adds two static factories. inflate binds an
 * existing root view with the library's default component by calling the deprecated bind. bind
 * asks ViewDataBinding to bind the root against R.layout.fragment_menu and casts the result to
 * MenuBinding.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public abstract class MenuBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMedium textView1;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewMedium versionText;

  @NonNull
  public final TextViewMedium textView3;

  @NonNull
  public final TextViewMedium headerTitle;

  /**
   * Parameters are renamed by position: imageView1 becomes closeImage, imageView2 becomes
   * profileImage, textView2 becomes versionText and textView4 becomes headerTitle, while textView1
   * and textView3 keep their names.
   */
  protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewMedium textView1, AppCompatImageView imageView1, LinearLayout linearLayout,
      AppCompatImageView imageView2, ConstraintLayout constraintLayout,
      RelativeLayout relativeLayout, RecyclerView recyclerView, TextViewMedium textView2,
      TextViewMedium textView3, TextViewMedium textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.closeImage = imageView1;
    this.linearLayout = linearLayout;
    this.profileImage = imageView2;
    this.constraintLayout = constraintLayout;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.versionText = textView2;
    this.textView3 = textView3;
    this.headerTitle = textView4;
  }

  /**
   * Despite its name this creates no views; it binds the root view it is given.
   */
  @NonNull
  public static MenuBinding inflate(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast expects the binding found for fragment_menu to be a MenuBinding; any other binding
    // type throws ClassCastException.
    return (MenuBinding)bind(component, root, R.layout.fragment_menu);
  }
}
