/*
 * Adds one grid cell per element of items to a lazy grid, and each cell is drawn by a
 * HomeGridItemsRenderer that gets the list, label and view model. Variant 0 passes renderer mode
 * 1, while every other variant passes mode 0. Each choice is wrapped in a composable lambda with
 * its own fixed key.
 */
package com

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ralnotra.presentation.home.HomeViewModel

class HomeGridItems(
    private val items: List<Any>,
    private val label: String,
    private val viewModel: HomeViewModel,
    private val variant: Int
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        when (variant) {
            0 -> {
                val gridItems = items
                // The cell count comes from the list size, so an empty list adds no cells.
                scope.items(
                    count = gridItems.size,
                    itemContent = composableLambdaInstance(
                        637775159,
                        true,
                        HomeGridItemsRenderer(gridItems, label, viewModel, 1)
                    )
                )
            }

            else -> {
                val gridItems = items
                scope.items(
                    count = gridItems.size,
                    itemContent = composableLambdaInstance(
                        1824658228,
                        true,
                        HomeGridItemsRenderer(gridItems, label, viewModel, 0)
                    )
                )
            }
        }
    }
}
