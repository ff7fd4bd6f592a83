/*
 * Holds the four video banner views and the banner Item for its layout bindings. A subclass maps
 * the views, passes them up through the constructor, and implements setItem to store the item and
 * schedule a rebind.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mivazo.jioInAppBanner.pojo.Item;

/**
 * BannerItemBaseBinding is an abstract base for banner item bindings,
 * bound to a banner Item.
 */
public abstract class BannerItemBaseBinding extends ViewDataBinding {

    // views
    public final LottieAnimationView videoAnimation;
    public final AppCompatImageView videoImage;
    public final PlayerView videoPlayer;
    public final AppCompatImageView videoSpeaker;
    // variables
    protected Item item;

    protected BannerItemBaseBinding(Object item, View view, int index, LottieAnimationView video_animation, AppCompatImageView video_img, PlayerView video_player, AppCompatImageView video_speaker) {
        // The first argument goes to ViewDataBinding as its binding component and index as its
        // local field count; the subclass shown passes 0.
        super(item, view, index);

        this.videoAnimation = video_animation;
        this.videoImage = video_img;
        this.videoPlayer = video_player;
        this.videoSpeaker = video_speaker;
    }

    public abstract void setItem(Item item);

}
