/*
 * Turns a list of instruction strings into numbered rows of a lazy list. An instance is passed
 * wherever a LazyListScope content lambda is expected, and each string becomes one item. An empty
 * list adds no items.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivazo.utilities.compose.custom.TextView

internal class HowToAddDetailsContent(private val textContents: List<String>) :
    (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        // One numbered row per instruction line
        lazyListScope.itemsIndexed(textContents) { index, textContent ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                // itemsIndexed counts from zero, so the first string is labelled "1." and the
                // fifth "5.".
                TextView.mediumText(
                    text = "${index + 1}.",
                    modifier = Modifier.padding(end = 6.dp)
                )
                // weight(1f) gives this text all the width left after the number, so long lines
                // wrap under themselves instead of pushing the number aside.
                TextView.mediumText(
                    text = textContent,
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .weight(1f)
                )
            }
        }
    }
}
