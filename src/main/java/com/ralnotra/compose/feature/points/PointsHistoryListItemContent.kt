/*
 * Draws one points-history row for a given index: the item at that index in items1 becomes a
 * PointsHistoryItem, followed by a divider under it. The caller creates one instance for a list
 * and invokes it per index, so indices must stay within items1.
 */
package com.ralnotra.compose.feature.points

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.PointsHistoryItem
import com.ralnotra.presentation.deals.models.DealsPointsHistoryItem
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class PointsHistoryListItemContent(@JvmField val items1: List<DealsPointsHistoryItem>, @JvmField val
idPath: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index at or past items1.size throws here, so the row count must come from this same
        // list.
        val item = items1[index]
        PointsHistoryItem(
            idPath,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = SpatialSystem.xxlarge.value.dp
                ),
            item.pointsEvent.toPointsEvent(),
            item.points,
            item.itemTitle,
            item.formattedDate,
            item.accessibilityPointsUpdateDescription
        )
        McDivider(
            modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp)
        )
    }
}
