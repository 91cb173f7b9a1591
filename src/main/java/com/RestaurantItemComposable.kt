/*
 * Holds what one lazy-list row needs and, when invoked with a row index, draws a full-width,
 * content-height restaurant list item for that row.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.feature.restaurant.ItemHolder
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData
import com.ralnotra.compose.ui.figmacomponents.RestaurantListItem

class RestaurantItemComposable(
    val holder: ItemHolder,
    val itemKey: String,
    val onItemClick: (RestaurantInfoData) -> Unit,
    val onDetails: (RestaurantInfoData) -> Unit,
    val enabled: Boolean
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The element at index in holder.items must be a RestaurantInfoData. Otherwise the lookup
        // or the cast throws.
        RestaurantListItem(
            itemKey,
            Modifier.fillMaxWidth().wrapContentHeight(),
            holder.items[index] as RestaurantInfoData,
            onItemClick,
            onDetails,
            enabled
        )
    }
}
