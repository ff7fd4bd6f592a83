/*
 * Focus callback for the other-reason field that calls registerLayoutListener on the order detail
 * whenever focus is gained; losing focus does nothing.
 */
package com.mivazo.myOrders.views

import androidx.compose.ui.focus.FocusState

import com.mivazo.myOrders.fragments.MyOrderDetail

internal class OtherReasonFocusHandler(private val myOrderDetail: MyOrderDetail) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            myOrderDetail.registerLayoutListener()
        }
    }
}
