/*
 * Builds the Compose screen where the user enters a six-digit OTP sent to their phone. All
 * displayed values come from state in LoginScreenViewModel, and edits are written back into it.
 * User actions are passed to the StateListener: back calls onHide, a full six-digit entry calls
 * onRegexMatched, and the submit button calls onSubmitClicked, while resend calls the view model's
 * timer directly. Each visible string is resolved by resolveLocalizedString in this order:
 * authData entry, then Android string resource named by the key, then a hard-coded default.
 */
package com.mivazo.jetpackComponents

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.messageCurtainVirtualQueue.views.compose.RoundedButton
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility

/**
 * composable function for OTP Screen
 *
 * @param modifier modifier object
 * @param otpScreenInterface object to get callbacks from screen
 * @param loginScreenViewModel required screen's view model
 * */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun OTPScreenContent(
        modifier: Modifier = Modifier,
        otpScreenInterface: StateListener,
        loginScreenViewModel: LoginScreenViewModel
) {
    // Captured during composition so the text-change callback can close the keyboard later; it can
    // be null, hence the safe call where it is used.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The context is what resolveLocalizedString uses both for translation and for looking up
    // string resources by name.
    val context = LocalContext.current
    Scaffold(
            modifier = modifier,
    ) {
        Surface(modifier = modifier.fillMaxHeight(), color = Color.White) {
            Column(
                    modifier = modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Stacks three layers in one box: the background image fills the width, the back
                // control sits at the top-left and the title block sits at the bottom-center over
                // the image.
                Box(modifier = modifier) {
                    Image(painter = painterResource(R.drawable.ic_temple_bg),
                            contentDescription = "Login Screen",
                            modifier = modifier.align(Alignment.Center).fillMaxWidth(),
                            contentScale = ContentScale.FillHeight)
                    // The whole row, arrow and label together, is the tap target for going back;
                    // the interaction source is remembered so it survives recomposition.
                    Row(modifier = modifier.align(Alignment.TopStart)
                            .padding(top = 20.dp, start = 14.dp)
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    onClick = { otpScreenInterface.onHide() },
                            ),
                            verticalAlignment = Alignment.CenterVertically) {
                        Icon(painter = painterResource(R.drawable.ic_back_arrow),
                                contentDescription = "Back Button",
                                modifier = modifier.size(24.dp),
                                tint = Color(ColorPalette.getTextColor().toULong()))
                        Text("Back",
                                modifier = modifier,
                                color = Color(ColorPalette.getTextColor().toULong()),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamilies.openSans,
                                textAlign = TextAlign.Left)
                    }
                    Column(
                            modifier = modifier.padding(horizontal = 24.dp, vertical = 2.dp)
                                    .align(Alignment.BottomCenter)
                                    .wrapContentSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The title text comes from the "otpTitle" key, and the English sentence
                        // is used only when neither authData nor a string resource provides it.
                        Text(resolveLocalizedString(context,
                                loginScreenViewModel.authData,
                                "otpTitle",
                                "6-digit OTP has been sent to your mobile number"),
                                modifier = modifier,
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamilies.openSans,
                                textAlign = TextAlign.Center)
                        // The phone number is shown as stored in the view model, with no
                        // formatting applied here.
                        Text(loginScreenViewModel.phoneNumber.value,
                                modifier = modifier,
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamilies.openSans,
                                textAlign = TextAlign.Center)
                    }
                }
                // weight(1f) makes this lower surface take whatever height the image box leaves in
                // the parent column.
                Surface(modifier = modifier.weight(1f).fillMaxHeight(), color = Color.White) {
                    Column(
                            modifier = modifier.padding(top = 18.dp, bottom = 18.dp, start = 8.dp, end = 8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Column(
                                modifier = modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The field is disabled while isLoading is true, so the OTP cannot
                            // change while a submission is in progress.
                            TextInputCustom(
                                    modifier = modifier,
                                    text = loginScreenViewModel.otp.value,
                                    unfocusedHint = resolveLocalizedString(context,
                                            loginScreenViewModel.authData,
                                            "otpUnFocusedHint",
                                            "Type the OTP here"),
                                    focusedHint = resolveLocalizedString(context,
                                            loginScreenViewModel.authData,
                                            "otpFocusedHint",
                                            "OTP"),
                                    errorMessages = loginScreenViewModel.otpErrorText.value,
                                    showError = loginScreenViewModel.otpErrorState.value,
                                    enabled = !loginScreenViewModel.isLoading.value,
                                    trailingIcon = {
                                        // error icon while the OTP is invalid, the resend timer otherwise
                                        if (loginScreenViewModel.otpErrorState.value) {
                                            // The error icon has an empty content description, so
                                            // it adds nothing to accessibility output.
                                            Icon(painter = painterResource(R.drawable.ic_error_filled),
                                                    contentDescription = "")
                                        } else {
                                            // Shows the countdown string exactly as the view model
                                            // formats it, in the accent color.
                                            Text(loginScreenViewModel.otpTimer.value,
                                                    modifier = modifier,
                                                    color = Color(ColorPalette.getAccentColor().toULong()),
                                                    fontSize = 14.sp,
                                                    fontStyle = FontStyle.Normal,
                                                    fontWeight = FontWeight.SemiBold,
                                                    fontFamily = FontFamilies.openSans,
                                                    textAlign = TextAlign.Right)
                                        }
                                    },
                                    getText = { updatedOtp ->
                                        // only digits are kept; the field takes at most six of them
                                        val digitsOnly = updatedOtp.filter { it.isDigit() }
                                        if (digitsOnly.length <= 6) {
                                            // Input with more than six digits is not stored at
                                            // all, so the field keeps its previous value; for
                                            // example, pasting "1234567" leaves the old OTP in
                                            // place.
                                            loginScreenViewModel.otp.value = digitsOnly
                                            // The error flag depends only on emptiness: "12a4"
                                            // stores "124" with no error, while clearing the field
                                            // turns the error on.
                                            loginScreenViewModel.otpErrorState.value = digitsOnly.isEmpty()
                                        }
                                        if (Regex("^\\d{6}$").matches(digitsOnly)) {
                                            // Runs only for exactly six digits, for example
                                            // "123456" or "12-34-56" after filtering, and the
                                            // keyboard is hidden before the listener is notified.
                                            keyboardController?.hide()
                                            otpScreenInterface.onRegexMatched()
                                        } else {
                                            // This message is set for every non-matching input,
                                            // but the field shows it only when otpErrorState is
                                            // true, which happens only for an empty OTP.
                                            loginScreenViewModel.otpErrorText.value = "This field is required."
                                        }
                                    },
                            )
                            // The resend row sits 28dp below the input, with a 4dp gap between its
                            // two labels.
                            Row(
                                    modifier = modifier.padding(top = 28.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center,
                            ) {
                                Text("Did not receive?",
                                        modifier = modifier,
                                        color = Color(ColorPalette.getAccentColor().toULong()),
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = FontFamilies.openSans,
                                        textAlign = TextAlign.Center)
                                Spacer(Modifier.width(4.dp))
                                // Resend can be tapped only while no wait is in progress; its
                                // color switches between accent (waiting) and primary (available),
                                // so the color also shows whether it can be tapped.
                                Text(modifier = modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(),
                                        enabled = !loginScreenViewModel.otpWaitInProgress.value,
                                        role = Role.Button,
                                        onClick = { loginScreenViewModel.startResendOtpTimer(false) },
                                ),
                                        text = "Resend OTP",
                                        color = if (loginScreenViewModel.otpWaitInProgress.value) Color(ColorPalette.getAccentColor().toULong()) else Color(ColorPalette.getPrimaryColor().toULong()),
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = FontFamilies.openSans,
                                        textAlign = TextAlign.Center,
                                )
                            }
                        }
                        // The submit button is disabled during loading, so onSubmitClicked cannot
                        // fire twice while a request is pending.
                        RoundedButton(modifier = modifier.padding(bottom = 78.dp),
                                enabled = !loginScreenViewModel.isLoading.value,
                                onClick = { otpScreenInterface.onSubmitClicked() }) {
                            // While loading, a small white spinner replaces the label inside the
                            // button.
                            if (loginScreenViewModel.isLoading.value) {
                                CircularProgressIndicator(modifier = modifier.size(16.dp),
                                        color = Color.White,
                                        strokeWidth = 2.dp)
                            } else {
                                Text(text = resolveLocalizedString(context,
                                        loginScreenViewModel.authData,
                                        "otpButtonTitle",
                                        "SUBMIT OTP"),
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = FontFamilies.openSans,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns a string for a key by checking three sources in order. First comes a non-blank authData
 * entry, which is translated together with its optional "<key>ID" companion entry. Next comes an
 * Android string resource whose name equals the key. Last comes the given default. For example,
 * {"otpTitle": "Enter code", "otpTitleID": "42"} calls translateTextOrEmpty(context, "Enter code",
 * "42").
 */
private fun resolveLocalizedString(context: Context,
                                   localizedStringMap: Map<String, String>,
                                   key: String,
                                   defaultValue: String): String {
    // The result starts as the default, so any exception thrown below leaves the default as the
    // return value.
    var localizedValue: String = defaultValue
    try {
        // The map type is non-null, so the first check is only an emptiness test; `and` evaluates
        // both sides, without short-circuiting.
        val isMapContainsValue: Boolean =
                localizedStringMap.isNullOrEmpty().not() and localizedStringMap.containsKey(key)
        // A key that is present but blank falls through to the resource lookup, just like a
        // missing key.
        localizedValue = if (localizedStringMap[key]?.isNotBlank() == true && isMapContainsValue) {
            LanguageUtility.translateTextOrEmpty(context,
                    localizedStringMap[key].toString(),
                    if (localizedStringMap.containsKey("${key}ID")) localizedStringMap["${key}ID"] else "")
        } else {
            // getIdentifier returns 0 when there is no string resource with this name.
            // getString(0) then throws Resources.NotFoundException, and the catch below turns that
            // into the default value.
            val name =
                    context.resources.getIdentifier(key, "string", context.packageName)
            context.resources.getString(name)
        }
    } catch (e: Exception) {
        // Failures are logged and not rethrown, so a missing translation never breaks composition
        // of the screen.
        ExceptionLogger.logException(e)
    }
    return localizedValue
}
