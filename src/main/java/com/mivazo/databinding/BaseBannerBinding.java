/*
 * Holds typed references to the views of a banner layout, plus the banner and context variables,
 * for a subclass to fill in. A subclass constructor passes each view to the protected constructor,
 * which stores it once in a final public field. The abstract setters are where a subclass records
 * a new banner or context and decides whether to schedule a rebind.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioInAppBanner.pojo.InAppBanner;

public abstract class BaseBannerBinding extends ViewDataBinding  {
    public final LottieAnimationView animationView;
    public final AppCompatImageView headerFrame;
    public final AppCompatImageView bannerClose;
    public final ConstraintLayout rootLayout;
    public final TextViewMedium headerText;
    public final RecyclerView itemRecycler;
    public final TextViewMedium subText;
    public final ButtonViewMedium submitButton;
    public final ConstraintLayout contentFrame;
    // variables
    protected InAppBanner banner;
    protected Context context;


    /**
     * Three views are stored under different names: iconImage becomes headerFrame, secondaryImage
     * becomes bannerClose and textLayout becomes contentFrame. Callers must pass views in
     * parameter order, not by field name.
     */
    protected BaseBannerBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView,
        AppCompatImageView iconImage, AppCompatImageView secondaryImage, ConstraintLayout rootLayout, TextViewMedium headerText,
        RecyclerView itemRecycler, TextViewMedium subText, ButtonViewMedium submitButton, ConstraintLayout textLayout) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.headerFrame = iconImage;
        this.bannerClose = secondaryImage;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.itemRecycler = itemRecycler;
        this.subText = subText;
        this.submitButton = submitButton;
        this.contentFrame = textLayout;
    }
    public abstract void setBanner(InAppBanner banner);

    public abstract void setContext(Context context);

}
