/*
 * Holds typed handles for a mobile number entry layout: a header and sub-header, a country code
 * label, an input field inside a TextInputLayout, an error label, terms text, and a proceed button
 * with a ProgressBar. The abstract class only stores the views; a subclass locates them in the
 * inflated layout and passes them to the constructor.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.EditTextViewMedium;
import com.mivazo.custom.TextViewBold;
import com.mivazo.custom.TextViewMedium;

public abstract class MobileNumberBinding extends ViewDataBinding {

    public final ButtonViewMedium proceedButton;

    public final CardView mobileNoCard;

    public final ConstraintLayout rootLayout;

    public final EditTextViewMedium mobileNoEditText;

    public final TextInputLayout inputLayoutMobileNo;

    public final LinearLayout mobileNoLayout;

    /**
     * A ProgressBar beside proceedButton; nothing in the binding sets its visibility, so showing
     * or hiding it is up to the code using these fields.
     */
    public final ProgressBar proceedLoader;

    public final TextViewMedium countryCodeText;

    public final TextViewBold headerText;

    public final TextViewMedium mobileNoErrorText;

    public final TextViewMedium subHeaderText;

    public final TextViewMedium termsText;

    /**
     * Seven of the twelve view parameters are custom widgets and four share TextViewMedium, so the
     * subclass's super call must keep this exact order or views land in the wrong fields.
     */
    protected MobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ButtonViewMedium proceedButton, CardView mobileNoCard, ConstraintLayout rootLayout, EditTextViewMedium mobileNoEditText, TextInputLayout inputLayoutMobileNo, LinearLayout mobileNoLayout, ProgressBar proceedLoader, TextViewMedium countryCodeText, TextViewBold headerText, TextViewMedium mobileNoErrorText, TextViewMedium subHeaderText, TextViewMedium termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proceedButton = proceedButton;
        this.mobileNoCard = mobileNoCard;
        this.rootLayout = rootLayout;
        this.mobileNoEditText = mobileNoEditText;
        this.inputLayoutMobileNo = inputLayoutMobileNo;
        this.mobileNoLayout = mobileNoLayout;
        this.proceedLoader = proceedLoader;
        this.countryCodeText = countryCodeText;
        this.headerText = headerText;
        this.mobileNoErrorText = mobileNoErrorText;
        this.subHeaderText = subHeaderText;
        this.termsText = termsText;
    }
}
