/*
 * Composable lambda with an empty body; it only skips its group when the composer allows skipping.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.Composer

internal object EmptyExchangeOrderComponent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 11) xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
