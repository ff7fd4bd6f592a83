/*
 * Draws a dropdown's quantity options: one DropdownMenuItem per string, labelled by
 * QuantityItemContent, with a divider between neighbours. Each click handler is a
 * SelectQuantityAction held in the composer's remembered slot, so a click collapses the shared
 * isExpanded state and reports the chosen label through selectedString.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.mivazo.utilities.compose.ComposeViewHelpers

internal class DropDownListContent(
    private val items: List<String>,
    private val isExpanded: MutableState<Boolean>,
    private val selectedString: (String) -> Unit,
    private val dirty: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(it: ColumnScope, composer: Composer, dirty1: Int) {
        // Items are drawn unless the masked change bits show no change and the composer allows
        // skipping.
        if (dirty1 and 0b1010001 xor 0b10000 != 0 || !composer.skipping) {
            items.forEachIndexed { index, item ->
                val modifier = Modifier.width(90.dp).background(Color.g())
                val contentPadding = PaddingValues(0.dp)
                // Remembered click action, recreated when one of its inputs changes
                composer.startReplaceableGroup(-3686095)
                // The action is rebuilt when isExpanded, selectedString or this item changed, so a
                // click never reports a stale label.
                val invalid = composer.changed(isExpanded) or composer.changed(selectedString) or composer.changed(item)
                var onClick = composer.rememberedValue()
                // Composer.Empty marks a slot not yet filled, as on the first composition.
                if (invalid || onClick == Composer.Empty) {
                    onClick = SelectQuantityAction(isExpanded, selectedString, item)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                DropdownMenuItem(
                    onClick as () -> Unit,
                    modifier,
                    false,
                    contentPadding,
                    null,
                    composableLambda(composer, -819900972, true, QuantityItemContent(item)),
                    composer,
                    199680,
                    20,
                )
                // Divider between items, none after the last one
                if (index != items.size - 1) {
                    // Both branches open a group under its own key, so the slot layout stays
                    // consistent whether or not a divider is emitted; with three items, indexes 0
                    // and 1 get dividers and index 2 does not.
                    composer.startReplaceableGroup(714221649)
                    ComposeViewHelpers.divider(0.0f, 0.dp, composer, 560, 1)
                } else {
                    composer.startReplaceableGroup(714221737)
                }
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
