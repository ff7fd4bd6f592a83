package com.mivazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the bindings of nine included banner layouts. The two floating side banners share
 * InAppVideoLayoutBaseBinding, and the centre-top and full-screen ones share BannerItemBinding.
 */
public abstract class InAppBannerBaseBinding extends ViewDataBinding {

    public final FloatingInAppBannerBinding floatingBanner;

    public final BannerItemBinding centreTopBanner;

    public final InAppVideoLayoutBaseBinding floatingBannerLeft;

    public final InAppVideoLayoutBaseBinding floatingBannerRight;

    public final BaseBannerBinding centreLargeWithItemsBanner;

    public final BaseBannerVideoBinding fullScreenScrollBanner;

    public final InAppBannerBaseBinding2 bottomSheetBanner;

    public final InAppVideoBaseBinding centreSmallBanner;

    public final BannerItemBinding fullScreenBanner;

    /**
     * A subclass must pass each included binding in this exact order. Same-typed neighbours such
     * as floatingBannerLeft and floatingBannerRight would compile if swapped.
     */
    protected InAppBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingInAppBannerBinding floatingBanner
        , BannerItemBinding centreTopBanner
        , InAppVideoLayoutBaseBinding floatingBannerLeft
        , InAppVideoLayoutBaseBinding floatingBannerRight
        , BaseBannerBinding centreLargeWithItemsBanner
        , BaseBannerVideoBinding fullScreenScrollBanner
        , InAppBannerBaseBinding2 bottomSheetBanner
        , InAppVideoBaseBinding centreSmallBanner
        , BannerItemBinding fullScreenBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingBanner = floatingBanner;
        this.centreTopBanner = centreTopBanner;
        this.floatingBannerLeft = floatingBannerLeft;
        this.floatingBannerRight = floatingBannerRight;
        this.centreLargeWithItemsBanner = centreLargeWithItemsBanner;
        this.fullScreenScrollBanner = fullScreenScrollBanner;
        this.bottomSheetBanner = bottomSheetBanner;
        this.centreSmallBanner = centreSmallBanner;
        this.fullScreenBanner = fullScreenBanner;
    }
}
