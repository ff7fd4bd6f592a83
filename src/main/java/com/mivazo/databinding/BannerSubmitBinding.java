/*
 * Binds an InAppBanner onto a twelve-slot banner layout that has a submit button. setBanner stores
 * the banner, sets dirty bit 0x1 and requests a rebind. executeBindings then passes the banner
 * through BannerViewBinder helpers to the animation, image, close button and video thumbnail
 * views. The large and small texts are set only when both a banner and the context field are
 * non-null. invalidateAll sets bit 0x4; both 0x1 and 0x4 fall inside the 0x5 mask that gates every
 * step of the pass.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mivazo.R;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioInAppBanner.pojo.InAppBanner;
import com.mivazo.utilities.BannerViewBinder;

/**
 * Binds only the banner onto the submit layout. The Context is stored for the texts' translation.
 */
public class BannerSubmitBinding extends InAppVideoLayoutBaseBinding{

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 11 come from view ids. Slots 0 to 4 are the views located by tag, whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_img, 5);
        sViewsWithIds.put(R.id.video_player, 6);
        sViewsWithIds.put(R.id.item_recycler, 7);
        sViewsWithIds.put(R.id.txt_layout, 8);
        sViewsWithIds.put(R.id.submit_btn, 9);
        sViewsWithIds.put(R.id.sub_txt, 10);
        sViewsWithIds.put(R.id.header_txt, 11);
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public BannerSubmitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BannerSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (CardView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextViewMedium) bindings[11]
            , (RecyclerView) bindings[7]
            , (TextViewMedium) bindings[10]
            , (ButtonViewMedium) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (PlayerView) bindings[6]
            );
        // Clears the mapping tags on the five tag-located views. The root ConstraintLayout in slot
        // 0 is handled by setRootTag.
        this.lottieView.setTag(null);
        this.topImage.setTag(null);
        this.closeButton.setTag(null);
        this.titleLayout.setTag(null);
        this.videoImg.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and schedules the first pass.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. A setBanner that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every helper in this pass sees the same banner. It is passed to
        // them as is, even when null.
        InAppBanner banner = this.banner;
        // Trace: after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 4, so the helpers run.
        // After setBanner alone the flags are 0x1, which also passes. setContext sets no bit, so
        // it starts no pass.
        if ((dirtyFlags & 0x5L) != 0) {

            BannerViewBinder.loadLottieBannerAnimation(this.lottieView, banner);
            // Both calls act on topImage, with hideAnimatedBanner running before
            // loadBannerImage.
            BannerViewBinder.hideAnimatedBanner(this.topImage, banner);
            BannerViewBinder.loadBannerImage(this.topImage, banner);
            BannerViewBinder.loadBannerIcon(this.closeButton, banner);
            // Thumbnail loading and video display both act on videoImg, in this order.
            BannerViewBinder.loadBannerThumb(this.videoImg, banner);
            BannerViewBinder.showVideoBanner(this.videoImg, banner);
        }
        // The campaign's large and small text under the picture; the dialog sets the context before the banner.
        if ((dirtyFlags & 0x5L) != 0 && banner != null && this.context != null) {
            // Each text view receives a display text together with its matching ID getter.
            BannerViewBinder.setTextViewTitle(this.titleText, this.context, banner.getLargeText(), banner.getLargeTextID());
            BannerViewBinder.setTextViewTitle(this.subtitleText, this.context, banner.getSmallText(), banner.getSmallTextID());
        }
    }
    @Override
    public void setBanner(InAppBanner Banner) {
        // The field is stored before the dirty bit is set, so any pass triggered by the bit reads
        // the new banner.
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 2 to registered observers before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContext(Context Context) {
        // Stores the context without a dirty bit or rebind request; the texts read it on the banner's
        // pass, so a context change alone starts no pass.
        this.context = Context;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding handles variables only through its typed setters, so generic variable ids
        // return false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
