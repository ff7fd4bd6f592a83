/*
 * Builds content for a ColumnScope slot: a layout node measured with the policy from BoxKt.i,
 * whose modifier takes myOrderDetailViewModel.getRatingValue() as a float, holding at most one of
 * four views picked from view model flags. Once orderDetailApiCalled is non-empty, cancelOrderFlag
 * is tested first, then secondaryFlag alone selects setReturnOrderDetails, quaternaryFlag alone
 * setExchangeOrderDetails, and tertiaryFlag the confirmation details. The node set-up and trailing
 * composer calls follow the same sequence as SetMyOrderDetailsBody.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt

import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.AppUtils

import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class SetMyOrderDetailsSheetContent(private val myOrderDetailViewModel : MyOrderDetailViewModel, private val orderDetailApiCalled: String, private val coroutineScope: CoroutineScope, private val bottomState: ModalBottomSheetState, private val mActivity: DashboardActivity, private val listState: LazyListState, private val myOrderDetail: MyOrderDetail, private val dirty: Int) : Function3<ColumnScope, Composer, Int, Unit> {

    override operator fun invoke(
        sheetScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the composer reports nothing changed
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            // The rating value is read from getRatingValue().value and converted with toFloat()
            // every time this block runs, before it reaches SizeKt.i.
            val modifier = SizeKt
                .i(
                    SizeKt.n(
                        Modifier,
                        0.0f,
                        1, null
                    ), myOrderDetailViewModel.getRatingValue().value.toFloat()
                )
            composer.e(-1990474327)
            val measurePolicy = BoxKt.i(Alignment.Companion.o(), false, composer, 0)
            composer.e(1376089335)
            val density = composer.A(CompositionLocalsKt.e())
            val layoutDirection = composer.A(CompositionLocalsKt.i())
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.a()
            val materializer = LayoutKt.a(modifier)
            // Box layout node: create or reuse it, then apply measure policy, density and direction
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.q()
            if (composer.l()) {
                composer.w(factory)
            } else {
                composer.E()
            }
            composer.s()
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.d())
            Updater.c(updater, density, nodeCompanion.b())
            Updater.c(updater, layoutDirection, nodeCompanion.c())
            composer.h()
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(-1253629305)
            // With an empty status no flag is read, and only composer.e(773703516) runs in the
            // outer else.
            if (!AppUtils.isNullOrEmpty(orderDetailApiCalled)) {
                composer.e(773701602)
                // Compared to true, so a null or false value falls through; since it is tested
                // first, it takes this branch even when other flags are set.
                if (myOrderDetailViewModel.cancelOrderFlag.value == true) {
                    composer.e(773701683)
                    // The final argument is (0x241048 or ((dirty shr 3) and 0x380)) or (0xe000 and
                    // (dirty shl 6)): dirty = 0x380 gives 0x24F048 and dirty = 0x1C00 gives
                    // 0x2413C8. The return and exchange calls use the same formula.
                    CancelOrderComponents
                        .instance.SetCancelOrderDetails(
                        myOrderDetailViewModel,
                        coroutineScope,
                        bottomState,
                        mActivity,
                        listState,
                        myOrderDetail,
                        composer,
                        0x241048 or (dirty shr 3 and 0x380) or (0xe000 and (dirty shl 6))
                    )
                } else if (myOrderDetailViewModel.secondaryFlag.value && !myOrderDetailViewModel.quaternaryFlag.value) {
                    // Return and exchange exclude each other: with secondaryFlag and
                    // quaternaryFlag both true, neither branch matches and control goes on to the
                    // tertiaryFlag check.
                    composer.e(773702199)
                    ReturnOrderComponents.instance.setReturnOrderDetails(
                        myOrderDetailViewModel,
                        coroutineScope,
                        bottomState,
                        mActivity,
                        listState,
                        myOrderDetail,
                        composer,
                        0x241048 or (dirty shr 3 and 0x380) or (0xe000 and (dirty shl 6))
                    )
                } else if (myOrderDetailViewModel.quaternaryFlag.value && !myOrderDetailViewModel.secondaryFlag.value) {
                    composer.e(773702715)
                    ExchangeOrderComponents.instance.setExchangeOrderDetails(
                        myOrderDetailViewModel,
                        coroutineScope,
                        bottomState,
                        mActivity,
                        listState,
                        myOrderDetail,
                        composer,
                        0x241048 or (dirty shr 3 and 0x380) or (0xe000 and (dirty shl 6))
                    )
                } else if (myOrderDetailViewModel.tertiaryFlag.value) {
                    composer.e(773703193)
                    // Takes fewer arguments than the other three calls, and its final integer uses
                    // the same formula as OrderDetailItemsItem: ((dirty shr 3) and 0x380) or
                    // 0x1048.
                    ReturnOrExhangeConfirmationComponents.instance.setCancelOrReturnConfDetails(
                        myOrderDetailViewModel,
                        coroutineScope,bottomState,
                        composer,
                        (dirty shr 3 and 0x380) or 0x1048
                    )
                } else {
                    // Reached when cancelOrderFlag is not true, secondaryFlag and quaternaryFlag
                    // are not exactly one true, and tertiaryFlag is false.
                    composer.e(773703494)
                }
                // This composer.K follows whichever single inner composer.e ran; each inner
                // branch, the empty one included, makes exactly one.
                composer.K()
            } else {
                composer.e(773703516)
            }
            // On each path, composer.e has been called five more times than composer.K up to this
            // point, and five composer.K calls follow here, with composer.L after the third.
            composer.K()
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
        } else {
            composer.z()
        }
    }
}
