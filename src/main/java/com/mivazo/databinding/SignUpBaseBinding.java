/*
 * Abstract holder for a sign-up form layout. A subclass passes twenty-three mapped views to the
 * constructor in parameter order, and each is stored in a public final field. Callers then reach
 * the progress bar, check box, text inputs with their layouts, texts and submit button directly.
 * setViewModel is left abstract for subclasses, and mViewModel is the protected slot for the view
 * model.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewBold;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.jioMartSignUp.viewModel.JioMartSignUpViewModel;

public abstract class SignUpBaseBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once in the constructor and cannot be swapped
     * afterwards.
     */
    public final ProgressBar progressBar;
    public final AppCompatCheckBox termsCheckBox;
    /**
     * The four TextInputEditText fields and the four TextInputLayout fields are separate
     * constructor arguments. The code here does not pair them with one another.
     */
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobileInput;
    public final AppCompatImageView logoImage;
    public final TextViewMedium titleText;
    public final TextViewBold headingText;
    public final TextViewMedium subtitleText;
    public final TextViewMedium footerText;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout mobileLayout;
    public final TableRow tableRow;
    public final TextViewMedium infoText;
    public final TextViewMedium linkText;
    public final TextViewMedium errorText;
    public final ButtonViewMedium submitButton;
    public final TextViewBold detailTitle;
    public final TextViewMedium noteText;
    public final TextViewMedium legalText;
    /**
     * Null after construction, because the constructor never assigns it.
     */
    protected JioMartSignUpViewModel mViewModel;

    /**
     * Views are stored as given, with no null or type checks beyond the declared parameter types.
     * Argument position alone decides which field a view fills.
     */
    protected SignUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , AppCompatCheckBox termsCheckBox
        , TextInputEditText firstNameInput
        , TextInputEditText lastNameInput
        , TextInputEditText emailInput
        , TextInputEditText mobileInput
        , AppCompatImageView logoImage
        , TextViewMedium titleText
        , TextViewBold headingText
        , TextViewMedium subtitleText
        , TextViewMedium footerText
        , TextInputLayout firstNameLayout
        , TextInputLayout lastNameLayout
        , TextInputLayout emailLayout
        , TextInputLayout mobileLayout
        , TableRow tableRow
        , TextViewMedium infoText
        , TextViewMedium linkText
        , TextViewMedium errorText
        , ButtonViewMedium submitButton
        , TextViewBold detailTitle
        , TextViewMedium noteText
        , TextViewMedium legalText
    ) {
        // The base binding receives the binding component, root view and count of observable
        // fields before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.termsCheckBox = termsCheckBox;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.mobileInput = mobileInput;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.headingText = headingText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.mobileLayout = mobileLayout;
        this.tableRow = tableRow;
        this.infoText = infoText;
        this.linkText = linkText;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.detailTitle = detailTitle;
        this.noteText = noteText;
        this.legalText = legalText;
    }

    /**
     * Abstract, so the form's data handling is left entirely to the concrete binding.
     */
    public abstract void setViewModel(JioMartSignUpViewModel ViewModel);

}
