package com.ralnotra.presentation.deals.utils

import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.deals.models.DealsFilterable
import com.ralnotra.presentation.deals.models.DealsStatus

/**
 * A handler for [DealsFilter]s including preselected state & the filtering logic depending on the
 * set states for the available filters.
 *
 * @param filters the initial collection of filters
 * @param initialPreselectedFilterId the ID of the one filter that should be preselected for active state
 */
@Suppress("UtilityClassWithPublicConstructor")
internal class DealsFilterCollection(
    filters: List<DealsFilter>,
    initialPreselectedFilterId: String? = null
) {
    /**
     * Only the matching filter is forced on; every other filter keeps the isEnabled value it was
     * given.
     */
    var filters: List<DealsFilter> = filters.map { filter ->
        if (filter.id == initialPreselectedFilterId) filter.copy(isEnabled = true) else filter
    }

    /**
     * Enables or disables the filter with [filterId]; all other filters are disabled.
     * @param filterId the ID of the filter to update
     */
    fun applyFilterUpdate(filterId: String, isEnabled: Boolean) {
        // At most one filter is enabled afterwards; isEnabled false or an unknown ID leaves all
        // filters disabled.
        filters = filters.map { filter ->
            if (filter.id == filterId && isEnabled) filter.copy(isEnabled = true)
            else filter.copy(isEnabled = false)
        }
    }

    /**
     *  filter the list of offers to only show available filtered items
     *
     *  @param offers to be filtered
     */
    fun <T : DealsFilterable> filterOffers(offers: List<T>): List<T> {
        val activeFilters = filters.filter {
            it.isEnabled
        }.toMutableList()

        // The first Active filter and the first Points filter are taken out of the tag matching
        // and act on status and costsPoints instead.
        val activeStatus: DealsFilter? = activeFilters.firstOrNull {
            it.type == DealsFilter.Type.Active
        }
        activeStatus?.apply { activeFilters.remove(this) }

        val pointsFilter: DealsFilter? = activeFilters.firstOrNull {
            it.type == DealsFilter.Type.Points
        }
        pointsFilter?.apply { activeFilters.remove(this) }

        // The checks combine with AND: Active requires Available, Points requires costsPoints.
        // Remaining tag filters are ORed, and when none remain, tags impose no restriction.
        return offers.asSequence().run {
            if (activeStatus != null) filter {
                it.status == DealsStatus.Available
            } else this
        }.run {
            if (pointsFilter != null) filter { it.costsPoints } else this
        }.filter { item ->
            activeFilters.isEmpty() || item.contentTagReferenceCodes.any { tagId ->
                tagId in activeFilters.map { it.tag }
            }
        }.toList()
    }

    /**
     * Returns whether the filters in [newFilters] match the current filters of this [DealsFilterCollection] by ID.
     */
    fun hasMatchingFilters(newFilters: List<DealsFilter>) =
        filters.map { it.id } == newFilters.map { it.id }
}
