/*
 * Supplies the lazy list's first item by calling filterTopEntry with the caller's coroutine scope,
 * the sheet state, the current Composer and a flag value derived from dirty.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * First item of the exchange order list.
 */
@ExperimentalMaterialApi
internal class SetExchangeOrderDetailsHeader(private val coroutineScope: CoroutineScope,
                                            private val bottomState: ModalBottomSheetState,
                                            private val dirty: Int): (LazyItemScope, Composer, Int) -> Unit{

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Kotlin evaluates these infix calls left to right, as ((dirty shr 3) and 112) or 520, so
        // a dirty of 0 gives 520.
        filterTopEntry(coroutineScope, bottomState, p2,(dirty shr 3) and 112 or 520)
    }

}
