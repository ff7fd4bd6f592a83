package com.mivazo.jetpackComponents;

/**
 * Three hooks of the OTP screen: submit tapped, six digits entered, back tapped.
 */
public interface StateListener {

    void onSubmitClicked();

    void onRegexMatched();

    void onHide();
}
