package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState

import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object CancelOrderComponents {

    /**
     * Must be assigned before closeCancelBox runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: DashboardActivity

    /**
     * This method used to close Bottom Sheet Dialog
     */

    fun closeCancelBox(
        scope: CoroutineScope,
        bottomState: ModalBottomSheetState
    ) {
        scope.launch {
            // The keyboard is hidden before the sheet is acted on.
            AppUtils.hideKeyboard(mActivity)
            bottomState.N()
        }
    }
}
