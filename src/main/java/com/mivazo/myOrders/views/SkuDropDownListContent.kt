/*
 * Renders the body of a SKU drop-down. Each variant in the list becomes a DropdownMenuItem whose
 * row is drawn by SkuItemContent and whose click handler is a SkuItemClick. That handler sets
 * isExpanded to false and reports the item's index. After the last item,
 * ExchangeOrderComponents.SkuListFooter is drawn. The $dirty flags received at construction go
 * whole to each row and are shifted for the footer call.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.n
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.mivazo.myOrders.replacementBeans.Varients

// Original file: com\ttdapp\myOrders\views\ExchangeOrderComponents.kt
class SkuDropDownListContent : Function3<ColumnScope, Composer, Int, Unit> {
    private val list: List<Varients>?
    private val isExpanded: MutableState<Boolean>
    private val selectedSku: (Int) -> Unit
    /**
     * Caller's flag bits: passed unchanged to every SkuItemContent and shifted before the footer
     * call.
     */
    private val `$dirty`: Int

    constructor(
        list: List<Varients>?,
        isExpanded: MutableState<Boolean>,
        selectedSku: (Int) -> Unit,
        `$dirty`: Int
    ) : super() {
        this.list = list
        this.isExpanded = isExpanded
        this.selectedSku = selectedSku
        this.`$dirty` = `$dirty`
    }

    override operator fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {
        // Skip the content when nothing changed and the composer allows skipping
        if (((p3 and 0x51) xor 0x10) == 0 && composer.r()) {
            composer.z()
        } else {
            // A null list draws no items and no footer, and goes straight to the final
            // composer.K() call.
            if (list == null) {
                composer.e(1401593776)
            } else {
                composer.e(-1478807951)
                // index is the variant's position in the list and is the value selectedSku
                // receives when this item is tapped.
                list.forEachIndexed { index, varients ->
                    val modifier = Modifier.n().background(Color.g())
                    val padding = PaddingValues(0.dp)
                    composer.e(-3686095)
                    // isExpanded, selectedSku and index are the handler's only inputs, so these
                    // three N results decide whether a new SkuItemClick replaces the stored one.
                    val changed = composer.N(isExpanded) or composer.N(selectedSku)
                    val changedAll = composer.N(index as Any?) or changed
                    // Reuse the remembered click handler unless one of its inputs changed
                    var onClick = composer.f()
                    if (changedAll || onClick === Composer.Companion.a()) {
                        onClick = SkuItemClick(isExpanded, selectedSku, index)
                        composer.G(onClick)
                    }
                    composer.K()
                    @Suppress("UNCHECKED_CAST")
                    DropdownMenuItem(
                        onClick as () -> Unit,
                        modifier,
                        false,
                        padding,
                        null,
                        composableLambda(
                            composer,
                            -819917390,
                            true,
                            SkuItemContent(varients, selectedSku, index, `$dirty`)
                        ) as (RowScope, Composer, Int) -> Unit,
                        composer,
                        199680,
                        20
                    )
                    // The footer follows only the last variant, so with three variants it comes
                    // after index 2, and an empty list gets none.
                    if (index == list.size - 1) {
                        composer.e(-991772107)
                        // The flag value is ((dirty shr 6) and 0xe) or 0x40; for dirty = 0x380,
                        // shr 6 gives 0xe, which stays 0xe after the mask and becomes 0x4e.
                        ExchangeOrderComponents.SkuListFooter(
                            selectedSku,
                            composer,
                            ((`$dirty` shr 6) and 0xe) or 0x40
                        )
                    } else {
                        composer.e(-991772033)
                    }
                    composer.K()
                }
            }
            composer.K()
        }
    }
}
