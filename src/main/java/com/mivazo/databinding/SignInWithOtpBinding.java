/*
 * Holds typed references to the views of an OTP sign-in layout, plus a protected slot for its view
 * model. The constructor stores fifteen views in final fields. setViewModel is left to a concrete
 * subclass, which decides how the model is stored and what rebinding follows.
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
import com.mivazo.signin.viewmodel.JioMartSignInWithOTPViewModel;

public abstract class SignInWithOtpBinding extends ViewDataBinding {
  public final ButtonViewMedium buttonVerify;

  public final CardView cardView;

  public final ConstraintLayout constraintLayout;

  public final EditTextViewMedium editText;

  public final TextViewMedium mobileNumber;

  public final LinearLayout linearLayout;

  public final TextInputLayout textInputLayout;

  public final TextViewMedium tvChangeMobileNo;

  public final TextViewMedium textView3;

  public final TextViewBold textViewBold;

  public final TextViewMedium textView4;

  public final TextViewMedium tvResendOtp;

  public final TextViewMedium textView6;

  public final TextViewMedium tvWaitingSeconds;

  public final ProgressBar progressBar;

  /**
   * Not assigned by the constructor, so it is null until a subclass sets it.
   */
  protected JioMartSignInWithOTPViewModel viewModel;

  /**
   * Several parameter names differ from the fields they fill: buttonView goes to buttonVerify,
   * textView1 to mobileNumber, textView2 to tvChangeMobileNo, textView5 to tvResendOtp and
   * textView7 to tvWaitingSeconds. Arguments therefore follow position, not name, and since seven
   * of them are TextViewMedium a misordered call still compiles.
   */
  protected SignInWithOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonViewMedium buttonView, CardView cardView, ConstraintLayout constraintLayout,
      EditTextViewMedium editText, TextViewMedium textView1, LinearLayout linearLayout,
      TextInputLayout textInputLayout, TextViewMedium textView2, TextViewMedium textView3,
      TextViewBold textViewBold, TextViewMedium textView4, TextViewMedium textView5,
      TextViewMedium textView6, TextViewMedium textView7, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerify = buttonView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.mobileNumber = textView1;
    this.linearLayout = linearLayout;
    this.textInputLayout = textInputLayout;
    this.tvChangeMobileNo = textView2;
    this.textView3 = textView3;
    this.textViewBold = textViewBold;
    this.textView4 = textView4;
    this.tvResendOtp = textView5;
    this.textView6 = textView6;
    this.tvWaitingSeconds = textView7;
    this.progressBar = progressBar;
  }

  /**
   * Abstract, so each concrete binding defines how the given model is kept and whether setting it
   * triggers a rebind.
   */
  public abstract void setViewModel(JioMartSignInWithOTPViewModel viewModel);
}
