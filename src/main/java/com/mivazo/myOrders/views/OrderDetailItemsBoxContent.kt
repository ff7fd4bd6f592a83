/*
 * Lays out the order's item rows in a column. It reads the order details from
 * MyOrderDetailsComponents on every run. For each item it emits a row through orderDetailItem,
 * passing the item's zero-based index, the activity, the coroutine scope and the bottom sheet
 * state. Directly under a row it adds a refund help bar when that item has refund text. When there
 * are no order details or the item list is empty, it emits only an empty column.
 */
package com.mivazo.myOrders.views

import android.graphics.Color

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.b_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.e_2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.o0
import androidx.compose.ui.a
import androidx.compose.ui.d_2
import androidx.compose.ui.graphics.a0
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.g_2

import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.ViewUtils

import kotlinx.coroutines.CoroutineScope

internal class OrderDetailItemsBoxContent(
    private val activity: DashboardActivity,
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int
) : Function2<f_2, Int, Unit> {
    override fun invoke(composer: f_2, changed: Int) {
        // Draws unless changed masked with 0x000B equals exactly 0x0002 and composer.r() is true;
        // e.g. changed = 0x2 gives 0 and defers to composer.r().
        if (changed and 0x000B xor 0x0002 != 0 || !composer.r()) {
            // Expanded Column: measure policy, layout node setup, then the content group
            composer.e(-1113031299)
            val modifier = d_2.d
            val measurePolicy = ColumnKt.a(b_2.a_4.f(), a.a_4.k(), composer, 0)
            composer.e(1376089335)
            val density: androidx.compose.ui.unit.d_2 = composer.A(CompositionLocalsKt.e())
            val layoutDirection: LayoutDirection = composer.A(CompositionLocalsKt.i())
            val uiNode = ComposeUiNode.h
            val factory = uiNode.a()
            val materializer = LayoutKt.a(modifier)
            if (composer.t() !is androidx.compose.runtime.d_2<*>) {
                e_2.c()
            }
            composer.q()
            if (composer.l()) {
                composer.w(factory)
            } else {
                composer.E()
            }
            composer.s()
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, uiNode.d())
            Updater.c(updater, density, uiNode.b())
            Updater.c(updater, layoutDirection, uiNode.c())
            composer.h()
            materializer.invoke(o0.a(o0.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(276693241)
            val components = MyOrderDetailsComponents
            // Each getOrderDetails() call reads the current value again; the !! is reached only
            // after itemDetails was found non-null.
            if (components.getOrderDetails() != null &&
                components.getOrderDetails()?.itemDetails != null &&
                components.getOrderDetails()?.itemDetails?.size!! > 0
            ) {
                composer.e(-1043741375)
                val itemDetails = components.getOrderDetails()?.itemDetails
                if (itemDetails == null) {
                    composer.e(2003757263)
                } else {
                    composer.e(-1043741326)
                    // index starts at 0 and goes up by one per item, so the third item gets index
                    // 2.
                    var index = 0
                    for (detail in itemDetails) {
                        // The flags move bits 7 to 9 of dirty into bits 13 to 15 and add the fixed
                        // bits 0x41048. For example, dirty = 0x380 becomes 0xE000, and with
                        // 0x41048 that gives 0x4F048.
                        components.orderDetailItem(activity, detail, index, coroutineScope, bottomState, composer, 0xe000 and (dirty shl 6) or 0x41048)
                        if (!ViewUtils.isEmptyString(detail.itemLevelRefundText.text)) {
                            composer.e(-723776044)
                            // Color.parseColor throws IllegalArgumentException when colorCode is
                            // not a colour string it can parse.
                            val textColor = a0.b(Color.parseColor(detail.itemLevelRefundText.colorCode))
                            val backgroundColor = androidx.compose.ui.j.b_2.a(R.color.refunds_help_bg_color, composer, 0)
                            val text = detail.itemLevelRefundText.text
                            val padding = PaddingKt.e(0f, 0f, 0f, g_2.f(16), 7, null)
                            CommonComponents.helpBar(text, backgroundColor, textColor, 3, padding, composer, 27648, 0)
                        } else {
                            composer.e(-723775387)
                        }
                        composer.K()
                        index++
                    }
                }
                composer.K()
            } else {
                composer.e(-1043740400)
            }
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
