package com.mivazo.jetpackComponents;

/**
 * Three hooks of the sign-in card: Get OTP tapped, OTP accepted, secondary action.
 */
public interface LoadCallback {
    void onGenerateOtpClicked();

    void onRegexMatched();

    void onSecondaryAction();
}
