/*
 * Keeps the restaurant finder's filters as a read-only list that is replaced on every change, and
 * enables any filter whose id was preselected at construction. Callers flip one filter by id,
 * clear all of them, or compare the list against another. Each update swaps in a new list of
 * copies, so a list read earlier keeps its old states. The collection also narrows restaurants by
 * a collection's enabled filters and builds an outgoing list ordered by a remote configuration.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.repository.restaurant.models.KmpRestaurantFilter
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

class RestaurantFilterCollection(
    var filters: List<KmpRestaurantFilter>,
    internal var initialPreselectedFilterIds: List<String> = emptyList()
) {
    init {
        // Preselected ids that match no filter are ignored, and filters not preselected keep their
        // own enabled flag.
        filters = filters.map { filter ->
            if (initialPreselectedFilterIds.contains(filter.id)) {
                filter.copy(enabled = true)
            } else {
                filter
            }
        }
    }

    fun applyFilterUpdate(
        filterId: String,
        enabled: Boolean
    ) {
        val mutableList = filters.toMutableList()
        // An id not in the list gives index -1, and the assignment below then throws
        // IndexOutOfBoundsException.
        val idx = filters.indexOfFirst { it.id == filterId }
        mutableList[idx] = filters[idx].copy(
            enabled = enabled
        )
        filters = mutableList.toList()
    }

    fun clearFilters() {
        filters = filters.map { filter ->
            filter.copy(enabled = false)
        }
    }

    fun getFilteredRestaurants(
        cachedRestaurantsWithOpenState: List<RestaurantWithOpenState>,
        cachedFilterCollection: RestaurantFilterCollection
    ): List<RestaurantWithOpenState> {
        // Enabled filters are read from cachedFilterCollection, not from this instance. A
        // restaurant passes when the number of its facilities matching an enabled filter id equals
        // the number of enabled filters. With wifi and drive enabled, facilities wifi, drive and
        // parking give 2 == 2 and pass, while wifi alone gives 1 and fails. With no filter
        // enabled, every restaurant passes.
        val filteredRestaurants = cachedRestaurantsWithOpenState.filter { restaurantWithOpenState ->
            val enabledFilters = cachedFilterCollection.filters.filter { it.enabled }
            val restaurantsWithMatchingEnabledFilters = restaurantWithOpenState.facilities.filter {
                enabledFilters.any { enabledFilter ->
                    enabledFilter.id == it.id
                }
            }
            enabledFilters.size == restaurantsWithMatchingEnabledFilters.size
        }
        return filteredRestaurants
    }

    fun hasMatchingFilters(newFilters: List<KmpRestaurantFilter>): Boolean {
        // Filters are compared position by position, so the same filters in a different order
        // count as not matching.
        return filters.size == newFilters.size &&
            filters
                .zip(newFilters)
                .all { (a, b) ->
                    a == b
                }
    }

    /**
     * Example: remote ["a", "b"] with a off, b on and c on gives [a, b] plus [b, c], and distinct
     * leaves [a, b, c].
     */
    fun toRemoteFilterList(remoteConfigFilters: List<String>): List<KmpRestaurantFilter> {
        val enabledLocalFilters = filters.filter { it.enabled }

        // Match local filters with remote filter strings
        val remoteFilters = filters
            .filter { localFilter ->
                // Find a remote filter with matching id
                remoteConfigFilters.any { remoteFilterName ->
                    localFilter.id == remoteFilterName
                }
            }

        // Create a map keyed by filter id for efficient ordering
        val remoteFilterMap = remoteFilters.associateBy { it.id }

        // Order filters according to the order in remoteConfigFilters
        val orderedRemoteFilters = remoteConfigFilters.mapNotNull { filterName ->
            remoteFilterMap[filterName]
        }

        // Combine the ordered remote filters with the enabled local filters, without duplicates
        return (orderedRemoteFilters + enabledLocalFilters).distinct()
    }

    fun toggleRestaurantFilter(filterId: String): KmpRestaurantFilter? {
        val filter = filters.find { it.id == filterId } ?: return null
        val updatedFilter = filter.copy(
            enabled = !filter.enabled
        )
        applyFilterUpdate(
            filterId = filter.id,
            enabled = updatedFilter.enabled
        )
        // Returns the filter as it was before the toggle, so its enabled flag holds the old value;
        // returns null when no filter has the id.
        return filter
    }

}
