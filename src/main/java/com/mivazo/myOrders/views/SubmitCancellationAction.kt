package com.mivazo.myOrders.views

/**
 * Starts cancellation submission through CancelOrderComponents.submitCancelOrder.
 * SetCancelOrderDetailsContent2 passes it to renderReasonCTAs.
 */
object SubmitCancellationAction : () -> Unit {
    override fun invoke() {
        CancelOrderComponents.submitCancelOrder()
    }
}
