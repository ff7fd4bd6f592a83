/*
 * Opens a modal bottom sheet, fully expanded when openToFullScreen is true and half expanded
 * otherwise, after first calling Q on the sheet state.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import com.mivazo.utilities.ExceptionLogger
import kotlin.coroutines.cancellation.CancellationException

suspend fun startCancelJourney(openToFullScreen: Boolean, bottomState: ModalBottomSheetState) {
    try {var finalState = if (openToFullScreen) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.HalfExpanded
        bottomState.Q()
        bottomState.animateTo(finalState)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
    }
}
