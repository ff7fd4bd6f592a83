/*
 * Draws the label of one quantity dropdown item as row content for a Compose lambda. It shows "Qty
 * " followed by the item text, as grey medium text at 14sp, filling the width with 15dp of start
 * padding.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.utilities.compose.custom.TextView

class DropDownItemLabel(
    private val it: String
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // When the changed flags pass this check and the composer reports that it is skipping, the
        // whole label is skipped, so an unchanged item keeps its earlier output.
        if ((p3 and 81 xor 16) == 0 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // DropDownItemClick builds the same string, so the label shown matches the value
            // reported on selection.
            val text = "Qty $it"
            TextView.instance.mediumText(
                text,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                colorResource(R.color.grey),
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
                p2,
                3120,
                64,
                65520
            )
        }
    }
}
