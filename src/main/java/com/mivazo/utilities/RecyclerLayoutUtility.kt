/*
 * Assigns a RecyclerView layout manager chosen by an integer code, with the given orientation,
 * reverse flag and span count.
 */
package com.mivazo.utilities

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecyclerLayoutUtility {

    companion object {

        @JvmStatic
        fun setLayoutManager(
            recyclerView: RecyclerView,
            layoutManagerType: Int,
            orientation: Int,
            isReversed: Boolean,
            gridSize: Int
        ) {
            // 1 gives a linear layout, and 2 gives a grid with gridSize spans. 3 gives a staggered
            // grid with gridSize spans, and it ignores isReversed. Any other code, for example 0
            // or 4, falls back to linear, and linear layouts ignore gridSize.
            recyclerView.layoutManager = when (layoutManagerType) {
                1 ->
                    LinearLayoutManager(
                        recyclerView.context, orientation, isReversed
                    )
                2 ->
                    GridLayoutManager(
                        recyclerView.context, gridSize, orientation, isReversed
                    )
                3 ->
                    StaggeredGridLayoutManager(
                        gridSize, orientation
                    )
                else ->
                    LinearLayoutManager(
                        recyclerView.context, orientation, isReversed
                    )
            }
        }
    }
}
