/*
 * Holds the views of a video banner layout, such as an animation, images, a card, a title row, an
 * item list, a subtitle, an action button, a body area and a video player. It also holds the
 * banner data and context that a subclass binds into those views. Subclasses find the views, pass
 * them to the constructor in order, and implement setBanner and setContext to receive the two
 * values.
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

public abstract class InAppVideoBaseBinding extends ViewDataBinding {

    /**
     * Protected so subclass binding code can read them; nothing in this class assigns these, so
     * both stay null until a subclass does.
     */
    protected InAppBanner banner;
    protected Context context;

    public final LottieAnimationView lottieView;

    public final AppCompatImageView topImage;

    public final CardView headerFrame;

    public final AppCompatImageView closeButton;

    public final ConstraintLayout titleLayout;

    public final TextViewMedium titleText;

    public final RecyclerView itemRecycler;

    public final TextViewMedium subtitleText;

    public final ButtonViewMedium actionButton;

    public final ConstraintLayout bottomFrame;

    public final AppCompatImageView videoImg;

    public final PlayerView videoPlayer;

    /**
     * Values are kept by position, and several land in differently named fields: cardView becomes
     * headerFrame, closeIcon becomes closeButton, itemList becomes itemRecycler, bodyLayout
     * becomes bottomFrame and logoImage becomes videoImg.
     */
    protected InAppVideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieView
        , AppCompatImageView topImage
        , CardView cardView
        , AppCompatImageView closeIcon
        , ConstraintLayout titleLayout
        , TextViewMedium titleText
        , RecyclerView itemList
        , TextViewMedium subtitleText
        , ButtonViewMedium actionButton
        , ConstraintLayout bodyLayout
        , AppCompatImageView logoImage
        , PlayerView videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.topImage = topImage;
        this.headerFrame = cardView;
        this.closeButton = closeIcon;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.itemRecycler = itemList;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.bottomFrame = bodyLayout;
        this.videoImg = logoImage;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Abstract, so each concrete binding decides how a new banner is stored and when its views
     * refresh.
     */
    public abstract void setBanner(InAppBanner banner);

    /**
     * Paired with setBanner; a subclass that uses the context while binding needs both set before
     * its next pass.
     */
    public abstract void setContext(Context context);

}
