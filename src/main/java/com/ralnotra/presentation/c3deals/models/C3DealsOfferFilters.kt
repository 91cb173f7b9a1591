/*
 * Builds the filter model by translating each repository filter's key and mapping its fulfillment
 * type, then prepending an All option; fewer than two filters give null.
 */
package com.ralnotra.presentation.c3deals.models

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.c3deals.models.C3DealOfferFilter

data class C3DealsOfferFilters(
    val filters: List<C3DealsFilter>,
    val selected: C3DealsFilterVariant,
) {
    companion object {
        fun buildFrom(
            remoteStringRepository: RemoteStringRepository,
            filters: List<C3DealOfferFilter>,
            selected: C3DealsFilterVariant = C3DealsFilterVariant.All,
        ): C3DealsOfferFilters? {
            // Mutable so that All can be inserted at index 0 below.
            val protoFilters = filters.map {
                val translation = remoteStringRepository.translate(PhraseKey(it.translationKey))
                C3DealsFilter(translation, it.fulfillmentType.toFilterType())
            }.toMutableList()
            // insert the "all" filter option when there are at least two filters
            if (protoFilters.size >= 2 && filters.size >= 2) {
                val allFiltersName =
                    remoteStringRepository.translate(PhraseKeys.DEAL_LIST_FILTER_OPTION_ALL)
                // Index 0 puts All first, e.g. [Pickup, McDelivery] becomes [All, Pickup,
                // McDelivery].
                protoFilters.add(0, C3DealsFilter(allFiltersName, C3DealsFilterVariant.All))
                return C3DealsOfferFilters(
                    filters = protoFilters,
                    selected = selected.takeIf { protoFilters.map { it.type }.contains(it) }
                        ?: C3DealsFilterVariant.All,
                )
            }
            // Zero or one filter returns null, even when a non-default selection was passed.
            return null
        }
    }
}
