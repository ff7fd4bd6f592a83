/*
 * Builds the Compose login screen. LoginScreenVideoContent draws an optional ExoPlayer video
 * behind a card, and the view model's otpVerificationPending flag makes that card show either
 * LoginContent for the phone number or OtpContent for the code. All state lives in
 * LoginScreenViewModel's observable values: the composables read them for display and write them
 * from input handlers, so each write triggers recomposition. User actions leave through
 * LoadCallback, with onGenerateOtpClicked from the phone step and onRegexMatched once validateOtp
 * accepts a six-digit code. Labels come from getLocalizedText, which prefers the view model's
 * authData map, then string resources, then a literal default.
 */
package com.mivazo.jetpackComponents

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.accompanist.insets.imePadding
import com.google.accompanist.insets.navigationBarsPadding
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.mivazo.R
import com.mivazo.messageCurtainVirtualQueue.views.compose.RoundedButton
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility

/**
 * Phone-number step. The field writes phoneNumber and its error flags into the view model, and the
 * button below reads them back. The button is enabled only when the stored number has exactly ten
 * digits and no request is loading.
 */
@Composable
fun LoginContent(
    modifier: Modifier = Modifier,
    loginScreenInterface: LoadCallback,
    loginScreenViewModel: LoginScreenViewModel,
) {
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    TextInputCustom(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        text = loginScreenViewModel.phoneNumber.value,
        unfocusedHint = getLocalizedText(
            context, loginScreenViewModel.authData, "loginUnFocusedHint", "Enter mobile number"
        ),
        focusedHint = getLocalizedText(
            context, loginScreenViewModel.authData, "loginFocusedHint", "Registered mobile number"
        ),
        errorMessages = loginScreenViewModel.phoneNumberErrorText.value,
        trailingIcon = {
            if (loginScreenViewModel.phoneNumberError.value) {
                // Shown only while phoneNumberError is set, which getText does when the
                // digits-only input is empty.
                Icon(painterResource(R.drawable.ic_error_filled), contentDescription = "")
            }
        },
        getText = { phoneNumberVal ->
            val filteredValue = phoneNumberVal.filter { it.isDigit() }
            if (filteredValue.length <= 10) {
                // Reached only when the digits-only text is at most ten characters long. Longer
                // input is dropped whole, so the field keeps its previous value. For example,
                // pasting "98-765 43210" stores "9876543210", while eleven digits leave
                // phoneNumber unchanged.
                loginScreenViewModel.phoneNumber.value = filteredValue
                // An empty number raises the error flag. The error text below is refreshed on
                // every edit, even when no error is flagged.
                loginScreenViewModel.phoneNumberError.value = filteredValue.isEmpty()
            }
            loginScreenViewModel.phoneNumberErrorText.value = getLocalizedText(
                context, loginScreenViewModel.authData, "loginErrorText", "This field is required."
            )
        },
        showError = loginScreenViewModel.phoneNumberError.value,
        enabled = !loginScreenViewModel.isLoading.value
    )
    Row(
        modifier.padding(
            top = 37.dp, start = 12.dp
        ).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Requires exactly ten digits and no load in progress. The click hides the soft keyboard
        // before handing off to onGenerateOtpClicked.
        RoundedButton(modifier = modifier.width(210.dp),
            enabled = !loginScreenViewModel.isLoading.value && loginScreenViewModel.phoneNumber.value.isNotEmpty() && loginScreenViewModel.phoneNumber.value.length == 10,
            onClick = {
                softwareKeyboardController?.hide()
                loginScreenInterface.onGenerateOtpClicked()
            }
        ) {
            // While loading, a small white spinner takes the label's place. The same isLoading
            // flag has already disabled both the field and this button.
            if (loginScreenViewModel.isLoading.value) {
                CircularProgressIndicator(
                    modifier = modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = getLocalizedText(
                        context, loginScreenViewModel.authData, "otpButtonTitle", "Get OTP"
                    ),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamilies.openSans,
                    fontSize = 14.sp
                )
            }
        }

    }

}

/**
 * Full-screen login layout: a video layer fills the box and a bottom-anchored card holds the
 * current step. The card's content is chosen on each recomposition from otpVerificationPending.
 */
@Composable
fun LoginScreenVideoContent(
    modifier: Modifier = Modifier,
    loginScreenInterface: LoadCallback,
    loginScreenViewModel: LoginScreenViewModel,
    mExoPlayer: SimpleExoPlayer?
) {
    // Debug text built from the screen width; the result is not used
    "onCreate: ${LocalConfiguration.current.screenWidthDp.dp}"
    val context = LocalContext.current
    Box(
        modifier.fillMaxSize().background(Color.White),
    ) {
        // With a null player the video layer is skipped, and only the white background sits behind
        // the card.
        mExoPlayer?.let {
            // The factory runs when the view is created, binding the PlayerView to the player
            // passed at that time. It has no playback controller, zoom mode crops to fill the box,
            // and the white shutter shown before the first frame matches the background.
            AndroidView(
                factory = { context ->
                    PlayerView(context).also {
                        it.player = mExoPlayer
                        it.useController = false
                        it.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        it.setShutterBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                }, modifier = modifier.fillMaxSize()
            )

            // Keyed on Unit, so recomposition does not restart it. The player is released when
            // this block leaves composition, after which the caller must not use that player
            // instance again.
            DisposableEffect(Unit) {
                onDispose {
                    mExoPlayer.release()
                }
            }
        }

        // Anchored to the bottom edge and padded for the navigation bar and the soft keyboard, so
        // the input stays visible while typing. The surface colour at 95% opacity lets the video
        // show faintly through.
        Card(
            modifier = modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(
                start = 24.dp, end = 24.dp, bottom = 25.dp
            ).navigationBarsPadding().imePadding(),
            shape = RoundedCornerShape(24.dp),
            backgroundColor = Color(ColorPalette.getSurfaceColor().toULong()).copy(alpha = 0.95f),
        ) {
            Column(
                modifier = modifier.padding(top = 28.dp, end = 16.dp, bottom = 20.dp, start = 16.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                Text(
                    text = getLocalizedText(
                        context, loginScreenViewModel.authData, "loginTitle", "Log in"
                    ),
                    modifier = modifier.padding(bottom = 16.dp, start = 12.dp),
                    color = Color(ColorPalette.getPrimaryColor().toULong()),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.openSans,
                    textAlign = TextAlign.Center,
                    fontSize = 20.sp
                )
                // otpVerificationPending selects the step. The Back button in OtpContent clears it
                // to return to the phone field.
                if (loginScreenViewModel.otpVerificationPending.value) {
                    OtpContent(
                        modifier = modifier,
                        loginScreenViewModel = loginScreenViewModel,
                        loginScreenInterface = loginScreenInterface
                    )
                } else {
                    LoginContent(
                        modifier = modifier,
                        loginScreenInterface = loginScreenInterface,
                        loginScreenViewModel = loginScreenViewModel
                    )
                }
            }
        }
    }

}

/**
 * Renders otpLength single-character fields backed by one list, otpDigits, in the view model,
 * where field i shows element i if it is a digit and is blank otherwise. Typing fills the list in
 * order and moves focus forward, and clearing a field removes an element and moves focus back.
 * Filling the last field hides the keyboard and calls onFilled with the joined digits.
 */
@Composable
fun OTPTextFields(
    modifier: Modifier = Modifier,
    loginScreenViewModel: LoginScreenViewModel,
    onFilled: (String) -> Unit
) {
    val count = loginScreenViewModel.otpLength

    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // One requester per field, remembered so the focus targets survive recomposition. The list is
    // built once, with the count seen at first composition.
    val focusRequesters = remember { List(count) { FocusRequester() } }

    Column {
        Row(
            modifier = modifier.fillMaxWidth().padding(start = 12.dp)
        ) {
            for (i in 0 until count) {
                // getOrNull keeps fields past the list's end empty. For example, digits [4, 7]
                // show 4 and 7 in the first two fields and blanks after them.
                val otp = loginScreenViewModel.otpDigits.value.getOrNull(i)?.let { if (it.isDigit()) it.toString() else "" } ?: ""
                // Numeric keyboard. Every field but the last offers Next; the last offers Done,
                // whose action hides the keyboard and moves focus down out of the row.
                TextField(
                    value = otp,
                    onValueChange = { otpValue ->
                        loginScreenViewModel.otpErrorState.value = false
                        if (focusRequesters[i].freeFocus()) {
                            val otpList = loginScreenViewModel.otpDigits.value.toMutableList()
                            // Clearing a field removes its element, so later digits shift one
                            // field left: [1, 2, 3] with field 1 cleared becomes [1, 3]. Focus
                            // then goes to the previous field; field 0 has none, so the lambda
                            // just returns.
                            if (otpValue == "") {
                                if (otpList.size > i) {
                                    otpList.removeAt(i)
                                    loginScreenViewModel.otpDigits.value = otpList
                                    val previousFocusRequester = focusRequesters.getOrNull(i - 1) ?: return@TextField
                                    previousFocusRequester.requestFocus()
                                }
                            } else if (otpValue.isEmpty() || otpValue[0].isDigit()) {
                                // A field already backed by an element is overwritten in place
                                // without moving focus.
                                if (loginScreenViewModel.otpDigits.value.size > i) {
                                    otpList[i] = if (otpValue[0].isDigit()) otpValue[0] else ' '
                                    loginScreenViewModel.otpDigits.value = otpList
                                } else {
                                    // Otherwise the digit is appended at the list's end. Focus
                                    // then advances, or, in the last field, the keyboard hides and
                                    // onFilled receives the joined list, such as "123456" for six
                                    // fields.
                                    otpList.add(if (otpValue[0].isDigit()) otpValue[0] else ' ')
                                    loginScreenViewModel.otpDigits.value = otpList
                                    if (i + 1 < count) {
                                        val nextFocusRequester = focusRequesters.getOrNull(i + 1) ?: return@TextField
                                        nextFocusRequester.requestFocus()
                                    } else {
                                        softwareKeyboardController?.hide()
                                        onFilled(loginScreenViewModel.otpDigits.value.joinToString(""))
                                    }
                                }
                            }
                        }
                    },
                    modifier = modifier.padding(0.dp).weight(1f).focusOrder(focusRequesters[i]) {
                        // The served Compose runs this block while reading focus properties: it
                        // names the next field, and moving focus there is onValueChange's.
                        if (i + 1 < count) {
                            next = focusRequesters[i + 1]
                        }
                    },
                    textStyle = TextStyle(
                        color = Color(ColorPalette.getPrimaryColor().toULong()),
                        fontSize = 17.sp,
                        fontFamily = FontFamilies.openSans
                    ),
                    isError = loginScreenViewModel.otpErrorState.value,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = if (i == count - 1) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        softwareKeyboardController?.hide()
                        focusManager.moveFocus(FocusDirection.Down)
                    }),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        errorCursorColor = Color(ColorPalette.getErrorColor().toULong())
                    )
                )
                // The gap is added between fields only, not after the last one.
                if (i < count - 1) {
                    Spacer(modifier = modifier.width(4.dp))
                }
            }
        }
    }
}

/**
 * OTP step: the code fields, an error and resend row, then Back and Login buttons. Login is
 * enabled only when the joined digits are exactly six long, whatever otpLength is, and it passes
 * them to validateOtp.
 */
@Composable
fun OtpContent(
    modifier: Modifier = Modifier,
    loginScreenViewModel: LoginScreenViewModel,
    loginScreenInterface: LoadCallback
) {
    val context = LocalContext.current
    OTPTextFields(modifier = modifier, loginScreenViewModel = loginScreenViewModel, onFilled = {
        it.filter { c -> c.isDigit() }
    })
    // With an error showing, the message sits at the start and the resend part at the end. Without
    // one, the resend part alone is pushed to the end.
    Row(
        modifier.fillMaxWidth().padding(start = 10.dp, top = 12.dp),
        horizontalArrangement = if (loginScreenViewModel.otpErrorState.value) Arrangement.SpaceBetween else Arrangement.End
    ) {
        // Visibility follows otpErrorState, while the message is whatever otpErrorText holds at
        // that moment.
        AnimatedVisibility(visible = loginScreenViewModel.otpErrorState.value) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(R.drawable.ic_red_cross_icon_new),
                    contentDescription = "red cross icon",
                    modifier.padding(end = 4.dp).height(14.dp).width(14.dp)
                )
                Text(
                    text = loginScreenViewModel.otpErrorText.value,
                    modifier = modifier,
                    color = Color(ColorPalette.getErrorColor().toULong()),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamilies.openSans,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    fontSize = 12.sp
                )
            }
        }
        Row(modifier) {
            // otpWaitInProgress switches between the countdown, which shows otpTimer as given, and
            // the Resend link.
            if (loginScreenViewModel.otpWaitInProgress.value) {
                Row {
                    Text(
                        text = getLocalizedText(
                            context, loginScreenViewModel.authData, "resendOtpInText", "Resend OTP in"
                        ),
                        modifier = modifier,
                        color = Color(ColorPalette.getAccentColor().toULong()),
                        fontStyle = FontStyle.Normal,
                        fontFamily = FontFamilies.openSans,
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp
                    )
                    Text(
                        text = loginScreenViewModel.otpTimer.value,
                        modifier = modifier.padding(start = 4.dp),
                        color = Color(ColorPalette.getTextColor().toULong()),
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamilies.openSans,
                        fontSize = 12.sp
                    )
                }
            } else {
                Row {
                    Text(
                        text = getLocalizedText(
                            context, loginScreenViewModel.authData, "didNotReceiveOtpText", "Didn't receive OTP?"
                        ),
                        color = Color(ColorPalette.getAccentColor().toULong()),
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamilies.openSans,
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp
                    )
                    Text(
                        text = getLocalizedText(
                            context, loginScreenViewModel.authData, "resendOtpText", "Resend OTP"
                        ),
                        modifier = modifier.padding(start = 4.dp).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            enabled = !loginScreenViewModel.otpWaitInProgress.value,
                            role = Role.Button
                        ) {
                            // Inside this branch otpWaitInProgress is false, so the clickable's
                            // enabled check always passes. The click calls setResendOtp(true),
                            // then startResendOtpTimer(false).
                            loginScreenViewModel.setResendOtp(true)
                            loginScreenViewModel.startResendOtpTimer(false)
                        },
                        color = Color(ColorPalette.getTextColor().toULong()),
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamilies.openSans,
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp
                    )
                }
            }
        }

    }
    Row(modifier.padding(start = 12.dp, top = 16.dp).fillMaxWidth()) {
        // Back logs an analytics event and flips the card back to the phone step. It also empties
        // otpDigits, so returning to the OTP step starts with blank fields. It is disabled while
        // loading.
        OutlinedButton(
            onClick = {
                loginScreenViewModel.logAnalyticsEvent("back")
                loginScreenViewModel.otpVerificationPending.value = false
                loginScreenViewModel.otpDigits.value = ArrayList()
            },
            modifier = modifier.weight(1f).height(48.dp),
            enabled = !loginScreenViewModel.isLoading.value,
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, Color(ColorPalette.getDividerColor().toULong())),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.Transparent,
                contentColor = Color(ColorPalette.getTextColor().toULong())
            ),
        ) {
            Text(
                text = getLocalizedText(
                    context, loginScreenViewModel.authData, "backButtonTitle", "Back"
                ),
                color = Color(ColorPalette.getTextColor().toULong()),
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.openSans,
                fontSize = 14.sp
            )
        }
        Spacer(modifier = modifier.width(16.dp))

        // Enabled only for six joined digits with no load in progress. The click joins the list
        // again instead of using onFilled.
        RoundedButton(
            modifier = modifier.weight(1f),
            enabled = !loginScreenViewModel.isLoading.value && loginScreenViewModel.otpDigits.value.joinToString("").length == 6,
            onClick = {
                val otpValue = loginScreenViewModel.otpDigits.value.joinToString("")
                validateOtp(otpValue, loginScreenViewModel, loginScreenInterface)
            },
        ) {
            Text(
                text = getLocalizedText(
                    context, loginScreenViewModel.authData, "loginButtonTitle", "Login"
                ),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.openSans,
                fontSize = 14.sp
            )
        }
    }

}

/**
 * Resolves a screen label. A non-blank entry under textTitle in the map goes to
 * LanguageUtility.translateTextOrEmpty together with the optional "<textTitle>ID" entry. Otherwise the label comes
 * from a string resource named exactly textTitle. Any exception is logged and default is returned.
 * For example, "loginTitle" with no map entry and no R.string.loginTitle gives "Log in".
 */
private fun getLocalizedText(context: Context, deliverToDataText: Map<String, String>, textTitle: String, default: String): String {
    return try {
        // The map wins only for a present, non-blank value. Its companion key, for example
        // "loginTitleID", is passed along when present, and an empty string is passed otherwise.
        if (deliverToDataText.isNotEmpty() && deliverToDataText.containsKey(textTitle) && !deliverToDataText[textTitle].isNullOrBlank()) {
            LanguageUtility.translateTextOrEmpty(
                context, deliverToDataText[textTitle].toString(), if (deliverToDataText.containsKey("${textTitle}ID")) {
                    deliverToDataText["${textTitle}ID"]
                } else {
                    ""
                }
            )
        } else {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException, which the catch turns into the default.
            val resId = context.resources.getIdentifier(textTitle, "string", context.packageName)
            context.resources.getString(resId)
        }
    } catch (e: Exception) {
        // Failures from both translation and resource lookup end here, so the caller always gets a
        // string.
        ExceptionLogger.logException(e)
        default
    }
}

/**
 * Stores the code and checks it against exactly six digits. Input of at most six characters is
 * copied into otp, and otpErrorState is set only for an empty string. A match calls
 * onRegexMatched; anything else logs an analytics failure and sets otpErrorText. For example,
 * "12345" is stored with the error flag cleared, fails the match, and changes otpErrorText while
 * otpErrorState stays false.
 */
fun validateOtp(it: String, loginScreenViewModel: LoginScreenViewModel, loginScreenInterface: LoadCallback) {
    if (it.length <= 6) {
        loginScreenViewModel.otp.value = it
        loginScreenViewModel.otpErrorState.value = it.isEmpty()
    }
    // matches() needs the whole string to fit, so only exactly six digit characters pass. "12a456"
    // and "1234567" both fail.
    val valid = it.matches("^\\d{6}$".toRegex())
    if (valid) {
        loginScreenInterface.onRegexMatched()
    } else {
        loginScreenViewModel.logAnalyticsEvent(
            "validate otp failure", "Invalid OTP"
        )
        loginScreenViewModel.otpErrorText.value = "Invalid OTP"
    }
}
