/*
 * Lists what an autocompletion lookup can yield: three fixed outcomes as singleton objects, or
 * AutoCompletionData carrying the matched SearchAddressData list.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch.model

import com.ralnotra.core.geolocation.SearchAddressData

sealed class AutoCompletionState {
    data object LimitNotReached: AutoCompletionState()
    data object AutoCompletionNotFound: AutoCompletionState()
    data object AutoCompletionError: AutoCompletionState()
    data class AutoCompletionData(val autoCompletionSearchData: List<SearchAddressData>) : AutoCompletionState()
}
