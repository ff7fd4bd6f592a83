/*
 * Holds eight views of a linked-accounts layout as final fields: a box, an add-account button, two
 * images, a logout row, a plans list, and a link count layout and text. A subclass finds them in
 * the inflated layout and passes them in the constructor's order. The layout root is not one of
 * these fields.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;

public abstract class LinkedAccountsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountsBox;

  @NonNull
  public final ButtonViewMedium addAccountButton;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final LinearLayout logoutButton;

  @NonNull
  public final RecyclerView plansRecycler;

  @NonNull
  public final RelativeLayout linkCountLayout;

  @NonNull
  public final TextViewMedium linkCountText;

  /**
   * Arguments must come in this order, from accountsBox first to linkCountText last; each is
   * assigned to the field of the same name.
   */
  protected LinkedAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountsBox, ButtonViewMedium addAccountButton, ImageView linkImage,
      ImageView cancelIcon, LinearLayout logoutButton, RecyclerView plansRecycler,
      RelativeLayout linkCountLayout, TextViewMedium linkCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsBox = accountsBox;
    this.addAccountButton = addAccountButton;
    this.linkImage = linkImage;
    this.cancelIcon = cancelIcon;
    this.logoutButton = logoutButton;
    this.plansRecycler = plansRecycler;
    this.linkCountLayout = linkCountLayout;
    this.linkCountText = linkCountText;
  }
}
