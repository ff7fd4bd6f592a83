/*
 * Renders a single-line Material text field with a floating label, a custom 2dp underline and an
 * optional error line beneath it. The field does not own its text: each edit goes to the caller's
 * getText callback, and the caller feeds the value back through text. A remembered hint switches
 * the label wording as focus changes. A remembered vertical position is refreshed on every layout
 * and handed to onFocused when focus arrives. The showError flag drives the field's error state,
 * the underline colour and the error message together.
 */
package com.mivazo.jetpackComponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A null text is shown as empty, and the default keyboard is numeric with a Done action that drops
 * focus and hides the keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextInputCustom(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    text: String? = "",
    unfocusedHint: String,
    focusedHint: String,
    errorMessages: String = "This field is required",
    showError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    ),
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocused: (Float) -> Unit = {},
    getText: (String) -> Unit,
) {

    // Both are read during composition because the Done action runs later, outside any composable
    // scope; the keyboard controller can be null, hence the safe call when hiding.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Plain local, not remembered state: the caller keeps the text via getText and passes it back
    var displayText = text ?: ""

    // Remembered so the label keeps its current wording across recompositions until the next focus
    // event changes it; it starts as the unfocused hint.
    val hint: MutableState<String> = remember { mutableStateOf(unfocusedHint) }
    // Holds the field's latest y position in root coordinates, in pixels, and stays 0 until the
    // first layout pass.
    val scrollOffset: MutableState<Float> = remember { mutableStateOf(0F) }


    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {state ->
                        hint.value = if (state.isFocused) {
                            // Passes the position from the most recent layout pass at the moment
                            // focus is gained; a field not yet laid out reports 0.
                            onFocused(scrollOffset.value)
                            focusedHint
                        } else if (!state.isFocused && displayText.isNotEmpty()) {
                            // An unfocused field that already holds text keeps the focused hint,
                            // so the label does not switch back over entered content; only an
                            // empty, unfocused field shows the unfocused hint.
                            focusedHint
                        } else {
                            unfocusedHint
                        }
                    }
                    .onGloballyPositioned { coordinates ->
                        scrollOffset.value = coordinates.positionInRoot().y
                    },
                value = displayText,
                onValueChange = { string ->
                    displayText = string
                    getText(displayText)
                },
                label = {
                    Text(
                        text = hint.value,
                        color = Color.Black.copy(alpha = 0.65F),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.openSans,
                        textAlign = TextAlign.Left,
                        maxLines = 1
                    )
                },
                enabled = enabled,
                readOnly = !enabled,
                textStyle = TextStyle(
                    color = Color(ColorPalette.getTextColor().toULong()), textAlign = TextAlign.Left, fontWeight = FontWeight.Medium, fontSize = 16.sp, fontFamily = FontFamilies.openSans
                ),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus(true)
                        keyboardController?.hide()
                    }
                ),
                shape = RectangleShape,
                trailingIcon = trailingIcon,
                isError = showError,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor= backgroundColor,
                    cursorColor = Color(ColorPalette.getPrimaryColor().toULong()),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // Fades between the error colour and the text colour at 65% alpha whenever showError
            // flips, rather than switching instantly.
            val underlineColor by animateColorAsState(
                if (showError) Color(ColorPalette.getErrorColor().toULong()) else Color(ColorPalette.getTextColor().toULong()).copy(alpha = 0.65F)
            )
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start){
                Spacer(modifier = Modifier.width(16.dp))
                // Weight gives this line the width left over after the two 16dp spacers, so it
                // spans the column minus equal side insets. As the only weighted child, it takes
                // all of that space whatever the 0.8 value is.
                Spacer(modifier = Modifier
                    .background(color = underlineColor)
                    .weight(0.8F)
                    .fillMaxWidth()
                    .height(2.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            // The message expands in and out with the default AnimatedVisibility transition,
            // driven only by showError; long messages are cut to two lines.
            AnimatedVisibility(
                visible = showError
            ) {
                Text(
                    text = errorMessages,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp).fillMaxWidth(),
                    color = Color(ColorPalette.getErrorColor().toULong()),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamilies.openSans,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left,
                    maxLines = 2
                )
            }

    }

}
