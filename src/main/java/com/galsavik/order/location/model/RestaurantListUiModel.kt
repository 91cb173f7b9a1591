/*
 * Holds what a restaurant list screen renders: a list state that is either restaurants or an empty
 * message, plus optional search text, filter summary and segment control, and a required selected
 * segment.
 */
package com.galsavik.order.location.model

import com.RestaurantItem
import com.SegmentControl
import com.SegmentType

data class RestaurantListUiModel(
    val listState: ListState,
    val searchValue: String?,
    val filter: Filter?,
    val segmentControl: SegmentControl?,
    val selectedSegmentType: SegmentType,
) {
    /**
     * A screen shows either the Populated list or the Empty title and description, as the two
     * declared cases.
     */
    sealed interface ListState {
        data class Populated(val restaurants: List<RestaurantItem>) : ListState

        data class Empty(
            val title: String,
            val description: String,
        ) : ListState
    }

    data class Filter(
        val hasActiveFilter: Boolean,
        val activeFilterCount: Int,
        val accessibilityLabel: String,
    )
}
