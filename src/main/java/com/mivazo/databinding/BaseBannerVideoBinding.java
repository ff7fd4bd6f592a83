/*
 * Declares the view fields and variables for the video banner binding. BannerVideoBinding maps the
 * layout into an array, casts each slot and hands the views to the protected constructor in
 * parameter order. Its setBanner stores the banner field and raises dirty bit 1, and its
 * executeBindings() reads that bit to load the animation, images, thumbnail and texts into these
 * views.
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

public abstract class BaseBannerVideoBinding extends ViewDataBinding  {
    public final LottieAnimationView animationView;
    public final AppCompatImageView iconImage;
    public final CardView bannerCard;
    public final AppCompatImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final TextViewMedium headerText;
    public final RecyclerView itemRecycler;
    public final TextViewMedium subText;
    public final ButtonViewMedium submitButton;
    public final ConstraintLayout textLayout;
    public final AppCompatImageView videoImg;
    public final PlayerView videoPlayer;
    // variables
    protected InAppBanner banner;
    /**
     * Set through setContext. BannerVideoBinding reads it for the texts.
     */
    protected Context context;


    /**
     * Arguments are positional, and two are renamed when stored: secondaryImage becomes
     * closeButton and actionImage becomes videoImg. For example, BannerVideoBinding passes slot 4
     * as secondaryImage and slot 2 as actionImage, so reordering parameters here means reordering
     * the casts there.
     */
    protected BaseBannerVideoBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView,
        AppCompatImageView iconImage, CardView bannerCard, AppCompatImageView secondaryImage, ConstraintLayout rootLayout, TextViewMedium headerText, RecyclerView itemRecycler, TextViewMedium subText, ButtonViewMedium submitButton,
        ConstraintLayout textLayout, AppCompatImageView actionImage, PlayerView videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.bannerCard = bannerCard;
        this.closeButton = secondaryImage;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.itemRecycler = itemRecycler;
        this.subText = subText;
        this.submitButton = submitButton;
        this.textLayout = textLayout;
        this.videoImg = actionImage;
        this.videoPlayer = videoPlayer;
    }
    public abstract void setBanner(InAppBanner banner);

    /**
     * In BannerVideoBinding this setter marks nothing dirty, so changing only the context triggers
     * no rebind.
     */
    public abstract void setContext(Context context);

}
