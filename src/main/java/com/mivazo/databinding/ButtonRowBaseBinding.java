/*
 * Holds the five views of a button row for a subclass that maps them and passes them in. It
 * declares no variables and no abstract setters, so any binding logic lives in that subclass.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewLight;
import com.mivazo.custom.TextViewMedium;

/**
 * Button row base class with a button, an icon, a layout and two texts.
 */
public abstract class ButtonRowBaseBinding extends ViewDataBinding {

    // views
    public final ButtonViewMedium dashboardButton;
    public final AppCompatImageView resIcon;
    public final RelativeLayout callBackLayout;
    public final TextViewMedium contentText;
    public final TextViewLight subscribedNumber;

    protected ButtonRowBaseBinding(Object component, View root, int index, ButtonViewMedium btnViewMediumDashboard, AppCompatImageView btnResIcon, RelativeLayout callBackLayout, TextViewMedium contentText, TextViewLight subscribedNo) {
        super(component, root, index);

        // Parameters are stored under the names callers use: btnViewMediumDashboard as
        // dashboardButton, btnResIcon as resIcon, and subscribedNo as subscribedNumber.
        this.dashboardButton = btnViewMediumDashboard;
        this.resIcon = btnResIcon;
        this.callBackLayout = callBackLayout;
        this.contentText = contentText;
        this.subscribedNumber = subscribedNo;
    }
}
