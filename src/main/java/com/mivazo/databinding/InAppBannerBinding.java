/*
 * Fills the in-app banner layout from an InAppBanner and a Context. setBanner stores the banner,
 * raises dirty bit 1 and requests a rebind, while setContext only stores the context.
 * executeBindings then hands the banner to BannerViewBinder for the animation, the images and the
 * video thumbnail, and it sets the large and small texts when both the banner and the context are
 * present. invalidateAll raises bit 4, so the constructor's first pass runs the image calls while
 * the banner is still null.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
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
 * Binding for the in-app banner layout, bound to an InAppBanner.
 */
public class InAppBannerBinding extends FloatingInAppBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 are found by these ids and slots 0 to 4 come from view tags, 11 slots in
        // all. The five views whose tags are cleared below match the five tag slots.
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(R.id.item_recycler, 6);
        sViewsWithIds.put(R.id.txt_layout, 7);
        sViewsWithIds.put(R.id.submit_btn, 8);
        sViewsWithIds.put(R.id.sub_txt, 9);
        sViewsWithIds.put(R.id.header_txt, 10);
    }

    private long mDirtyFlags = -1L;

    public InAppBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InAppBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextViewMedium) bindings[10],
                (RecyclerView) bindings[6],
                (TextViewMedium) bindings[9],
                (ButtonViewMedium) bindings[8],
                (ConstraintLayout) bindings[7],
                (AppCompatImageView) bindings[3],
                (PlayerView) bindings[5]
        );

        this.animationView.setTag(null);
        this.bannerImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.bannerCard.setTag(null);
        this.videoImg.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBanner(InAppBanner banner) {
        this.mBanner = banner;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContext(Context myContext) {
        // The context is only stored. No dirty bit or rebind is raised; the texts read it on the
        // banner's pass.
        this.mContext = myContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        InAppBanner banner = this.mBanner;

        // After setBanner the flags are 1 and 1 & 5 = 1; after construction they are 4 and 4 & 5 =
        // 4. Either case reloads every image view.
        if ((dirtyFlags & 5L) != 0L) {

            BannerViewBinder.loadLottieBannerAnimation(animationView, banner);

            BannerViewBinder.hideAnimatedBanner(bannerImage, banner);
            BannerViewBinder.loadBannerImage(bannerImage, banner);

            BannerViewBinder.loadBannerIcon(secondaryImage, banner);

            BannerViewBinder.loadBannerThumb(videoImg, banner);
            BannerViewBinder.showVideoBanner(videoImg, banner);
        }
        // The campaign's large and small text under the picture; the dialog sets the context before the banner.
        if ((dirtyFlags & 0x5L) != 0 && banner != null && mContext != null) {
            BannerViewBinder.setTextViewTitle(this.titleText, mContext, banner.getLargeText(), banner.getLargeTextID());
            BannerViewBinder.setTextViewTitle(this.subText, mContext, banner.getSmallText(), banner.getSmallTextID());
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; with no included layouts, there are no child
        // bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: banner and context are set only through their setters, not by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
