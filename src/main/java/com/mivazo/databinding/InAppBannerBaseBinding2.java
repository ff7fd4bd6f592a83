/*
 * Abstract holder for a twelve-view in-app banner layout. Subclasses pass the mapped views to the
 * constructor, which stores each one in a public final field so callers can reach them directly.
 * Subclasses must implement setBanner and setContext; mBanner and mContext are the protected slots
 * for those values. Two parameter names differ from the fields they fill: bannerIcon is stored in
 * closeButton and closeIcon in videoImg. Callers must therefore pass views by position.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.view.View;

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

public abstract class InAppBannerBaseBinding2 extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and cannot be replaced afterwards.
     */
    public final LottieAnimationView lottieAnimation;
    public final AppCompatImageView bannerImage;
    public final CardView bannerImageCard;
    public final AppCompatImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final TextViewMedium titleText;
    public final RecyclerView itemRecycler;
    public final TextViewMedium subtitleText;
    public final ButtonViewMedium actionButton;
    public final ConstraintLayout textLayout;
    public final AppCompatImageView videoImg;
    public final PlayerView videoPlayer;
    /**
     * Null until assigned, because the constructor does not set either of these two fields.
     */
    protected InAppBanner mBanner;
    protected Context mContext;

    /**
     * Arguments are matched by position alone. Passing the views in a different order puts them in
     * the wrong fields without any error.
     */
    protected InAppBannerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieAnimation
        , AppCompatImageView bannerImage
        , CardView bannerImageCard
        , AppCompatImageView bannerIcon
        , ConstraintLayout rootLayout
        , TextViewMedium titleText
        , RecyclerView itemRecycler
        , TextViewMedium subtitleText
        , ButtonViewMedium actionButton
        , ConstraintLayout textLayout
        , AppCompatImageView closeIcon
        , PlayerView videoPlayer
    ) {
        // The base ViewDataBinding receives the binding component, the root view and the number of
        // observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.bannerImage = bannerImage;
        this.bannerImageCard = bannerImageCard;
        this.closeButton = bannerIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemRecycler = itemRecycler;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.textLayout = textLayout;
        this.videoImg = closeIcon;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Declared abstract, so each concrete binding decides how a new banner is stored and rebound.
     */
    public abstract void setBanner(InAppBanner Banner);

    public abstract void setContext(Context Context);
}
