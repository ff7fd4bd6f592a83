/*
 * Click handler for the first call-to-action on the order detail screen. On each click it sets the
 * shared view model's CTA-clicked and deliverable flags, then branches on the task string in
 * firstCtaTask, compared case-insensitively. A cancel task starts the cancel journey and opens the
 * bottom sheet, while a reorder or retry task loads item quantities from the CTA held in firstCta.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState

import com.mivazo.bean.CommonBean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 internal class FirstCtaAction(
    private val firstCtaTask: Ref.ObjectRef<String?>,
    private val coroutineScope: CoroutineScope,
    private val firstCta: Ref.ObjectRef<CommonBean?>,
    private val bottomState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        val myOrderDetailViewModel = MyOrderDetailsComponents.getMyOrderDetailViewModel()
        myOrderDetailViewModel.isCtaClicked.value = true
        myOrderDetailViewModel.isDeliverable.value = true
        // Both flags above are set even when the task is null, empty or matches neither branch.
        if (!firstCtaTask.element.isNullOrEmpty()) {
            if (firstCtaTask.element.equals("cancelOrderCta", ignoreCase = true)) {
                MyOrderDetailsComponents.startCancelJourney()
                if (myOrderDetailViewModel.ratingValue.value != 1f) {
                    myOrderDetailViewModel.ratingValue.value = 1f
                }
                // show suspends, so it runs in a coroutine on coroutineScope; the sheet skips its
                // half-expanded state (MyOrderDetail), so show() expands it.
                coroutineScope.launch {
                    bottomState.show()
                }
            } else if (firstCtaTask.element.equals("reorderCta", ignoreCase = true) ||
                firstCtaTask.element.equals("retryCta", ignoreCase = true)
            ) {
                // firstCta.element must be non-null for these tasks, or the !! throws.
                MyOrderDetailsComponents.loadItemQuantitiesFrom(firstCta.element!!)
            }
        }
    }

}
