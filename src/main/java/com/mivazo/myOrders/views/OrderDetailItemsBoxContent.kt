package com.mivazo.myOrders.views

import android.graphics.Color

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o0
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppUtils

import kotlinx.coroutines.CoroutineScope

/**
 * Column content for the order items: one orderDetailItem per entry of
 * getOrderDetails().itemDetails, each followed by a refund help bar when that item has refund
 * text.
 */
internal class OrderDetailItemsBoxContent(
    private val activity: DashboardActivity,
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Infix calls bind before !=, so this is ((changed and 0xB) xor 0x2) != 0. With changed =
        // 2 it is 0 and the body runs only if composer.skipping is false; with changed = 0 it is 2 and
        // the body always runs.
        if (changed and 0x000B xor 0x0002 != 0 || !composer.skipping) {
            // Expanded Column: measure policy, layout node setup, then the content group
            composer.startReplaceableGroup(-1113031299)
            val modifier = Modifier
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(1376089335)
            val density: androidx.compose.ui.unit.Density = composer.consume(LocalDensity)
            val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val uiNode = ComposeUiNode.h
            val factory = uiNode.a()
            val materializer = LayoutKt.materializerOf(modifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater(composer)
            Updater.set(updater, measurePolicy, uiNode.d())
            Updater.set(updater, density, uiNode.b())
            Updater.set(updater, layoutDirection, uiNode.c())
            composer.enableReusing()
            materializer.invoke(o0.a(o0.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(276693241)
            val components = MyOrderDetailsComponents
            // The && chain short-circuits, so the !! on size is reached only after both null
            // checks; an empty list takes the else branch and renders no items.
            if (components.getOrderDetails() != null &&
                components.getOrderDetails()?.itemDetails != null &&
                components.getOrderDetails()?.itemDetails?.size!! > 0
            ) {
                composer.startReplaceableGroup(-1043741375)
                val itemDetails = components.getOrderDetails()?.itemDetails
                if (itemDetails == null) {
                    composer.startReplaceableGroup(2003757263)
                } else {
                    composer.startReplaceableGroup(-1043741326)
                    var index = 0
                    for (detail in itemDetails) {
                        // Only bits 7 to 9 of dirty survive, moved to bits 13 to 15: dirty = 0x380
                        // gives 0xE000, and or 0x41048 makes 0x4F048.
                        components.orderDetailItem(activity, detail, index, coroutineScope, bottomState, composer, 0xe000 and (dirty shl 6) or 0x41048)
                        if (!AppUtils.isNullOrEmpty(detail.itemLevelRefundText.text)) {
                            composer.startReplaceableGroup(-723776044)
                            // colorCode must be a string Color.parseColor accepts, such as
                            // "#RRGGBB", or it throws IllegalArgumentException.
                            val textColor = Color(Color.parseColor(detail.itemLevelRefundText.colorCode))
                            val backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.refunds_help_bg_color, composer, 0)
                            val text = detail.itemLevelRefundText.text
                            val padding = PaddingKt.PaddingValues(0f, 0f, 0f, 16.dp, 7, null)
                            CommonComponents.helpBar(text, backgroundColor, textColor, 3, padding, composer, 27648, 0)
                        } else {
                            composer.startReplaceableGroup(-723775387)
                        }
                        composer.endReplaceableGroup()
                        index++
                    }
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1043740400)
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
