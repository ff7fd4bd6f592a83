/*
 * Draws one drop-down row by handing the variant, the selectedSku callback and the index to
 * ExchangeOrderComponents.SkuItemRow. When the same skip test on p3 and composer.r() used by the
 * list passes, it calls composer.z() instead.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

import com.mivazo.myOrders.replacementBeans.Varients

// Original file: com\ttdapp\myOrders\views\ExchangeOrderComponents.kt
class SkuItemContent : Function3<RowScope, Composer, Int, Unit> {
    private val varients: Varients
    private val selectedSku: (Int) -> Unit
    private val index: Int
    /**
     * Caller flags, used here only in the shifted form passed to SkuItemRow.
     */
    private val `$dirty`: Int

    constructor(
        varients: Varients,
        selectedSku: (Int) -> Unit,
        index: Int,
        `$dirty`: Int
    ) : super() {
        this.varients = varients
        this.selectedSku = selectedSku
        this.index = index
        this.`$dirty` = `$dirty`
    }

    override operator fun invoke(p1: RowScope, composer: Composer, p3: Int) {
        // Skip the content when nothing changed and the composer allows skipping
        if (((p3 and 0x51) xor 0x10) == 0 && composer.r()) {
            composer.z()
        } else {
            // The flag value is ((dirty shr 3) and 0x70) or 0x1000, which moves bits 7 to 9 into
            // bits 4 to 6; for dirty = 0x380 that gives 0x70, so 0x1070 is passed.
            ExchangeOrderComponents.SkuItemRow(
                varients,
                selectedSku,
                index,
                composer,
                ((`$dirty` shr 3) and 0x70) or 0x1000
            )
        }
    }
}
