/*
 * Runs one address search and publishes the outcome to uiStateFlow: a non-empty list becomes
 * SearchResult, while an empty list or any failure becomes NoSearchResult. A null GIS result
 * counts as a failure, and each failure is logged with its query before the state is replaced.
 */
package com

import com.ralnotra.mds.toDeliverySearchAddressData
import com.ralnotra.mds.address.provider.AddressProviderViewModel
import com.ralnotra.ordering.address.uistate.UiState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Searches addresses through GIS or Places autocomplete, depending on [isGisSearch], and publishes the result state.
 */
internal suspend fun AddressProviderViewModel.searchAddresses(isGisSearch: Boolean, query: String) {
    val newState = try {
        val list = if (isGisSearch) {
            placesApi.getSearchAddressListFromGis(query) ?: throw Exception("No place found from gis")
        } else {
            placesApi.findAutocompletePredictions(query).toDeliverySearchAddressData()
        }
        // lastQueryLength changes only when the provider call succeeds, even if it returns an
        // empty list.
        lastQueryLength = query.length
        if (list.isNotEmpty()) UiState.SearchResult(list) else UiState.NoSearchResult
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        crashlytics.logException(
            PlacesSearchException(
                """
                Places API search failed for query='$query'
                Original exception: ${error.localizedMessage}
                """.trimIndent(),
                error
            )
        )
        UiState.NoSearchResult
    }
    uiStateFlow.update { newState }
}
