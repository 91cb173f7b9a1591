/*
 * Fills one staggered-grid item with a vertical grid of fixed columns, capped at 300 dp tall. A
 * nonzero variant gives four columns, modifier padding and 40/28 dp gaps. Zero gives three
 * columns, content padding and medium token gaps. Both branches build the grid body with
 * HomeGridItems. They pass 0 from the four-column branch and 1 from the three-column branch.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnotra.presentation.home.HomeViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class HomeGridSectionContent(
    private val items: List<*>,
    private val title: String,
    private val viewModel: HomeViewModel,
    private val variant: Int,
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        // The cast is unchecked, so nothing here verifies the element types.
        @Suppress("UNCHECKED_CAST")
        val gridItems = items as List<Any>

        // The first padding sits outside heightIn, so its 5 dp is not counted in the 300 dp cap.
        // The token padding that follows is counted. The remembered content is rebuilt only when
        // gridItems, title or viewModel change.
        if (variant != 0) {
            // Social media section
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier =
                    Modifier
                        .padding(top = 5.dp)
                        .heightIn(max = 300.dp)
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            top = SpatialSystem.xlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            bottom = 40.dp,
                        ),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(40.dp),
                horizontalArrangement = Arrangement.spacedBy(28.dp),
                content = remember(gridItems, title, viewModel) { HomeGridItems(gridItems, title, viewModel, 0) },
            )
        } else {
            // News shortcuts section
            val contentPadding =
                PaddingValues(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.medium.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.medium.value.dp,
                )
            // Here the insets are given as contentPadding rather than as modifier padding. The
            // spacing and insets come from SpatialSystem tokens, with each value converted to dp.
            LazyVerticalGrid(
                modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp),
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
                horizontalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
                reverseLayout = false,
                contentPadding = contentPadding,
                content = remember(gridItems, title, viewModel) { HomeGridItems(gridItems, title, viewModel, 1) },
            )
        }
    }
}
