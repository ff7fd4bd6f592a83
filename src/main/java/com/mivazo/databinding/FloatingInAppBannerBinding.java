/*
 * Abstract data-binding base for a floating in-app banner whose views include a Lottie animation,
 * images, a card, texts, an item list, a submit button and a video player. Concrete subclasses
 * implement setContext and setBanner, storing the values in mContext and mBanner for their
 * bindings to read. The views themselves are fixed at construction.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioInAppBanner.pojo.InAppBanner;

public abstract class FloatingInAppBannerBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final AppCompatImageView bannerImage;

  public final AppCompatImageView secondaryImage;

  public final ConstraintLayout bannerCard;

  public final TextViewMedium titleText;

  public final RecyclerView itemRecycler;

  public final TextViewMedium subText;

  public final ButtonViewMedium submitButton;

  public final ConstraintLayout bannerContent;

  public final AppCompatImageView videoImg;

  public final PlayerView videoPlayer;

  protected Context mContext;

  protected InAppBanner mBanner;

  /**
   * Parameter names differ from the fields they fill: iconImage goes to bannerImage, rootLayout to
   * bannerCard, textLayout to bannerContent and closeIcon to videoImg. A subclass must therefore
   * pass views in this positional order rather than matching them by name.
   */
  protected FloatingInAppBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppCompatImageView iconImage,
      AppCompatImageView secondaryImage, ConstraintLayout rootLayout, TextViewMedium titleText,
      RecyclerView itemRecycler, TextViewMedium subText, ButtonViewMedium submitButton,
      ConstraintLayout textLayout, AppCompatImageView closeIcon,
      PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.bannerImage = iconImage;
    this.secondaryImage = secondaryImage;
    this.bannerCard = rootLayout;
    this.titleText = titleText;
    this.itemRecycler = itemRecycler;
    this.subText = subText;
    this.submitButton = submitButton;
    this.bannerContent = textLayout;
    this.videoImg = closeIcon;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setContext(Context context);

  public abstract void setBanner(InAppBanner banner);
}
