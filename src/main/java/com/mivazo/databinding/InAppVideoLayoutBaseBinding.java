/*
 * Holds the views of a video banner layout plus the banner and context a subclass binds into them.
 * The views are an animation, images, a card, a title row, an item list, a subtitle, an action
 * button, a body area and a video player. It has the same view set and setters as
 * InAppVideoBaseBinding, with different field names for the card, list and body. Subclasses pass
 * the views in and implement the two abstract setters.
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

public abstract class InAppVideoLayoutBaseBinding extends ViewDataBinding {

    /**
     * Protected for subclass binding code; this class never assigns them, so both stay null until
     * a subclass sets them.
     */
    protected InAppBanner banner;
    protected Context context;

    public final LottieAnimationView lottieView;

    public final AppCompatImageView topImage;

    public final CardView cardView;

    public final AppCompatImageView closeButton;

    public final ConstraintLayout titleLayout;

    public final TextViewMedium titleText;

    public final RecyclerView itemList;

    public final TextViewMedium subtitleText;

    public final ButtonViewMedium actionButton;

    public final ConstraintLayout bodyLayout;

    public final AppCompatImageView videoImg;

    public final PlayerView videoPlayer;

    /**
     * Stored by position; two fields are renamed on the way in: closeIcon becomes closeButton and
     * logoImage becomes videoImg.
     */
    protected InAppVideoLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        this.cardView = cardView;
        this.closeButton = closeIcon;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.bodyLayout = bodyLayout;
        this.videoImg = logoImage;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Abstract, so the concrete binding chooses how the banner is kept and when views are
     * refreshed.
     */
    public abstract void setBanner(InAppBanner banner);

    /**
     * Complements setBanner; a subclass that reads the context while binding needs it set before
     * the next pass.
     */
    public abstract void setContext(Context context);

}
