/*
 * Contract for checking a search string, suspending, and answering with an AutoCompletionState.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch.model

interface SearchQueryInput {

    suspend fun validate(input: String): AutoCompletionState
}
