/*
 * Binds a DashboardMainContent object to a card layout. It fills three text views from the title,
 * subtitle and view-more fields, applies icon and colour helpers, and hides the subtitle view when
 * there is no subtitle. The constructor maps the inflated views into numbered slots, clears their
 * tags and calls invalidateAll, which sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under a lock and pushes values only for the dirty parts, reading the
 * mainContent and context fields held by the superclass. Null strings are turned into empty
 * strings before they reach the text helper.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.dashboard.pojo.DashboardMainContent;

public class DashboardMainContentBinding2 extends DashboardMainContentBinding {

    /**
     * No included layouts, so view mapping reserves no nested-binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps resource IDs to slot numbers in the bindings array, putting views located by ID into
     * slots 7 to 12; the lower slots are filled from the layout's tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.rv_overview_common, 8);
        sViewsWithIds.put(R.id.upi_actions_layout, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.cardView_background, 11);
        sViewsWithIds.put(R.id.cardView_image, 12);
    }

    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped array.
     */
    private final ConstraintLayout mboundView0;
    // holder for dirty flags
    private long mDirtyFlags = -1L;

    public DashboardMainContentBinding2(DataBindingComponent bindingComponent, View root) {
        // An array size of 13 covers slots 0 to 12; mapBindings walks the view tree once and fills
        // each slot with its view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DashboardMainContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has nothing to react to. Each cast picks a view by slot number, so every
        // slot must agree with the layout and with sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.mivazo.custom.TextViewMedium) bindings[6]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.mivazo.custom.TextViewMedium) bindings[3]
            , (com.mivazo.custom.TextViewMedium) bindings[4]
            , (com.mivazo.custom.TextViewMedium) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.mivazo.custom.TextViewMedium) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.backIcon.setTag(null);
        this.contentCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.buttonText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and resetting under the lock means an invalidation that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardMainContent mainContent = this.mainContent;
        Context context = this.context;
        // Mask 0xb covers bits 1, 2 and 8; with the initial flags of 8 it yields 8, so the whole
        // first block runs.
        long contentOrContextDirty = dirtyFlags & 0xbL;
        boolean subTitleIDIsNull = true;
        boolean viewMoreTitleIDIsNull = false;
        String mainContentSubTitle;
        boolean mainContentNotNull;
        boolean contextIsNull;
        int subTitleVisibility;
        if (contentOrContextDirty != 0L) {
            boolean subTitleNotNull;
            boolean subTitleNotEmpty;
            // Mask 9 (bits 1 and 8) gates the first subtitle read. For example, a subtitle of ""
            // gives subTitleNotNull true but subTitleNotEmpty false.
            if ((dirtyFlags & 9L) != 0L) {
                if (mainContent != null) {
                    // read mainContent.subTitle
                    mainContentSubTitle = mainContent.getSubTitle();
                } else {
                    mainContentSubTitle = null;
                }
                subTitleNotNull = mainContentSubTitle != null;
                subTitleNotEmpty = !(mainContentSubTitle != null ? mainContentSubTitle.isEmpty() : false);
            } else {
                mainContentSubTitle = null;
                subTitleNotNull = false;
                subTitleNotEmpty = false;
            }
            mainContentNotNull = mainContent != null;
            contextIsNull = context == null;
            if (contentOrContextDirty != 0L) {
                if (mainContentNotNull) {
                    // A non-null mainContent sets the six bits 0x20, 0x200, 0x2000, 0x800000,
                    // 0x2000000 and 0x8000000, which together form mask 0xa802220 below, so each
                    // field getter runs. A null one sets only the paired lower bits, none of which
                    // is in that mask, so no getter is called.
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x2000L | 0x800000L | 0x2000000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x1000L | 0x400000L | 0x1000000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= contextIsNull ? 32768L : 16384L;
            }
            long subTitleDirty = dirtyFlags & 9L;
            if (subTitleDirty != 0L) {
                // All three conditions must hold: content with subtitle "Offers" gives visibility
                // 0, while null content, a null subtitle or "" gives 8.
                boolean showSubTitle = mainContentNotNull & subTitleNotNull & subTitleNotEmpty;
                if (subTitleDirty != 0L) {
                    dirtyFlags |= showSubTitle ? 2097152L : 1048576L;
                }
                // 8 hides the subtitle view (View.GONE)
                if (!showSubTitle) {
                    subTitleVisibility = 8;
                } else {
                    subTitleVisibility = 0;
                }
            } else {
                // When the subtitle is not dirty, this 0 is never pushed, because setVisibility
                // runs only under the same mask 9.
                subTitleVisibility = 0;
            }
        } else {
            mainContentSubTitle = null;
            subTitleVisibility = 0;
            mainContentNotNull = false;
            contextIsNull = false;
        }
        String mainContentViewMoreTitle;
        boolean viewMoreTitleIsNull;
        String mainContentViewMoreTitleID;
        String mainContentTitleID;
        boolean titleIDIsNull;
        boolean subTitleIsNull;
        String mainContentTitle;
        boolean titleIsNull;
        String mainContentSubTitleID;
        // Each getter below runs only when its bit was set above, which happens only for non-null
        // content; otherwise the value stays null and becomes "" later.
        if ((dirtyFlags & 0xa802220L) != 0L) {
            long viewMoreTitleDirty = dirtyFlags & 0x2000L;
            if (viewMoreTitleDirty != 0L) {
                if (mainContent != null) {
                    // read mainContent.viewMoreTitle
                    mainContentViewMoreTitle = mainContent.getViewMoreTitle();
                } else {
                    mainContentViewMoreTitle = null;
                }
                viewMoreTitleIsNull = mainContentViewMoreTitle == null;
                if (viewMoreTitleDirty != 0L) {
                    dirtyFlags |= viewMoreTitleIsNull ? 131072L : 65536L;
                }
            } else {
                mainContentViewMoreTitle = null;
                viewMoreTitleIsNull = false;
            }
            long viewMoreTitleIDDirty = dirtyFlags & 0x200L;
            if (viewMoreTitleIDDirty != 0L) {
                if (mainContent != null) {
                    // read mainContent.viewMoreTitleID
                    mainContentViewMoreTitleID = mainContent.getViewMoreTitleID();
                } else {
                    mainContentViewMoreTitleID = null;
                }
                viewMoreTitleIDIsNull = mainContentViewMoreTitleID == null;
                if (viewMoreTitleIDDirty != 0L) {
                    dirtyFlags |= viewMoreTitleIDIsNull ? 128L : 64L;
                }
            } else {
                mainContentViewMoreTitleID = null;
                viewMoreTitleIDIsNull = false;
            }
            long titleIDDirty = dirtyFlags & 0x20L;
            if (titleIDDirty != 0L) {
                if (mainContent != null) {
                    // read mainContent.titleID
                    mainContentTitleID = mainContent.getTitleID();
                } else {
                    mainContentTitleID = null;
                }
                titleIDIsNull = mainContentTitleID == null;
                if (titleIDDirty != 0L) {
                    dirtyFlags |= titleIDIsNull ? 2048L : 1024L;
                }
            } else {
                mainContentTitleID = null;
                titleIDIsNull = false;
            }
            long subTitleNullDirty = dirtyFlags & 0x2000000L;
            // Reached only with non-null content, so the subtitle read in the first block is
            // refreshed from the getter here.
            if (subTitleNullDirty != 0L) {
                if (mainContent != null) {
                    // read mainContent.subTitle
                    mainContentSubTitle = mainContent.getSubTitle();
                }
                subTitleIsNull = mainContentSubTitle == null;
                if (subTitleNullDirty != 0L) {
                    dirtyFlags |= subTitleIsNull ? 524288L : 262144L;
                }
            } else {
                subTitleIsNull = false;
            }
            long titleDirty = dirtyFlags & 0x800000L;
            if (titleDirty != 0L) {
                if (mainContent != null) {
                    // read mainContent.title
                    mainContentTitle = mainContent.getTitle();
                } else {
                    mainContentTitle = null;
                }
                titleIsNull = mainContentTitle == null;
                if (titleDirty != 0L) {
                    dirtyFlags |= titleIsNull ? 2147483648L : 1073741824L;
                }
            } else {
                mainContentTitle = null;
                titleIsNull = false;
            }
            long subTitleIDDirty = dirtyFlags & 0x8000000L;
            if (subTitleIDDirty != 0L) {
                if (mainContent != null) {
                    // read mainContent.subTitleID
                    mainContentSubTitleID = mainContent.getSubTitleID();
                } else {
                    mainContentSubTitleID = null;
                }
                // subTitleIDIsNull starts true and is cleared only on a non-null ID, so in this
                // branch it ends true exactly when the ID is null.
                if (mainContentSubTitleID != null) {
                    subTitleIDIsNull = false;
                }
                if (subTitleIDDirty != 0L) {
                    dirtyFlags |= subTitleIDIsNull ? 536870912L : 268435456L;
                }
            } else {
                mainContentSubTitleID = null;
                subTitleIDIsNull = false;
            }
        } else {
            mainContentViewMoreTitle = null;
            mainContentViewMoreTitleID = null;
            mainContentTitleID = null;
            mainContentTitle = null;
            mainContentSubTitleID = null;
            subTitleIDIsNull = false;
            viewMoreTitleIsNull = false;
            titleIDIsNull = false;
            subTitleIsNull = false;
            titleIsNull = false;
        }
        long textDirty = 0xbL & dirtyFlags;
        if (textDirty != 0L) {
            // fall back to the root view's context
            if (contextIsNull) {
                context = getRoot().getContext();
            }
        } else {
            // With no text dirty, none of the text helper calls runs, so the context is not
            // needed.
            context = null;
        }
        // Null-to-empty step, repeated for each field: when its bit is set and its value was null,
        // the value becomes "", so a null view-more ID reaches the helper as "". When the bit is
        // clear, the value is reset to null.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewMoreTitleIDIsNull) {
                mainContentViewMoreTitleID = "";
            }
        } else {
            mainContentViewMoreTitleID = null;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            if (titleIDIsNull) {
                mainContentTitleID = "";
            }
        } else {
            mainContentTitleID = null;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewMoreTitleIsNull) {
                mainContentViewMoreTitle = "";
            }
        } else {
            mainContentViewMoreTitle = null;
        }
        if ((0x2000000L & dirtyFlags) != 0L) {
            if (subTitleIsNull) {
                mainContentSubTitle = "";
            }
        } else {
            mainContentSubTitle = null;
        }
        if ((0x8000000L & dirtyFlags) != 0L) {
            if (subTitleIDIsNull) {
                mainContentSubTitleID = "";
            }
        } else {
            mainContentSubTitleID = null;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (titleIsNull) {
                mainContentTitle = "";
            }
        } else {
            mainContentTitle = null;
        }
        String viewMoreTitleText;
        String subTitleText;
        String titleIDText;
        String viewMoreTitleIDText;
        String titleText;
        String subTitleIDText;
        if (textDirty != 0L) {
            // With null content every text is "" whatever the field variables hold, since no
            // getter ran.
            viewMoreTitleText = mainContentNotNull ? mainContentViewMoreTitle : "";
            subTitleText = mainContentNotNull ? mainContentSubTitle : "";
            titleIDText = mainContentNotNull ? mainContentTitleID : "";
            viewMoreTitleIDText = !mainContentNotNull ? "" : mainContentViewMoreTitleID;
            titleText = !mainContentNotNull ? "" : mainContentTitle;
            subTitleIDText = !mainContentNotNull ? "" : mainContentSubTitleID;
        } else {
            viewMoreTitleText = null;
            viewMoreTitleIDText = null;
            subTitleText = null;
            subTitleIDText = null;
            titleText = null;
            titleIDText = null;
        }
        // Bit 2 is inside mask 0xb but not mask 9, so when it alone is dirty only the three texts
        // below are set, and the icon, colours and visibility keep their previous values.
        if ((dirtyFlags & 9L) != 0L) {
            com.mivazo.utilities.BannerViewBinder.loadCommonIcon(this.backIcon, mainContent);
            com.mivazo.utilities.BannerViewBinder.applyHeaderColor(this.contentCard, mainContent);
            com.mivazo.utilities.BannerViewBinder.applyIconTextColor(this.descriptionText, mainContent);
            com.mivazo.utilities.BannerViewBinder.applyHeaderColor(this.actionText, mainContent);
            // actionText is the only view whose visibility this method sets.
            this.actionText.setVisibility(subTitleVisibility);
            com.mivazo.utilities.BannerViewBinder.applyHeaderTitleColor(this.footerText, mainContent);
            com.mivazo.utilities.BannerViewBinder.applyHeaderColor(this.buttonText, mainContent);
        }
        if (textDirty != 0L) {
            // Each call pairs a text with its ID string: descriptionText gets the view-more pair,
            // actionText the subtitle pair and footerText the title pair.
            com.mivazo.utilities.BannerViewBinder.setTextViewTitle(this.descriptionText, context, viewMoreTitleText, viewMoreTitleIDText);
            com.mivazo.utilities.BannerViewBinder.setTextViewTitle(this.actionText, context, subTitleText, subTitleIDText);
            com.mivazo.utilities.BannerViewBinder.setTextViewTitle(this.footerText, context, titleText, titleIDText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces all other bits instead of adding to them, leaving bit 8
                // alone; bit 8 lies in both mask 9 and mask 0xb, so the next pass still refreshes
                // everything.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable ID, so no variable is accepted through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields there is no change to handle, and no rebind is requested here.
        return false;
    }
}
