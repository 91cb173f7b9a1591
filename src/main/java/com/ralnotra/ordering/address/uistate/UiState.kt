/*
 * Models the address search screen: no query yet (carrying the location state), no matches, or a
 * list of matched delivery addresses.
 */
package com.ralnotra.ordering.address.uistate

import com.ralnotra.core.geolocation.DeliverySearchAddressData

sealed class UiState {
    data class EmptySearch(val locationState: LocationState) : UiState()
    object NoSearchResult : UiState()
    data class SearchResult(val items: List<DeliverySearchAddressData>) : UiState()
}
