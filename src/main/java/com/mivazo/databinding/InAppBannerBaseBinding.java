/*
 * Exposes the nine child bindings of a banner container as public final fields, each typed by the
 * binding class of its sub-layout. Callers can reach any banner's views or setters through this
 * one object. InAppBannerBinding2 is the concrete subclass shown that builds the children and
 * passes them in.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InAppBannerBaseBinding extends ViewDataBinding {

    public final FloatingInAppBannerBinding bottomBanner;

    public final BannerItemBinding bottomStripeBanner;

    public final InAppVideoLayoutBaseBinding floatingLeftBottomBanner;

    public final InAppVideoLayoutBaseBinding floatingRightBottomBanner;

    public final BaseBannerBinding fullscreenWithScrollBanner;

    public final BaseBannerVideoBinding middleBannerLarge;

    public final InAppBannerBaseBinding2 middleBannerSmall;

    public final InAppVideoBaseBinding middleBannerWithScrollBanner;

    public final BannerItemBinding topStripeBanner;

    /**
     * Arguments are stored strictly by position, not by parameter name: the first fills
     * bottomBanner, the second bottomStripeBanner and so on. A subclass must therefore pass
     * children in field order. Example: the argument named fullScreenBanner, last in the list,
     * becomes topStripeBanner.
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
        this.bottomBanner = floatingBanner;
        this.bottomStripeBanner = centreTopBanner;
        this.floatingLeftBottomBanner = floatingBannerLeft;
        this.floatingRightBottomBanner = floatingBannerRight;
        this.fullscreenWithScrollBanner = centreLargeWithItemsBanner;
        this.middleBannerLarge = fullScreenScrollBanner;
        this.middleBannerSmall = bottomSheetBanner;
        this.middleBannerWithScrollBanner = centreSmallBanner;
        this.topStripeBanner = fullScreenBanner;
    }
}
