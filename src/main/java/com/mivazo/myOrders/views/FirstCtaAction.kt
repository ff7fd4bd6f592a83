package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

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
        // Both flags are set on every click, before the task check, even when the task is empty or
        // unknown.
        myOrderDetailViewModel.getCtaClicked().value = true
        myOrderDetailViewModel.getDeliverable().value = true
        if (!firstCtaTask.element.isNullOrEmpty()) {
            // Task names match case-insensitively; any other value only sets the flags above.
            if (firstCtaTask.element.equals("cancelOrderCta", ignoreCase = true)) {
                if (myOrderDetailViewModel.getRatingValue().value != 1f) {
                    myOrderDetailViewModel.getRatingValue().value = 1f
                }
                // animateTo suspends, so it runs in a coroutine on coroutineScope.
                coroutineScope.launch {
                    bottomState.animateTo(ModalBottomSheetValue.Expanded)
                }
            } else if (firstCtaTask.element.equals("reorderCta", ignoreCase = true) ||
                firstCtaTask.element.equals("retryCta", ignoreCase = true)
            ) {
                // firstCta.element must be non-null for reorder and retry, or the !! throws
                // NullPointerException.
                MyOrderDetailsComponents.loadItemQuantitiesFrom(firstCta.element!!)
            }
        }
    }

}
