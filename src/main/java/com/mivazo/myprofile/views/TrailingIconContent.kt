package com.mivazo.myprofile.views

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.j.d_2

/**
 * Trailing icon slot; a trailingIconId of -1 draws no icon.
 */
internal class TrailingIconContent(
    private val trailingIconId: Int,
    private val dirty: Int,
    private val tint: Long
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (((flags and 0xb) xor 2) == 0 && composer.r()) {
            composer.z()
        } else {
            if (trailingIconId != -1) {
                // Each branch opens a group with its own key, and both are closed by the single
                // K() below.
                composer.e(97363684)
                IconKt.a(
                    d_2.c(
                        trailingIconId,
                        composer,
                        dirty.shr(9).and(14)
                    ), null, null, tint, composer, dirty.shr(6).and(7168) or 56, 4
                )
            } else {
                composer.e(97363870)
            }
            composer.K()
        }
    }
}
