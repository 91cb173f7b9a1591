package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralnotra.compose.feature.restaurant.ItemHolder
import androidx.compose.foundation.lazy.items

import shared.utils.simplifyMethodName

@Composable
fun RestaurantSearchList(
    idPath: String,
    modifier: Modifier = Modifier,
    itemHolder: ItemHolder,
    showEmptyState: Boolean = false,
    onCtaClick: (String) -> Unit,
    onViewDetailsClick: (String) -> Unit,
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // An unresolved name gives a tag ending in "/".
    val testTag = "$idPath/$composableName"
    // Remembered, so the scroll position survives recomposition.
    val scrollState = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = scrollState,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            // Children get the full testTag as idPath, so their tags nest under this one. One row
            // per restaurant, in list order.
            items(itemHolder.items) { restaurant ->
                RestaurantListItem(
                    idPath = testTag,
                    restaurantInfoData = restaurant,
                    onCtaClick = onCtaClick,
                    onViewDetailsClick = onViewDetailsClick,
                )
            }
        }
    )
}
