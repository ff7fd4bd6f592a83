package com.mivazo.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mivazo.R;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioInAppBanner.pojo.InAppBanner;
import com.mivazo.utilities.BannerViewBinder;

/**
 * Binds an InAppBanner into the banner video layout through BannerViewBinder. Only banner changes
 * set a dirty bit.
 */
public class BannerVideoBinding extends BaseBannerVideoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Slots 0 to 4 are left out: the root plus the four views that executeBindings() writes to. The
        // constructor clears exactly those five tags.
        viewsById.put(R.id.banner_img_card, 5);
        viewsById.put(R.id.video_player, 6);
        viewsById.put(R.id.item_recycler, 7);
        viewsById.put(R.id.txt_layout, 8);
        viewsById.put(R.id.submit_btn, 9);
        viewsById.put(R.id.sub_txt, 10);
        viewsById.put(R.id.header_txt, 11);
    }

    // holds the various states of your data binding. This is a long value which has “multiple switches”,
    // each individual switch indicating whether the respective layout value in the XML layout has changed.
    // If any of the values in the data holder have changed, and its corresponding switch has been flipped,
    // the management class of your layout binding knows that some bindings of your layout need to be updated.
    private long dirtyFlags = -1L;

    public BannerVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 covers slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsById));
    }

    private BannerVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (AppCompatImageView) bindings[1]
                , (CardView) bindings[5], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[0]
                , (TextViewMedium) bindings[11], (RecyclerView) bindings[7], (TextViewMedium) bindings[10]
                , (ButtonViewMedium) bindings[9], (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[2], (PlayerView) bindings[6]);
        this.animationView.setTag(null);
        this.iconImage.setTag(null);
        this.closeButton.setTag(null);

        this.rootLayout.setTag(null);
        this.videoImg.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setBanner(InAppBanner banner) {
        // The field is written before the lock is taken. A executeBindings() that then sees bit 1 under the same
        // lock also sees the new banner.
        this.banner = banner;
        synchronized (this) {
            // Bit value 1 marks a banner change. It is OR-ed in, so other pending bits are kept.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContext(Context context) {
        // Only stores the value. No dirty bit is set; executeBindings() reads it for the texts.
        this.context = context;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Copying and clearing happen in one locked step. A setBanner during the binding below
            // then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all six binder calls see the same banner even if setBanner runs meanwhile.
        InAppBanner banner=this.banner;

        // rebind when the banner changed or all bindings were invalidated
        if ((dirtyFlags & 5) != 0) {
         // Mask 5 = 1 (setBanner) | 4 (invalidateAll()). After the constructor's invalidateAll() alone, banner is still
         // null and is passed to the binder as is.
         BannerViewBinder.loadLottieBannerAnimation(animationView, banner);
         BannerViewBinder.hideAnimatedBanner(iconImage, banner);
         BannerViewBinder.loadBannerImage(iconImage, banner);
         BannerViewBinder.loadBannerIcon(closeButton, banner);
         BannerViewBinder.loadBannerThumb(videoImg, banner);
         BannerViewBinder.showVideoBanner(videoImg, banner);
        }
        // The campaign's large and small text under the picture; the dialog sets the context before the banner.
        if ((dirtyFlags & 5) != 0 && banner != null && context != null) {
            BannerViewBinder.setTextViewTitle(headerText, context, banner.getLargeText(), banner.getLargeTextID());
            BannerViewBinder.setTextViewTitle(subText, context, banner.getSmallText(), banner.getSmallTextID());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit value 4 replaces all pending bits, including a pending bit 1. executeBindings() still rebinds
            // because mask 5 includes 4.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
