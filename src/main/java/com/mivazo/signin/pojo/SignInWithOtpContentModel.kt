/*
 * Holds the labels, their matching ID strings and color strings for a sign-in-with-OTP screen as
 * one immutable value read from JSON. Gson fills each property from the key named in its
 * SerializedName annotation. Because every parameter has a default, Kotlin emits a no-argument
 * constructor, so a key missing from the payload leaves its property as an empty string.
 * Implementing Serializable lets a whole instance be written with Java serialization, for example
 * as an Intent extra.
 */
package com.mivazo.signin.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two property names differ in form from their JSON keys, so callers must use the property name.
 * The key otpHintColor fills hintColor, and resendOtpID keeps its uppercase suffix unlike the
 * other Id properties. otpSeconds is a String, so any number in it must be parsed by the reader.
 */
data class SignInWithOtpContentModel(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("titleID")
    val titleId: String = "",

    @SerializedName("subTitle")
    val subTitle: String = "",

    @SerializedName("subTitleID")
    val subTitleId: String = "",

    @SerializedName("titleColor")
    val titleColor: String = "",

    @SerializedName("subTitleColor")
    val subTitleColor: String = "",

    @SerializedName("bgColor")
    val bgColor: String = "",

    @SerializedName("countryCode")
    val countryCode: String = "",

    @SerializedName("countryCodeID")
    val countryCodeId: String = "",

    @SerializedName("countryCodeColor")
    val countryCodeColor: String = "",

    @SerializedName("otpHint")
    val otpHint: String = "",

    @SerializedName("otpHintID")
    val otpHintId: String = "",

    @SerializedName("otpHintColor")
    val hintColor: String = "",

    @SerializedName("changeMobileNo")
    val changeMobileNo: String = "",

    @SerializedName("changeMobileNoID")
    val changeMobileNoId: String = "",

    @SerializedName("changeMobileNoColor")
    val changeMobileNoColor: String = "",

    @SerializedName("waitingOtp")
    val waitingOtp: String = "",

    @SerializedName("waitingOtpID")
    val waitingOtpId: String = "",

    @SerializedName("waitingOtpColor")
    val waitingOtpColor: String = "",

    @SerializedName("resendOtp")
    val resendOtp: String = "",

    @SerializedName("resendOtpID")
    val resendOtpID: String = "",

    @SerializedName("resendOtpColor")
    val resendOtpColor: String = "",

    @SerializedName("buttonLabel")
    val buttonLabel: String = "",

    @SerializedName("buttonLabelID")
    val buttonLabelId: String = "",

    @SerializedName("buttonLabelColor")
    val buttonLabelColor: String = "",

    @SerializedName("otpSeconds")
    val otpSeconds: String = "",

    @SerializedName("otpSecondsID")
    val otpSecondsId: String = "",

    @SerializedName("otpNotEntered")
    val otpNotEntered: String = "",

    @SerializedName("otpNotEnteredID")
    val otpNotEnteredId: String = "",

    @SerializedName("invalidOtp")
    val invalidOtp: String = "",

    @SerializedName("invalidOtpID")
    val invalidOtpId: String = ""

    ) : Serializable
