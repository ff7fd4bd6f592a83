/*
 * Holds the views of one layout as final fields on an abstract ViewDataBinding: two image views,
 * five custom text views, a card, a divider view, a RecyclerView and two ConstraintLayouts. A
 * subclass locates each view once in the inflated hierarchy and hands it to the constructor, after
 * which callers reach views through these fields.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.TextViewMedium;
import com.mivazo.dashboard.pojo.DashboardMainContent;

public abstract class DashboardMainContentBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;

    public final ConstraintLayout rootLayout;

    public final CardView contentCard;

    public final AppCompatImageView iconImage;

    public final TextViewMedium titleText;

    public final View divider;

    public final RecyclerView contentRecycler;

    public final TextViewMedium descriptionText;

    public final TextViewMedium actionText;

    public final TextViewMedium footerText;

    public final ConstraintLayout bottomLayout;

    public final TextViewMedium buttonText;

    /**
     * Bound data for the layout; this class declares no setter, so only subclasses or code in the
     * same package can assign it.
     */
    protected DashboardMainContent mainContent;

    /**
     * Kept next to mainContent for subclasses; it stays null until something in a subclass or the
     * package assigns it.
     */
    protected Context context;

    /**
     * Forwards the component, root and observable-field count to ViewDataBinding before the views
     * are stored; arguments match by position and five share TextViewMedium, so the subclass must
     * keep this exact order.
     */
    protected DashboardMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageView backIcon, ConstraintLayout rootLayout, CardView contentCard, AppCompatImageView iconImage, TextViewMedium titleText, View divider, RecyclerView contentRecycler, TextViewMedium descriptionText, TextViewMedium actionText, TextViewMedium footerText, ConstraintLayout bottomLayout, TextViewMedium buttonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
        this.contentCard = contentCard;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
        this.contentRecycler = contentRecycler;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.buttonText = buttonText;
    }
}
