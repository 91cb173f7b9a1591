/*
 * Turns a typed search query into an autocompletion state. Short queries are rejected without any
 * lookup. Longer ones wait briefly, then fetch place predictions from the view model's places
 * repository and log GA4 search analytics on success. A repository failure becomes an error state,
 * and no analytics are logged for it.
 */
package com

import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.model.AutoCompletionState
import com.ralnotra.presentation.c3orderfulfillmentsearch.model.SearchQueryInput
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.ZeroSearchResults
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Searches for place predictions matching the search query
 */
class AutoCompletionValidator(private val viewModel: C3OrderFulfillmentSearchViewModel) :
    SearchQueryInput {

    companion object {

        /**
         * Minimum trimmed length before a lookup is attempted.
         */
        private const val AUTO_COMPLETION_LIMIT = 4
    }

    override suspend fun validate(query: String): AutoCompletionState {
        return when {
            // Only leading and trailing spaces are dropped, so " ab c " trims to "ab c", which has
            // length 4 and proceeds to a lookup.
            query.trim().length < AUTO_COMPLETION_LIMIT -> AutoCompletionState.LimitNotReached
            else -> {
                // The 400 ms pause is cancellable, so if the caller cancels this coroutine during
                // it for a newer query, the lookup never runs.
                delay(400.milliseconds)
                kotlin.runCatching {
                    viewModel.placesRepository.findAutocompletePredictions(query)
                }.fold(
                    onSuccess = { responseArray ->
                        viewModel.analyticsRepository.ga4.logSearch(
                            numberOfSearchResults = responseArray.size,
                            zeroSearchResults = if (responseArray.isEmpty()) ZeroSearchResults.True else ZeroSearchResults.False
                        )
                        when {
                            // An empty result logs both the search with ZeroSearchResults.True and
                            // an empty-state view event before returning the not-found state.
                            responseArray.isEmpty() -> {
                                viewModel.analyticsRepository.ga4.logViewContent(
                                    contentId = ContentId.NoSearchResult,
                                    contentType = ContentType.EmptyState
                                )
                                AutoCompletionState.AutoCompletionNotFound
                            }
                            else -> AutoCompletionState.AutoCompletionData(responseArray)
                        }
                    },
                    onFailure = {
                        AutoCompletionState.AutoCompletionError
                    }
                )
            }
        }
    }
}
