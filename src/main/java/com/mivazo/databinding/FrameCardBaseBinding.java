/*
 * Exposes the seven views of a card layout as public final fields: an image, a title, a count
 * label, a "new" marker inside its frame, an inner ConstraintLayout and the outer RelativeLayout.
 * FrameCardBinding is the concrete subclass shown that fills them from the inflated view tree.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewBold;
import com.mivazo.custom.TextViewMedium;

public abstract class FrameCardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView cardImage;

    public final TextViewMedium cardTitle;

    public final ConstraintLayout constraintCard;

    public final FrameLayout frameNew;

    public final TextViewBold newItem;

    public final RelativeLayout rootLayout;

    public final TextViewBold tvCount;

    /**
     * Views are stored in the order given here, which differs from their slot order in the
     * bindings array, so subclasses must match this parameter order.
     */
    protected FrameCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView cardImage
        , TextViewMedium cardTitle
        , ConstraintLayout constraintCard
        , FrameLayout frameNew
        , TextViewBold newItem
        , RelativeLayout rootLayout
        , TextViewBold tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
        this.constraintCard = constraintCard;
        this.frameNew = frameNew;
        this.newItem = newItem;
        this.rootLayout = rootLayout;
        this.tvCount = tvCount;
    }
}
