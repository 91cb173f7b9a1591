/*
 * Renders one lazy-list item with a deal's title and description in a full-width column that grows
 * to fit its content.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.DealDescription
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Lazy list item content showing the deal description.
 */
internal class DealDetailItemContent(
    private val dealTitle: String,
    private val dealDetails: DealsDetailsState.DealDetails,
) {
    /**
     * As a LazyItemScope extension, it can only be called inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Padding comes from the spacing tokens: xxlarge on both sides and large on top, with none
        // at the bottom.
        Column(
            modifier = Modifier
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title, modifier, description and literal 3 are passed by position, so their
            // order must match DealDescription's parameters.
            DealDescription(
                dealTitle,
                Modifier.fillMaxWidth().wrapContentHeight(),
                dealDetails.description,
                3,
            )
        }
    }
}
