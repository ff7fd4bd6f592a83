/*
 * Draws an animated-visibility body; scope and flags are not passed on. The callback hands
 * CardKt.a three things: Modifier.d run through PaddingKt.m with 4 dp, a second 4 dp value, and
 * content from b_2.b that wraps a DropDownListContent.
 */
package com.mivazo.myprofile.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class DropDownListAnimatedContent(
    private val list: List<String>,
    private val isExpanded: MutableState<Boolean>,
    private val selectedString: (String) -> Unit,
    private val dirty: Int,
    private val genderValue: String
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        // Each invoke builds a new DropDownListContent, so list, isExpanded, selectedString, dirty
        // and genderValue reach the rows exactly as this object holds them at that moment.
        CardKt.a(
            PaddingKt.m(
                Modifier.d,
                Dp.f(4f),
                0f,
                2,
                null
            ),
            null,
            0L,
            0L,
            null,
            Dp.f(4f),
            b_2.b(
                composer, -819920644, true, DropDownListContent(
                    list,
                    isExpanded,
                    selectedString,
                    dirty,
                    genderValue
                )
            ),
            composer,
            1769478,
            30
        );
    }
}
