/*
 * Registers the order detail's layout listener each time a focus event reports focus gained.
 * Events that report focus lost are ignored.
 */
package com.mivazo.myOrders.views

import androidx.compose.ui.focus.FocusState
import com.mivazo.myOrders.fragments.MyOrderDetail

class ReasonsOtherReasonFocusHandler(
    private val myOrderDetail: MyOrderDetail
) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        if (p1.isFocused) {
            myOrderDetail.registerLayoutListener()
        }
    }
}
