/*
 * Binds an InAppBanner and a Context onto a twelve-slot banner layout with a title, a subtitle and
 * an action button. setBanner and setContext each store their value, set bit 0x1 or 0x2 and
 * request a rebind. executeBindings snapshots the flags and widens its local copy with derived
 * bits. These bits choose which banner getters to read and record whether each getter returned
 * null. Styling helpers run when the banner changed or after a full invalidation. The three text
 * helpers run on any of the three source bits, with null texts turned into "".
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

public class InAppBannerBinding3 extends InAppVideoBaseBinding {

    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 11 come from view ids. Slots 0 to 7 are found by tag and have their tags
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_img_card, 8);
        sViewsWithIds.put(R.id.video_player, 9);
        sViewsWithIds.put(R.id.item_recycler, 10);
        sViewsWithIds.put(R.id.txt_layout, 11);
    }
    // 0x1: banner changed, 0x2: context changed, 0x4: full invalidation
    private long mDirtyFlags = -1L;

    public InAppBannerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InAppBannerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (CardView) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextViewMedium) bindings[7]
            , (RecyclerView) bindings[10]
            , (TextViewMedium) bindings[6]
            , (ButtonViewMedium) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (PlayerView) bindings[9]
            );
        // Clears the mapping tags on the eight tag-located views; the root is handled by
        // setRootTag.
        this.lottieView.setTag(null);
        this.topImage.setTag(null);
        this.closeButton.setTag(null);
        this.titleLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.videoImg.setTag(null);
        setRootTag(root);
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
                // Overwrites any earlier bits with 4 alone; later setter calls OR their own bits
                // on top of it.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are what skipped branches leave behind. With a null banner every getter
        // string stays null until the "" substitution below.
        String bannerButtonText = null;
        String bannerLargeID = null;
        String bannerSmallID = null;
        String bannerButtonID = null;
        String bannerSmall = null;
        String bannerLarge = null;
        boolean bannerIsNotNull = false;
        boolean contextIsNull = false;

        synchronized(this) {
            // Copies and clears the flags under the lock, so setter calls made during the pass
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so the whole pass works on one consistent banner and context.
        InAppBanner banner = this.banner;
        Context context = this.context;
        // Mask 7 covers banner changed, context changed and full invalidation. The pass only
        // computes values when at least one of these is set.
        if ((dirtyFlags & 7) != 0) {

                if (banner != null) {
                    bannerIsNotNull = true;
                }
                if (context == null) {
                    contextIsNull = true;
                }
            if((dirtyFlags & 7) != 0) {
                // A non-null banner sets the six getter bits 0x40, 0x100, 0x1000, 0x10000,
                // 0x100000 and 0x1000000. A null banner sets different bits, so no getter block
                // below runs for it.
                if(bannerIsNotNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
            }
                if((dirtyFlags & 7) != 0) {
                    // Only one of the two context bits is set here; the later swap of a null
                    // context depends on contextIsNull.
                    if(contextIsNull) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }
        }

        boolean bannerLargeTextIsNull = false;
        boolean bannerLargeIDIsNull = false;
        boolean bannerButtonIDIsNull = false;
        boolean bannerSmallIDIsNull = false;
        boolean bannerButtonTextIsNull = false;
        boolean bannerSmallTextIsNull = false;

        // 0x1111140 is the OR of the six getter bits. Trace: setBanner(b) with b non-null gives
        // flags 0x1, which widens to include 0x1111140, so the getters are read. A null banner
        // never enters this block.
        if ((dirtyFlags & 0x1111140L) != 0) {


                // Each block reads one getter, records whether it returned null and sets a pair of
                // result bits. The recorded boolean decides the "" fallback below.
                if ((dirtyFlags & 0x10000L) != 0) {
                        if (banner != null) {
                                bannerLarge = banner.getLargeText();
                        }
                        bannerLargeTextIsNull = (bannerLarge) == (null);
                    if((dirtyFlags & 0x10000L) != 0) {
                        if(bannerLargeTextIsNull) {
                                dirtyFlags |= 0x4000000L;
                        } else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                }


                if ((dirtyFlags & 0x100L) != 0) {
                        if (banner != null) {
                                bannerLargeID = banner.getLargeTextID();
                        }
                        bannerLargeIDIsNull = (bannerLargeID) == (null);
                    if((dirtyFlags & 0x100L) != 0) {
                        if(bannerLargeIDIsNull) {
                                dirtyFlags |= 0x10000000L;
                        } else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                }


                if ((dirtyFlags & 0x1000L) != 0) {
                        if (banner != null) {
                                bannerButtonID = banner.getButtonTextID();
                        }
                        bannerButtonIDIsNull = (bannerButtonID) == (null);
                    if((dirtyFlags & 0x1000L) != 0) {
                        if(bannerButtonIDIsNull) {
                                dirtyFlags |= 0x400L;
                        } else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }


                if ((dirtyFlags & 0x100000L) != 0) {
                        if (banner != null) {
                                bannerSmallID = banner.getSmallTextID();
                        }
                        bannerSmallIDIsNull = (bannerSmallID) == (null);
                    if((dirtyFlags & 0x100000L) != 0) {
                        if(bannerSmallIDIsNull) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }


                // The button text is read the same way as the other five, gated by bit 0x1000000.
                if ((dirtyFlags & 0x1000000L) != 0) {
                        if (banner != null) {
                                bannerButtonText = banner.getButtonText();
                        }
                        bannerButtonTextIsNull = (bannerButtonText) == (null);
                    if((dirtyFlags & 0x1000000L) != 0) {
                        if(bannerButtonTextIsNull) {
                                dirtyFlags |= 0x10L;
                        } else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                }


                if ((dirtyFlags & 0x40L) != 0) {
                        if (banner != null) {
                                bannerSmall = banner.getSmallText();
                        }
                        bannerSmallTextIsNull = (bannerSmall) == (null);
                    if((dirtyFlags & 0x40L) != 0) {
                        if(bannerSmallTextIsNull) {
                                dirtyFlags |= 0x40000L;
                        } else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
        }

        if((dirtyFlags & 7L) != 0) {
                if(contextIsNull) {
                    // A null context field is replaced only in the local variable, with the root
                    // view's context. The field stays null, so each later pass repeats this
                    // replacement.
                    context = getRoot().getContext();
                }
        }
        // Null getter results become "". For example, a banner whose getButtonText() returns null
        // gives bannerButtonText = "".
        if((dirtyFlags & 0x1000000L) != 0) {
           if(bannerButtonTextIsNull) {
                   bannerButtonText = "";
           }
        }
        if((dirtyFlags & 0x1000L) != 0) {
           if(bannerButtonIDIsNull) {
                   bannerButtonID = "";
           }
        }
        if((dirtyFlags & 0x100000L) != 0) {
           if(bannerSmallIDIsNull) {
                   bannerSmallID = "";
           }
        }
        if((dirtyFlags & 0x40L) != 0) {
           if(bannerSmallTextIsNull) {
                   bannerSmall = "";
           }
        }
        if((dirtyFlags & 0x10000L) != 0) {
            if(bannerLargeTextIsNull) {
                    bannerLarge = "";
            }
        }
        if((dirtyFlags & 0x100L) != 0) {
           if(bannerLargeIDIsNull) {
                   bannerLargeID = "";
           }
        }
        String bannerShortMText = null;
        String bannerButtonMText = null;
        String bannerSmallMText = null;
        String bannerLargeTitleText = null;
        String bannerLargeMText = null;
        String bannerButtonTitleText = null;

        // With a non-null banner each value is the getter result, already turned from null into
        // "". With a null banner all six are "". Either way the text helpers receive non-null
        // strings whenever this block runs.
        if((dirtyFlags & 7L) != 0) {
                bannerLargeMText = bannerIsNotNull ? bannerLargeID :  "";
                bannerLargeTitleText = bannerIsNotNull ? bannerLarge : "";
                bannerShortMText = bannerIsNotNull ? bannerSmall :  "";
                bannerButtonMText = bannerIsNotNull ? bannerButtonID :  "";
                bannerSmallMText = bannerIsNotNull ? bannerSmallID :  "";
                bannerButtonTitleText = bannerIsNotNull ? bannerButtonText : "";
        }
        // Mask 5 is banner changed or full invalidation. Trace: setContext alone gives flags 0x2,
        // and 0x2 & 5 = 0, so styling is skipped while the texts at mask 7 are still set.
        if ((dirtyFlags & 5L) != 0) {

            // Styling helpers receive the banner even when it is null; the text values below have
            // already been made null-safe.
            BannerViewBinder.loadLottieBannerAnimation(this.lottieView, banner);
            BannerViewBinder.applyBannerBackground(this.topImage, banner);
            BannerViewBinder.loadBannerIcon(this.closeButton, banner);
            BannerViewBinder.applyLargeTextColor(this.titleText, banner);
            BannerViewBinder.applySmallTextColor(this.subtitleText, banner);
            BannerViewBinder.styleButtonBackground(this.actionButton, banner);
            BannerViewBinder.applyButtonTextColor(this.actionButton, banner);
            BannerViewBinder.setVisibilityByButtonText(this.actionButton, banner);
            BannerViewBinder.loadBannerThumb(this.videoImg, banner);
            BannerViewBinder.showVideoBanner(this.videoImg, banner);
        }
        if ((dirtyFlags & 7L) != 0) {

            // Title, subtitle and button each receive a display text and its matching ID string,
            // together with the context chosen above.
            BannerViewBinder.setTextViewTitle(this.titleText, context, bannerLargeTitleText, bannerLargeMText);
            BannerViewBinder.setTextViewTitle(this.subtitleText, context, bannerShortMText, bannerSmallMText);
            BannerViewBinder.setButtonTitle(this.actionButton, context, bannerButtonTitleText, bannerButtonMText);
        }
    }
    @Override
    public void setBanner(InAppBanner Banner) {
        // The field is stored before the bit is set, so the pass triggered here reads the new
        // banner.
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2 here and id 3 in setContext, before each rebind
        // request.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContext(Context Context) {
        // Unlike some banner bindings, a context change here sets its own bit. This alone is
        // enough to rerun the three text helpers.
        this.context = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables arrive only through the typed setters, so generic ids return false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
