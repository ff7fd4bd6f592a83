/*
 * Builds the contents of the quantity dropdown menu with one DropdownMenuItem for each string in
 * the list. Each item gets a remembered DropDownItemClick, which collapses the menu and reports
 * the choice, and a DropDownItemLabel that draws the same "Qty" text. Vertical spacers separate
 * the items, so n items produce n-1 spacers.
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

class DropDownListContent(
    private val list: List<String>,
    private val isExpanded: MutableState<Boolean>,
    private val selectedString: (String) -> Unit,
    private val dirty: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Skips the whole menu body when the changed flags and the composer both allow it.
        if ((p3 and 81 xor 16) == 0 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val list = list
            val isExpanded = isExpanded
            val selectedString = selectedString
            list.forEachIndexed { index, it ->
                // Reuse the click handler across recompositions unless one of its inputs changed
                p2.startReplaceableGroup(-3686095)
                val changed = p2.changed(isExpanded) or p2.changed(selectedString) or p2.changed(it)
                var onClick = p2.rememberedValue()
                // Composer.Empty means nothing has been remembered yet in this group, as on first
                // composition, so a handler is created even if no input changed.
                if (changed || onClick == Composer.Empty) {
                    onClick = DropDownItemClick(
                        isExpanded,
                        selectedString,
                        it
                    )
                    p2.updateRememberedValue(onClick)
                }
                p2.endReplaceableGroup()
                DropdownMenuItem(
                    onClick as () -> Unit,
                    Modifier
                        .width(90.dp)
                        .background(Color.Companion.g()),
                    false,
                    PaddingValues(0.dp),
                    null,
                    composableLambda(
                        p2,
                        -819900430,
                        true,
                        DropDownItemLabel(it)
                    ),
                    p2,
                    199680,
                    20
                )
                // Only items before the last one get a spacer: with three items, indices 0 and 1
                // get one and index 2 does not.
                if (index != list.size -
                    1
                ) {
                    p2.startReplaceableGroup(-1217564823)
                    ComposeViewHelpers.instance.verticalSpacer(
                        0.0f,
                        0.dp,
                        p2,
                        560,
                        1
                    )
                } else {
                    // Opens an empty group so that both branches start exactly one group, matching
                    // the single endReplaceableGroup below.
                    p2.startReplaceableGroup(-1217564735)
                }
                p2.endReplaceableGroup()
            }
        }
    }
}
