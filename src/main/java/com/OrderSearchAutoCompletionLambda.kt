package com

import androidx.compose.runtime.MutableState

import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchState
import com.ralnotra.presentation.c3orderfulfillmentsearch.model.AutoCompletionState

class OrderSearchAutoCompletionLambda(
  val search: C3OrderFulfillmentSearchState.C3OrderFulfillmentSearch,
  val queryState: MutableState<String>,
  val resultState: MutableState<AutoCompletionState?>,
) {
  suspend operator fun invoke() = run {
    // Validates the current query text and publishes the result, possibly null, to resultState.
    resultState.value = search.searchQueryInput.validate(queryState.value)
  }
}
