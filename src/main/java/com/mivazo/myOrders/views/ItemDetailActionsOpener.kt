/*
 * Wraps one item, a coroutine scope and a bottom-sheet state as a no-argument callback. Calling it
 * passes all three to MyOrderDetailsComponents.setupItemActionsFrom.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import com.mivazo.myOrders.orderDetailBeans.ItemDetail
import kotlinx.coroutines.CoroutineScope

class ItemDetailActionsOpener constructor(
    private val itemDetail: ItemDetail,
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState
) : Function0<Unit> {
    override operator fun invoke() =
        MyOrderDetailsComponents.setupItemActionsFrom(itemDetail, coroutineScope, bottomState)
}
