/*
 * Concrete binding for a full-screen, scrollable in-app banner. setBanner and setContext store
 * their values in fields inherited from BaseBannerBinding and mark dirty bits, and each rebind
 * pushes banner text and styling into the views. Bit 0x1 marks the banner, 0x2 the context and 0x4
 * a full invalidation. executeBindings takes and clears those bits under the lock, derives further
 * bits for each text it must read, then calls BannerViewBinder helpers. Styling runs only for
 * banner or full changes, while the three text setters run for any of the three bits.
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
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioInAppBanner.pojo.InAppBanner;
import com.mivazo.utilities.BannerViewBinder;

public class FullScreenWithScrollInAppBannerLayoutBinding extends BaseBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before any rebind.
     */
    private long mDirtyFlags = -1L;
    static {
        // Maps the item recycler and text layout ids to binding slots 7 and 8; slots 0 to 6 are
        // located by mapBindings without an id entry.
        sViewsWithIds.put(com.mivazo.R.id.item_recycler, 7);
        sViewsWithIds.put(com.mivazo.R.id.txt_layout, 8);
    }

    public FullScreenWithScrollInAppBannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of nine slots, one per bound view, which the private
        // constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FullScreenWithScrollInAppBannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 7 and 8 come from the id map; the base
        // class receives the views in this positional order.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextViewMedium) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextViewMedium) bindings[5]
                , (ButtonViewMedium) bindings[4]
                , (ConstraintLayout) bindings[8]
        );
        // Clears the tags mapBindings used to locate these views.
        this.animationView.setTag(null);
        this.headerFrame.setTag(null);
        this.bannerClose.setTag(null);
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        this.subText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the texts are set even before setBanner is called, as
        // empty strings while no banner exists.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags. Since 0x4 lies inside both the 0x7 text mask
            // and the 0x5 styling mask, every view is rebound regardless of earlier bits.
            mDirtyFlags = 4L;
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
    public void setBanner(InAppBanner Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners, then schedules a rebind that will see bit 0x1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContext(Context Context) {
        this.context = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 alone reruns only the three text setters, not the styling helpers.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under the same lock the setters use, so a setter running
            // mid-bind sets a fresh bit and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InAppBanner bannerValue = this.banner;
        Context contextValue = this.context;
        // Nonzero when the banner, the context or a full invalidation changed; this one value
        // gates the context fallback and all three text setters.
        long bannerOrContextDirty = dirtyFlags & 0x7L;
        boolean bannerNotNull;
        boolean contextNull;
        if (bannerOrContextDirty != 0L) {
            bannerNotNull = bannerValue != null;
            contextNull = contextValue == null;
            // With a banner, bits 0x40, 0x100, 0x1000, 0x10000, 0x100000 and 0x1000000 request
            // reading small text, large text ID, button text ID, large text, small text ID and
            // button text. Without one, none of those reads happen and every text becomes empty
            // below.
            if (bannerNotNull) {
                dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x10000L | 0x100000L | 0x1000000L;
            } else {
                dirtyFlags |= 0x20L | 0x80L | 0x800L | 0x8000L | 0x80000L | 0x800000L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= contextNull ? 0x400000L : 0x200000L;
            }
        } else {
            bannerNotNull = false;
            contextNull = false;
        }
        String largeText;
        boolean largeTextNull;
        String largeTextId;
        boolean largeTextIdNull;
        String buttonTextId;
        boolean buttonTextIdNull;
        String smallTextId;
        boolean smallTextIdNull;
        String buttonText;
        boolean buttonTextNull;
        String smallText;
        boolean smallTextNull;
        // 0x1111140 is the union of the six read bits, so this block is skipped entirely when the
        // banner is null.
        if ((dirtyFlags & 0x1111140L) != 0L) {
            if ((dirtyFlags & 0x10000L) != 0L) {
                // Each read records whether its result was null, so the later pass can substitute
                // an empty string.
                largeText = bannerValue != null ? bannerValue.getLargeText() : null;
                largeTextNull = largeText == null;
                dirtyFlags |= largeTextNull ? 0x4000000L : 0x2000000L;
            } else {
                largeTextNull = false;
                largeText = null;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                largeTextId = bannerValue != null ? bannerValue.getLargeTextID() : null;
                largeTextIdNull = largeTextId == null;
                dirtyFlags |= largeTextIdNull ? 0x10000000L : 0x8000000L;
            } else {
                largeTextIdNull = false;
                largeTextId = null;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                buttonTextId = bannerValue != null ? bannerValue.getButtonTextID() : null;
                buttonTextIdNull = buttonTextId == null;
                dirtyFlags |= buttonTextIdNull ? 0x400L : 0x200L;
            } else {
                buttonTextIdNull = false;
                buttonTextId = null;
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                smallTextId = bannerValue != null ? bannerValue.getSmallTextID() : null;
                smallTextIdNull = smallTextId == null;
                dirtyFlags |= smallTextIdNull ? 0x4000L : 0x2000L;
            } else {
                smallTextIdNull = false;
                smallTextId = null;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                buttonText = bannerValue != null ? bannerValue.getButtonText() : null;
                buttonTextNull = buttonText == null;
                dirtyFlags |= buttonTextNull ? 0x10L : 0x8L;
            } else {
                buttonTextNull = false;
                buttonText = null;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                smallText = bannerValue != null ? bannerValue.getSmallText() : null;
                smallTextNull = smallText == null;
                dirtyFlags |= smallTextNull ? 0x40000L : 0x20000L;
            } else {
                smallTextNull = false;
                smallText = null;
            }
        } else {
            smallTextNull = false;
            largeTextNull = false;
            largeTextIdNull = false;
            buttonTextIdNull = false;
            smallTextIdNull = false;
            buttonTextNull = false;
            largeText = null;
            largeTextId = null;
            buttonTextId = null;
            smallTextId = null;
            buttonText = null;
            smallText = null;
        }
        // without a context the root view's context is used
        if (bannerOrContextDirty != 0L) {
            if (contextNull) {
                contextValue = getRoot().getContext();
            }
        } else {
            contextValue = null;
        }
        // missing banner texts become empty strings
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // Example: for a banner whose button text is null, bit 0x1000000 was set and
            // buttonTextNull is true, so setButtonTitle later gets "".
            if (buttonTextNull) {
                buttonText = "";
            }
        } else {
            buttonText = null;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (buttonTextIdNull) {
                buttonTextId = "";
            }
        } else {
            buttonTextId = null;
        }
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (smallTextIdNull) {
                smallTextId = "";
            }
        } else {
            smallTextId = null;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            if (smallTextNull) {
                smallText = "";
            }
        } else {
            smallText = null;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (largeTextNull) {
                largeText = "";
            }
        } else {
            largeText = null;
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            if (largeTextIdNull) {
                largeTextId = "";
            }
        } else {
            largeTextId = null;
        }
        String largeTextIdValue;
        String largeTextValue;
        String smallTextValue;
        String buttonTextIdValue;
        String smallTextIdValue;
        String buttonTextValue;
        // Without a banner every text and text ID passed on is "", so setBanner(null) sends empty
        // strings to the three text setters.
        if (bannerOrContextDirty != 0L) {
            largeTextIdValue = bannerNotNull ? largeTextId : "";
            largeTextValue = bannerNotNull ? largeText : "";
            smallTextValue = bannerNotNull ? smallText : "";
            buttonTextIdValue = bannerNotNull ? buttonTextId : "";
            smallTextIdValue = bannerNotNull ? smallTextId : "";
            buttonTextValue = bannerNotNull ? buttonText : "";
        } else {
            largeTextIdValue = null;
            largeTextValue = null;
            smallTextValue = null;
            smallTextIdValue = null;
            buttonTextValue = null;
            buttonTextIdValue = null;
        }
        // 0x5 covers the banner and full-invalidation bits but not the context bit. A setContext
        // call alone therefore leaves the animation, background, icon, colours, button style and
        // button visibility untouched.
        if ((dirtyFlags & 0x5L) != 0L) {
            BannerViewBinder.loadLottieBannerAnimation(this.animationView, bannerValue);
            BannerViewBinder.applyBannerBackground(this.headerFrame, bannerValue);
            BannerViewBinder.loadBannerIcon(this.bannerClose, bannerValue);
            BannerViewBinder.applyLargeTextColor(this.headerText, bannerValue);
            BannerViewBinder.applySmallTextColor(this.subText, bannerValue);
            BannerViewBinder.styleButtonBackground(this.submitButton, bannerValue);
            BannerViewBinder.applyButtonTextColor(this.submitButton, bannerValue);
            BannerViewBinder.setVisibilityByButtonText(this.submitButton, bannerValue);
        }
        if (bannerOrContextDirty != 0L) {
            // Both text views and the button get a context, the chosen string and its ID string;
            // contextValue is the root view's context when none was set.
            BannerViewBinder.setTextViewTitle(this.headerText, contextValue, largeTextValue, largeTextIdValue);
            BannerViewBinder.setTextViewTitle(this.subText, contextValue, smallTextValue, smallTextIdValue);
            BannerViewBinder.setButtonTitle(this.submitButton, contextValue, buttonTextValue, buttonTextIdValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic setVariable calls do not reach setBanner or
        // setContext.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change marks this binding dirty.
        return false;
    }
}
