/*
 * Binds the banner item layout to an InAppBanner. The views found in a twelve-slot array go to
 * BannerItemBinding, and setBanner records the banner and a dirty bit. The binding pass clears the
 * bits and sends the banner through BannerViewBinder to the animation, image, close icon and video
 * thumbnail. No text view is bound, and the stored context is never read here.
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

public class BannerItemBindingImpl extends BannerItemBinding {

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
     * All bits set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the Lottie view and slot 3 the video thumbnail, the reverse of
        // BannerItemAltBindingImpl. A cast that does not match the view at its slot throws
        // ClassCastException.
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
        // Clears the tags that mapBindings used to locate these five views.
        this.lottieView.setTag(null);
        this.bannerImage.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.videoImg.setTag(null);
        setRootTag(root);
        // The pending pass binds a null banner unless setBanner runs first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x5 test, so the next pass rebinds every banner view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setBanner(@Nullable InAppBanner Banner) {
        this.banner = Banner;
        synchronized(this) {
            // Example: with 0x4 still pending from construction the flags become 0x5, which still
            // means a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Stored only: it marks nothing dirty, and executeBindings here never reads it.
        this.context = Context;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setBanner during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InAppBanner banner = this.banner;
        // banner changed or everything invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            // A null banner is passed unchanged to each binder call.
            BannerViewBinder.loadLottieBannerAnimation(this.lottieView, banner);
            BannerViewBinder.hideAnimatedBanner(this.bannerImage, banner);
            BannerViewBinder.loadBannerImage(this.bannerImage, banner);
            BannerViewBinder.loadBannerIcon(this.closeButton, banner);
            // Both act on videoImg, and their order decides its final state.
            BannerViewBinder.loadBannerThumb(this.videoImg, banner);
            BannerViewBinder.showVideoBanner(this.videoImg, banner);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the banner must be set through setBanner.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
