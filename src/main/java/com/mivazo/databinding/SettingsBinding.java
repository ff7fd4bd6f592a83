/*
 * An abstract binding that holds two ButtonViewMedium buttons, three EditTextViewMedium fields,
 * three divider Views, an ImageView, several layouts, a ScrollView, a bold title and a bottom
 * spacer, plus a bindable DashboardActivityViewModel. Each view field takes the constructor
 * argument of the same name, after ViewDataBinding receives the component, the root and the local
 * field count. Concrete subclasses implement setViewModel.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.EditTextViewMedium;
import com.mivazo.custom.TextViewBold;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final ButtonViewMedium button1;

  @NonNull
  public final ButtonViewMedium button2;

  /**
   * divider1 to divider3 and bottomSpacer are typed as plain View, so only View methods apply to
   * them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * editText1 to editText3 match the parameters of the same names, so their order in the
   * constructor call decides which field gets which view.
   */
  @NonNull
  public final EditTextViewMedium editText1;

  @NonNull
  public final EditTextViewMedium editText2;

  @NonNull
  public final EditTextViewMedium editText3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewBold titleText;

  @NonNull
  public final View bottomSpacer;

  /**
   * Written only through the subclass, via setViewModel.
   */
  @Bindable
  protected DashboardActivityViewModel viewModel;

  /**
   * Arguments of the same type can be swapped without a compile error, so passing editText2 where
   * editText1 belongs would put the views in the wrong fields.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonViewMedium button1, ButtonViewMedium button2, View divider1, View divider2,
      View divider3, EditTextViewMedium editText1, EditTextViewMedium editText2,
      EditTextViewMedium editText3, ImageView imageView, LinearLayout linearLayout,
      FrameLayout frameLayout, RelativeLayout relativeLayout, ScrollView scrollView,
      TextViewBold titleText, View bottomSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bottomSpacer = bottomSpacer;
  }

  /**
   * Implementations must accept a null view model.
   */
  public abstract void setViewModel(@Nullable DashboardActivityViewModel viewModel);

}
