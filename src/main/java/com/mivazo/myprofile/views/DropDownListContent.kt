/*
 * Draws the options of list inside a column measured by the ColumnKt.a policy, with one TextKt.c
 * call per string. Each row has its own DropDownItemClickAction that closes isExpanded and reports
 * the row's string. Each row's colour shows whether its string equals genderValue. Per-row objects
 * (the interaction source and the click action) are kept in the composer and reused on later
 * passes. The click action is rebuilt only when isExpanded, selectedString or item report a
 * change.
 */
package com.mivazo.myprofile.views

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.h
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.material.ripple.i
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.e_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.j.b_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Dp
import com.mivazo.R

internal class DropDownListContent(
    private val list: List<String>,
    private val isExpanded: MutableState<Boolean>,
    private val selectedString: (String) -> Unit,
    private val dirty: Int,
    private val genderValue: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {

        // Skip when nothing changed and the composer allows skipping
        if (((flags and 0xb) xor 2) == 0 && composer.r()) {
            composer.z()
        } else {
            // The column's modifier starts from Modifier.d, goes through SizeKt.n and then through
            // BackgroundKt.b with the Color.a.g() colour.
            val modifier = BackgroundKt.b(
                SizeKt.n(
                    Modifier.d,
                    0f,
                    1,
                    null
                ),
                Color.a.g(),
                null,
                2,
                null
            )
            composer.e(-1113031299)
            val measurePolicy = ColumnKt.a(
                Arrangement.a_4.f(),
                Alignment.a_4.k(),
                composer,
                0
            )
            composer.e(1376089335)
            val density = composer.A(CompositionLocalsKt.e())
            val layoutDirection = composer.A(CompositionLocalsKt.i())
            val nodeCompanion = ComposeUiNode.h
            val emit = nodeCompanion.a()
            val materializerOf = LayoutKt.a(modifier)
            // When composer.t() is not an Applier, e_2.c() runs before any node work.
            if (composer.t() !is Applier<*>) {
                e_2.c()
            }
            composer.q()
            // composer.l() decides between composer.w, which receives emit from nodeCompanion.a(),
            // and composer.E().
            if (composer.l()) {
                composer.w(emit)
            } else {
                composer.E()
            }
            composer.s()

            // measurePolicy, density and layoutDirection are each passed with their own
            // nodeCompanion member (d, b, c), after composer.s() and before composer.h();
            // materializerOf, built from modifier, runs only after composer.h().
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.d())
            Updater.c(updater, density, nodeCompanion.b())
            Updater.c(updater, layoutDirection, nodeCompanion.c())
            composer.h()
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(276693241)

            // An empty list runs no iterations, but the five composer calls after the loop still
            // run once per pass, whatever the list size.
            list.forEach { item ->
                val ripple = i.e(false, 0f, 0L, composer, 0, 7)
                composer.e(-3687241)
                var rememberedInteraction = composer.f()
                // A new h.a() result is made and passed to composer.G only when composer.f()
                // returns the same value as Composer.a_4.a(); otherwise the stored object is cast
                // and reused.
                if (rememberedInteraction == Composer.a_4.a()) {
                    rememberedInteraction = h.a()
                    composer.G(rememberedInteraction)
                }
                composer.K()
                val interactionSource = rememberedInteraction as MutableInteractionSource
                composer.e(-3686095)
                // Kotlin's or does not short-circuit, so composer.N runs for all three values on
                // every item.
                val changed = composer.N(isExpanded) or composer.N(selectedString) or composer.N(item)
                var clickAction = composer.f()
                // The action is rebuilt when any of the three reported a change or when
                // composer.f() gave the Composer.a_4.a() value; otherwise the stored
                // DropDownItemClickAction is cast and reused.
                if (changed || clickAction == Composer.a_4.a()) {
                    clickAction = DropDownItemClickAction(
                        isExpanded,
                        selectedString,
                        item
                    )
                    composer.G(clickAction)
                }
                composer.K()
                // Each row's modifier starts from ClickableKt.c with interactionSource, ripple and
                // clickAction, then goes through SizeKt.n and PaddingKt.k with 16 dp.
                val modifier1 = PaddingKt.k(
                    SizeKt.n(
                        ClickableKt.c(
                            Modifier.d,
                            interactionSource,
                            ripple,
                            false,
                            null,
                            null,
                            clickAction as () -> Unit,
                            28,
                            null
                        ),
                        0f,
                        1,
                        null
                    ),
                    Dp.f(16f)
                )
                // With genderValue "Male" and list ["Male", "Female"], the first text gets
                // R.color.black and the second R.color.grey; each branch passes its own key to
                // composer.e, and both end at the shared composer.K.
                val color = if (genderValue == item) {
                    composer.e(-1046920053)
                    b_2.a(R.color.black, composer, 0)
                } else {
                    composer.e(-1046919949)
                    b_2.a(R.color.grey, composer, 0)
                }
                composer.K()

                TextKt.c(
                    item,
                    modifier1,
                    color,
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
                    0,
                    64,
                    65528
                )
            }
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
        }
    }
}
