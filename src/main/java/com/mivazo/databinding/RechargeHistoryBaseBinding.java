/*
 * Abstract data-binding base for a recharge history item that only holds its views: three images,
 * four constraint layouts, nine medium-font text views and a plain divider View, each set once by
 * the constructor. It declares no variables or setters, so subclasses supply the binding logic.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

public abstract class RechargeHistoryBaseBinding extends ViewDataBinding {
  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final ConstraintLayout layoutPrimary;

  public final AppCompatImageView iconTertiary;

  public final ConstraintLayout layoutSecondary;

  public final ConstraintLayout layoutTertiary;

  public final TextViewMedium titleText;

  public final TextViewMedium subtitleText;

  public final TextViewMedium amountText;

  public final TextViewMedium dateText;

  public final TextViewMedium statusText;

  public final TextViewMedium detailText;

  public final TextViewMedium valueText;

  public final TextViewMedium labelText;

  public final TextViewMedium footerText;

  public final ConstraintLayout footerLayout;

  /**
   * Declared as a plain View, so any view type in the layout can serve as the divider.
   */
  public final View divider;

  /**
   * Seventeen views are passed positionally and stored in matching fields. Because several share a
   * type, such as nine TextViewMedium parameters in a row, a subclass that swaps two arguments
   * still compiles but fills the wrong fields.
   */
  protected RechargeHistoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconPrimary, ImageView iconSecondary, ConstraintLayout layoutPrimary,
      AppCompatImageView iconTertiary, ConstraintLayout layoutSecondary,
      ConstraintLayout layoutTertiary, TextViewMedium titleText,
      TextViewMedium subtitleText, TextViewMedium amountText, TextViewMedium dateText,
      TextViewMedium statusText, TextViewMedium detailText, TextViewMedium valueText,
      TextViewMedium labelText, TextViewMedium footerText, ConstraintLayout footerLayout,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.layoutPrimary = layoutPrimary;
    this.iconTertiary = iconTertiary;
    this.layoutSecondary = layoutSecondary;
    this.layoutTertiary = layoutTertiary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.divider = divider;
  }
}
