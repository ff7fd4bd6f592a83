/*
 * Holds the root ConstraintLayout, an icon image, and the title and subtitle texts of a title
 * layout. The four final fields are set once by the protected constructor in parameter order,
 * titleText before subtitleText. Swapping those two arguments of the same type would not be caught
 * at compile time.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

public abstract class BaseTitleBinding extends ViewDataBinding  {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final TextViewMedium titleText;
    public final TextViewMedium subtitleText;


    protected BaseTitleBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
        AppCompatImageView iconImage, TextViewMedium titleText, TextViewMedium subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
