package com.mivazo.myOrders.interfaces

import com.mivazo.myOrders.beans.Refund

/**
 * Calls from the refunds list to the screen holding it.
 */
interface RefundsCallback {

    fun setRefundsLoading(merge: Boolean = true)

    fun onNextItemLoad() = setRefundsLoading(true)

    fun formatRefundMessage(string: String?, str: String?): String?

    fun onRefundReceived(refund: Refund)
}
