/*
 * Binds an in-app banner layout to an InAppBanner. The constructor maps the inflated views into a
 * twelve-slot array and passes them to the superclass. setBanner stores the banner and sets a
 * dirty bit, and the later binding pass reads and clears the bits and pushes the banner through
 * BannerViewBinder into the animation, image, close, thumbnail and text views. A long of dirty
 * bits, guarded by this object's lock, is the state the setters and the pass share.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class BannerItemAltBindingImpl extends InAppBannerBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_img_card, 5);
        sViewsWithIds.put(R.id.video_player, 6);
        sViewsWithIds.put(R.id.item_recycler, 7);
        sViewsWithIds.put(R.id.txt_layout, 8);
        sViewsWithIds.put(R.id.submit_btn, 9);
        sViewsWithIds.put(R.id.sub_txt, 10);
        sViewsWithIds.put(R.id.header_txt, 11);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4. Bit 0x1
     * marks a new banner and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public BannerItemAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BannerItemAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Lottie sits in slot 3 and the video thumbnail in slot 2. Each cast must match the view
        // at that slot in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (CardView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextViewMedium) bindings[11]
            , (RecyclerView) bindings[7]
            , (TextViewMedium) bindings[10]
            , (ButtonViewMedium) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (PlayerView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these five views, which have no entry in
        // sViewsWithIds.
        this.lottieAnimation.setTag(null);
        this.bannerImage.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.videoImg.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Queues the first pass; unless setBanner runs before it, that pass hands a null banner to
        // every binder call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, since 0x4 alone already passes the 0x5 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the startup 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(@Nullable InAppBanner Banner) {
        // Stored before the lock is taken, so a pass that reads the new bit under the lock also
        // sees this banner.
        this.mBanner = Banner;
        synchronized(this) {
            // Example: with nothing pending the flags go from 0 to 0x1; 0x1 & 0x5 is 1, so the
            // next pass rebinds every banner view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Only stores the context: no dirty bit and no rebind request, so the texts pick it up
        // only on a later pass started by setBanner or invalidateAll.
        this.mContext = Context;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InAppBanner banner = this.mBanner;
        // banner changed or everything invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            BannerViewBinder.loadLottieBannerAnimation(this.lottieAnimation, banner);
            // hideAnimatedBanner and loadBannerImage both act on bannerImage, as loadBannerThumb
            // and showVideoBanner both act on videoImg; each pair runs in this order.
            BannerViewBinder.hideAnimatedBanner(this.bannerImage, banner);
            BannerViewBinder.loadBannerImage(this.bannerImage, banner);
            BannerViewBinder.loadBannerIcon(this.closeButton, banner);
            BannerViewBinder.loadBannerThumb(this.videoImg, banner);
            BannerViewBinder.showVideoBanner(this.videoImg, banner);
        }
        // The campaign's large and small text under the picture; the dialog sets the context before the banner.
        if ((dirtyFlags & 0x5L) != 0 && banner != null && mContext != null) {
            // Skipped while the banner or the context is null, so the text views keep whatever
            // they showed before.
            BannerViewBinder.setTextViewTitle(this.titleText, mContext, banner.getLargeText(), banner.getLargeTextID());
            BannerViewBinder.setTextViewTitle(this.subtitleText, mContext, banner.getSmallText(), banner.getSmallTextID());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables can be set only through setBanner and
        // setContext.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can trigger a rebind.
        return false;
    }
}
