/*
 * Declares the views of the banner item layout as public final fields, plus two abstract setters
 * for a banner and a context. A subclass finds the views in the inflated layout and passes them to
 * the constructor, which only assigns them. The setters fill the protected banner and context
 * fields, which the subclass's binding pass reads.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioInAppBanner.pojo.InAppBanner;

public abstract class BannerItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final CardView bannerContent;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextViewMedium headerText;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextViewMedium subText;

  @NonNull
  public final ButtonViewMedium submitButton;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final AppCompatImageView videoImg;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Written by setBanner in a subclass and read in its binding pass; null until set.
   */
  protected InAppBanner banner;

  /**
   * Written by setContext in a subclass; stays null until that is called.
   */
  protected Context context;

  /**
   * Parameter and field names differ: animation goes to lottieView, bannerImageCard to
   * bannerContent and playIcon to videoImg. Callers must pass views in this parameter order.
   */
  protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, AppCompatImageView bannerImage, CardView bannerImageCard,
      AppCompatImageView closeButton, ConstraintLayout rootLayout, TextViewMedium headerText,
      RecyclerView itemRecycler, TextViewMedium subText, ButtonViewMedium submitButton,
      ConstraintLayout textLayout, AppCompatImageView playIcon,
      PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = animation;
    this.bannerImage = bannerImage;
    this.bannerContent = bannerImageCard;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.itemRecycler = itemRecycler;
    this.subText = subText;
    this.submitButton = submitButton;
    this.textLayout = textLayout;
    this.videoImg = playIcon;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implementations store the banner, set a dirty bit and request a rebind.
   */
  public abstract void setBanner(@Nullable InAppBanner banner);

  public abstract void setContext(@Nullable Context context);
}
