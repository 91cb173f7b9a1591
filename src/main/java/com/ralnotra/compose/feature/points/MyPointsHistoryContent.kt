package com.ralnotra.compose.feature.points

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.PointsHistoryItem
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * A composable function that displays the points history content.
 *
 * @param idPath The testing identifier for the component.
 * @param modifier The modifier to be applied to the component.
 * @param state The points history state.
 */
@Composable
internal fun MyPointsHistoryContent(
    idPath: String,
    modifier: Modifier = Modifier,
    state: DealsMyPointsHistoryState.MyPointsHistory
) {
    // The anonymous object's enclosing method gives the name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Every row gets this path, so item test ids sit under this composable's id.
    val id = "$idPath/$composableName"
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow the order of state.pointsHistoryItems, and an empty list shows no rows. No key is
        // given, so each row is identified by its position.
        items(items = state.pointsHistoryItems) {
            // The width is filled before padding, so the horizontal inset falls inside the full
            // row width.
            PointsHistoryItem(
                idPath = id,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = SpatialSystem.xxlarge.value.dp),
                pointsEvent = it.pointsEvent.toPointsEvent(),
                pointsText = it.points,
                title = it.itemTitle,
                subtitle = it.formattedDate,
                contentDescription = it.accessibilityPointsUpdateDescription
            )
            // A divider follows every row, including the last one.
            McDivider()
        }
    }
}
