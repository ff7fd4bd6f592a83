/*
 * Gives public final access to a layout's image and its title and subtitle texts, stored in
 * constructor order by subclasses that locate the three views.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

public abstract class TitleSubtitleBaseBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public final TextViewMedium titleText;

    public final TextViewMedium subtitleText;

    protected TitleSubtitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image
        , TextViewMedium titleText
        , TextViewMedium subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
