package com.ralnotra.compose.feature.restaurant

import androidx.compose.runtime.Stable
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData

/**
 * Both fields are var; showEmptyState is false unless passed.
 */
@Stable
data class ItemHolder(
    var items: List<RestaurantInfoData>,
    var showEmptyState: Boolean = false,
)
