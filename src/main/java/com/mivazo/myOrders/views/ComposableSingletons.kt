/*
 * Holds four reusable composable lambdas that draw the cancel-order labels. Each one reads the
 * shared CancelOrderComponents.myOrderDetailViewModel while it composes. It takes its text from
 * that view model's ordersDataText map and falls back to a bundled string resource when the map,
 * the text key or its ID key is absent, or when the value is empty. Text that has an ID is
 * resolved through MultiLanguageUtility.getCommonTitle with the current Context. Every replaceable
 * group opened while choosing the text is closed before or after the label is drawn, so the
 * composer's group nesting stays balanced.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

/**
 * Each property is built once by composableLambdaInstance with a fixed key, so callers reuse one
 * lambda instance; the Function3 lambdas take a RowScope argument that they ignore.
 */
internal object ComposableSingletons {
    val cancelOrderText: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -985557922,
            false
        ) { _: RowScope, composer: Composer, i: Int ->
            if ((i and 81) xor 16 != 0 || !composer.skipping) {
                // The view model comes from the CancelOrderComponents holder rather than from a
                // parameter, so what this lambda shows depends on that holder's current view
                // model.
                val context = CancelOrderComponents.myOrderDetailViewModel
                // While isCancelOptionNow is set, a 24 dp spinner with a 2 dp stroke replaces the
                // label; the two branches use different group keys, so switching between them
                // swaps the group rather than reusing it.
                if (context.isCancelOptionNow) {
                    composer.startReplaceableGroup(-240206122)
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.Companion.g(),
                        strokeWidth = 2.dp,
                        composer,
                        390,
                        0
                    )
                    composer.endReplaceableGroup()
                } else {
                    // Outer group for the label branch; it stays open through text selection and
                    // mediumText and is closed last, after the inner text group.
                    composer.startReplaceableGroup(-240205811)
                    // Example: with ordersDataText = {cancelOrder=Cancel, cancelOrderID=c1} the
                    // label comes from getCommonTitle(context, "Cancel", "c1"); if cancelOrderID
                    // is missing, cancelOrder is missing, the map is null, or isEmptyString
                    // reports the value empty, R.string.cancel_order is used.
                    val stringResource = if (context.ordersDataText != null && context.ordersDataText.containsKey("cancelOrder")) {
                        // Concatenating onto an empty string hands isEmptyString a String whatever
                        // type the map value has.
                        if (ViewUtils.isEmptyString("" + context.ordersDataText["cancelOrder"])) {
                            // All three resource fallbacks open a group with the same key, so the
                            // composer sees them as one group; only the getCommonTitle path uses a
                            // different key.
                            composer.startReplaceableGroup(-240204713)
                            stringResource(
                                id = R.string.cancel_order, composer, 0
                            )
                        } else {
                            if (context.ordersDataText.containsKey("cancelOrderID")) {
                                composer.startReplaceableGroup(-240205200)
                                // Needs an Android Context, which is read from LocalContext; a
                                // null ID entry becomes an empty string.
                                MultiLanguageUtility.getCommonTitle(
                                    composer.consume(LocalContext)!!,
                                    context.ordersDataText["cancelOrder"],
                                    context.ordersDataText["cancelOrderID"]
                                        ?: ""
                                )
                            } else {
                                composer.startReplaceableGroup(-240204713)
                                stringResource(
                                    id = R.string.cancel_order, composer, 0
                                )
                            }
                        }
                    } else {
                        composer.startReplaceableGroup(-240204713)
                        stringResource(
                            id = R.string.cancel_order,
                            composer,
                            0
                        )
                    }
                    // Closes whichever inner group the chosen branch opened; each path opens
                    // exactly one, so this single call keeps the nesting balanced.
                    composer.endReplaceableGroup()
                    // Drawn in white at 16 sp, with the other styling arguments passed as null or
                    // zero.
                    TextView.instance.mediumText(
                        text = stringResource,
                        modifier = null,
                        color = colorResource(
                            R.color.white,
                            composer,
                            0
                        ),
                        fontSize = 16.sp,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        maxChar = null,
                        tvSize = null,
                        composer,
                        3072,
                        64,
                        65522
                    )
                    // Closes the outer label group opened before text selection.
                    composer.endReplaceableGroup()
                }
            } else {
                // Reached only when the composer is skipping and the incoming flags report no
                // change, so the earlier output is kept.
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same structure as cancelOrderText, using the confCancelOrder and confCancelOrderID keys with
     * R.string.conf_cancel_item as the fallback; keep the two in step when changing either one's
     * branching.
     */
    val confCancelOrderText: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -985555272,
            false
        ) { _: RowScope, composer: Composer, i: Int ->
            if ((i and 81) xor 16 != 0 || !composer.skipping) {
                val context = CancelOrderComponents.myOrderDetailViewModel
                if (context.isCancelOptionNow) {
                    composer.startReplaceableGroup(-745761965)
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.Companion.g(),
                        strokeWidth = 2.dp,
                        composer,
                        390,
                        0
                    )
                    composer.endReplaceableGroup()
                } else {
                    // Outer label group, closed after mediumText; the inner text group is closed
                    // before it.
                    composer.startReplaceableGroup(-745761654)
                    val stringResource = if (context.ordersDataText != null && context.ordersDataText.containsKey("confCancelOrder")) {
                        if (ViewUtils.isEmptyString("" + context.ordersDataText["confCancelOrder"])) {
                            composer.startReplaceableGroup(-745760536)
                            stringResource(
                                id = R.string.conf_cancel_item, composer, 0
                            )
                        } else {
                            if (context.ordersDataText.containsKey("confCancelOrderID")) {
                                composer.startReplaceableGroup(-745761031)
                                // The Context is read from LocalContext, and a null
                                // confCancelOrderID entry is replaced by an empty string.
                                MultiLanguageUtility.getCommonTitle(
                                    composer.consume(
                                        LocalContext
                                    )!!,
                                    context.ordersDataText["confCancelOrder"],
                                    context.ordersDataText["confCancelOrderID"]
                                        ?: ""
                                )
                            } else {
                                composer.startReplaceableGroup(-745760536)
                                stringResource(
                                    id = R.string.conf_cancel_item, composer, 0
                                )
                            }
                        }
                    } else {
                        composer.startReplaceableGroup(-745760536)
                        stringResource(
                            id = R.string.conf_cancel_item,
                            composer,
                            0
                        )
                    }
                    // Closes the single inner group opened by whichever text branch ran.
                    composer.endReplaceableGroup()
                    TextView.instance.mediumText(
                        text = stringResource,
                        modifier = null,
                        color = colorResource(
                            R.color.white,
                            composer,
                            0
                        ),
                        fontSize = 16.sp,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        maxChar = null,
                        tvSize = null,
                        composer,
                        3072,
                        64,
                        65522
                    )
                    composer.endReplaceableGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
    /**
     * Unlike the RowScope lambdas, this one takes no receiver, has no loading branch and draws
     * with the material Text composable, passing zero or null in place of colour, size and style.
     */
    val writeSomethingText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -985545365,
            false
        ) { composer: Composer, i: Int ->
            if ((i and 11) xor 2 != 0 || !composer.skipping) {
                val context = CancelOrderComponents.myOrderDetailViewModel
                // Example: with ordersDataText = {writeSomething=Note} and no writeSomethingID,
                // the ID check fails and the bundled write_something string is used even though a
                // value was supplied.
                val stringResource = if (context.ordersDataText != null && context.ordersDataText.containsKey("writeSomething")) {
                    if (ViewUtils.isEmptyString("" + context.ordersDataText["writeSomething"])) {
                        composer.startReplaceableGroup(770899192)
                        stringResource(
                            id = R.string.write_something, composer, 0
                        )
                    } else {
                        if (context.ordersDataText.containsKey("writeSomethingID")) {
                            composer.startReplaceableGroup(770898900)
                            MultiLanguageUtility.getCommonTitle(
                                composer.consume(LocalContext)!!,
                                context.ordersDataText["writeSomething"],
                                context.ordersDataText["writeSomethingID"]
                                    ?: ""
                            )
                        } else {
                            composer.startReplaceableGroup(770899192)
                            stringResource(
                                id = R.string.write_something, composer, 0
                            )
                        }
                    }
                } else {
                    composer.startReplaceableGroup(770899192)
                    stringResource(
                        id = R.string.write_something,
                        composer,
                        0
                    )
                }
                // There is no outer group in this lambda, so this one end call closes the only
                // group that was opened.
                composer.endReplaceableGroup()
                Text(
                    text = stringResource,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer,
                    0,
                    64,
                    65534
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Label for declining the cancel; it has no loading branch and is drawn in
     * R.color.blue_bnb_text at 16 sp, aligned by TextAlign.Companion.a().
     */
    val dontCancelText: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -985551510,
            false
        ) { _: RowScope, composer: Composer, i: Int ->
            if ((i and 81) xor 16 != 0 || !composer.skipping) {
                val context = CancelOrderComponents.myOrderDetailViewModel
                // With a null ordersDataText the first check fails at once and
                // R.string.dont_cancel is used, so getCommonTitle is never reached.
                val stringResource = if (context.ordersDataText != null && context.ordersDataText.containsKey("dontCancel")) {
                    if (ViewUtils.isEmptyString("" + context.ordersDataText["dontCancel"])) {
                        composer.startReplaceableGroup(265351162)
                        stringResource(
                            id = R.string.dont_cancel, composer, 0
                        )
                    } else {
                        if (context.ordersDataText.containsKey("dontCancelID")) {
                            composer.startReplaceableGroup(265350705)
                            MultiLanguageUtility.getCommonTitle(
                                composer.consume(LocalContext)!!,
                                context.ordersDataText["dontCancel"],
                                context.ordersDataText["dontCancelID"]
                                    ?: ""
                            )
                        } else {
                            composer.startReplaceableGroup(265351162)
                            stringResource(
                                id = R.string.dont_cancel, composer, 0
                            )
                        }
                    }
                } else {
                    composer.startReplaceableGroup(265351162)
                    stringResource(
                        id = R.string.dont_cancel, composer, 0
                    )
                }
                // Closes the inner text group; as there is no outer group, this is the only end
                // call in the body.
                composer.endReplaceableGroup()
                TextView.instance.mediumText(
                    text = stringResource,
                    modifier = null,
                    color = colorResource(
                        R.color.blue_bnb_text,
                        composer,
                        0
                    ),
                    fontSize = 16.sp,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlign.Companion.a(),
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    maxChar = null,
                    tvSize = null,
                    composer,
                    1073744896,
                    64,
                    65010
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
