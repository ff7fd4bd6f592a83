/*
 * Row content for one dropdown entry that shows the quantity as medium grey text prefixed with
 * "Qty ", at 14sp across the full width with 15dp start padding. DropDownListContent creates one
 * per item and wraps it in a composable lambda.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.utilities.compose.custom.TextView

internal class QuantityItemContent(private val quantity: String) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(it: RowScope, composer: Composer, dirty: Int) {
        // Skips recomposition when nothing changed and the composer allows skipping
        if (dirty and 0b1010001 xor 0b10000 != 0 || !composer.skipping) {
            // The label matches what SelectQuantityAction reports on click, so quantity "2" both
            // shows and selects "Qty 2"; the trailing integers are the composer's change and
            // default flags for this call.
            TextView.mediumText(
                "Qty $quantity",
                Modifier.fillMaxWidth().padding(start = 15.dp),
                colorResource(R.color.grey, composer, 0),
                14.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                3120,
                64,
                65520,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
