/*
 * Shows the refund timeline message as grey 14 sp medium text that fills the width, with 16 dp
 * below it, inside a lazy list item.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.utilities.compose.custom.TextView

@Composable
internal fun LazyItemScope.RefundTimelineText(
    fragment: AddAccountDetailsFragment,
    greyColor: Color,
) {
    // The text comes from the fragment's getLocalizedString, called with the two string keys and
    // R.string.refund_timeline.
    TextView.mediumText(
        text = fragment.getLocalizedString(
            "refundTimeline", "refundTimelineID",
            R.string.refund_timeline
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        color = greyColor,
        fontSize = 14.sp
    )
}
