/*
 * Gives typed, public final access to a layout's root ConstraintLayout and its four medium-weight
 * text views. A subclass locates the views and passes them in. This class only stores them, so all
 * binding logic lives in that subclass.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

public abstract class FourTextBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextViewMedium firstText;

    public final TextViewMedium secondText;

    public final TextViewMedium thirdText;

    public final TextViewMedium fourthText;

    /**
     * Arguments are assigned by position, so a subclass must pass the root first and then the
     * texts from first to fourth.
     */
    protected FourTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextViewMedium firstText
        , TextViewMedium secondText
        , TextViewMedium thirdText
        , TextViewMedium fourthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
