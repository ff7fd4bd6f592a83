/*
 * Lays out the order detail screen body for a PaddingValues slot: a layout node measured with the
 * policy from BoxKt.i, whose modifier comes from SizeKt.n and BackgroundKt.b with R.color.white,
 * holding one view chosen by the status string orderDetailApiCalled. An empty status shows
 * CommonComponents' Loader, the success status builds the LazyDslKt.a list with rows from
 * OrderDetailsLazyColumn, and "failure" shows OrderDetailsErrorView with filterCallback. The other
 * constructor values are only forwarded into the list rows.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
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
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.unit.Dp

import com.mivazo.R
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.utilities.AppUtils

import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class SetMyOrderDetailsBody(private val orderDetailApiCalled: String, private val filterCallback: OrdersAndRefundsFilterCallback, private val dirty: Int,
                                     private val dividerColor: Long, private val myOrderDetail: MyOrderDetail, private val mActivity: DashboardActivity,
                                     private val coroutineScope: CoroutineScope, private val bottomState: ModalBottomSheetState) : Function3<PaddingValues, Composer, Int, Unit> {

    override operator fun invoke(
        it: PaddingValues,composer: Composer,changed: Int
    ) {
        // Skip when the composer reports nothing changed
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            val modifier = BackgroundKt.b(
                SizeKt.n(
                    Modifier,
                    0.0f,
                    1, null
                ),
                ColorResources_androidKt.a(R.color.white, composer, 0), null, 2, null
            )
            composer.e(-1990474327)
            // measurePolicy, density and layoutDirection are read before the node calls because
            // they reach the node only through the Updater.c calls further down.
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
            // The factory from nodeCompanion.a() is used only when composer.l() is true, in
            // composer.w; otherwise composer.E() runs instead.
            if (composer.l()) {
                composer.w(factory)
            } else {
                composer.E()
            }
            composer.s()
            val updater = Updater.a(composer)
            // Each value goes with its own nodeCompanion member: measurePolicy with d(), density
            // with b() and layoutDirection with c().
            Updater.c(updater, measurePolicy, nodeCompanion.d())
            Updater.c(updater, density, nodeCompanion.b())
            Updater.c(updater, layoutDirection, nodeCompanion.c())
            composer.h()
            // The modifier built at the top reaches the node only here, after composer.h(),
            // through the materializer from LayoutKt.a.
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(-1253629305)
            // The empty check runs first, so an empty status never reaches the equals comparisons
            // below.
            if (AppUtils.isNullOrEmpty(orderDetailApiCalled)) {
                composer.e(-1712679553)
                CommonComponents.instance.Loader(composer, 0)
            } else if (orderDetailApiCalled
                    .equals(
                            JioMartCoroutinesUtils.instance.successStatus,
                            true
                    )
            ) {
                // Matched ignoring case, so a status that differs from successStatus only in
                // letter case also builds the list.
                composer.e(-1712679279)
                // OrderDetailsLazyColumn receives dividerColor, myOrderDetail, mActivity,
                // coroutineScope, bottomState and dirty unchanged; the 56 dp value is the fourth
                // float given to PaddingKt.o.
                LazyDslKt.a(
                    SizeKt
                        .y(
                            PaddingKt.o(
                                SizeKt
                                    .l(
                                Modifier,
                                0.0f,
                                1, null
                            ),
                        0.0f,
                        0.0f,
                        0.0f,
                        Dp.f(56f), 7, null
                    ),
                            Alignment.Companion.m(), false, 2, null
                        ),
                    null, null, false, null, null, null,
                    OrderDetailsLazyColumn(dividerColor, myOrderDetail, mActivity, coroutineScope, bottomState, dirty),
                    composer, 0, 126
                )
            } else if (orderDetailApiCalled
                    .equals(
                            "failure",
                            true
                    )
            ) {
                // Also ignoring case, so "Failure" or "FAILURE" land here too.
                composer.e(-1712677800)
                // The final argument is ((dirty shr 15) and 0xe) or 0x40, so dirty = 0x70000 gives
                // 0xE and 0x4E is passed.
                MyOrderDetailsComponents.instance.OrderDetailsErrorView(
                    filterCallback,
                    composer,
                    (dirty shr 15 and 0xe) or 0x40
                )
            } else {
                // Any other status takes this branch and adds nothing inside the node, though
                // composer.e is still called, so every branch makes exactly one such call.
                composer.e(-1712677689)
            }
            // Five composer.e calls were made above on every path, and five composer.K calls
            // follow here, with one composer.L after the third.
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
