/*
 * Fills a video banner layout from a banner Item. setItem stores the item, raises dirty bit 1 and
 * requests a rebind, and executeBindings later hands the item to BannerViewBinder for the
 * animation, image and speaker views. invalidateAll raises bit 4 instead, so the constructor's
 * first pass also runs the BannerViewBinder calls before any item is set. Dirty flags are read and
 * reset under the binding's lock, so a bit raised after a pass has read the flags stays set for
 * the next pass.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mivazo.R;
import com.mivazo.jioInAppBanner.pojo.Item;
import com.mivazo.utilities.BannerViewBinder;

/**
 * BannerVideoItemBinding binds a banner Item to a layout with a video player.
 * The ViewDataBinding is an extension of the BannerItemBaseBinding.
 */

public class BannerVideoItemBinding extends BannerItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only video_player, slot 4, is found by id. Slots 0 to 3 are filled from view tags, so 5
        // slots are mapped.
        sViewsWithIds.put(R.id.video_player, 4);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BannerVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor to initialize the video banner item view binding.
     *
     * @param bindingComponent  DataBinding provider
     * @param root              View on which the databinding will be generated
     * @param bindings          Object array containing the view references
     */
    private BannerVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[3],
                (AppCompatImageView) bindings[1],
                (PlayerView) bindings[4],
                (AppCompatImageView) bindings[2]
        );
        // The four views filled from tags have their tags cleared; videoPlayer, found by id, is
        // left alone.
        this.videoAnimation.setTag(null);
        this.videoImage.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.videoSpeaker.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Item item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Item banner_item = item;

        // create the banner lottie animation
        if ((dirtyFlags & 5L) != 0L) {
            BannerViewBinder.loadItemLottie(videoAnimation, banner_item);

            BannerViewBinder.loadItemIcon(videoImage, banner_item);
            BannerViewBinder.hideIfVideo(videoImage, banner_item);

            BannerViewBinder.loadItemThumb(videoSpeaker, banner_item);
            BannerViewBinder.showVideoItem(videoSpeaker, banner_item);
        }

    }

    @Override
    public boolean hasPendingBindings() {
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
        // Always false: the item can be set only through setItem, not by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
