package com.mivazo.myprofile.views

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer

/**
 * Placeholder slot for a custom text field, drawing placeholder as plain text.
 */
internal class CustomTextFieldPlaceholder(private val placeholder: String, private val dirty: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (((flags and 0xb) xor 2) == 0 && composer.r()) {
            composer.z()
        } else {
            // dirty.shr(6).and(14) moves the caller's bits for placeholder into this call's first
            // slot, e.g. 0x80 >> 6 = 2.
            TextKt.c(
                placeholder,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                dirty.shr(6).and(14),
                64,
                65534
            )
        }
    }
}
