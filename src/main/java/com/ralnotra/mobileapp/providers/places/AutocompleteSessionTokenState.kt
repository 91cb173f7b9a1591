/*
 * Tracks a Places autocomplete session token: Uninitialized before any request, Ongoing while a
 * token is in use, and Finalized after a place fetch.
 */
package com.ralnotra.mobileapp.providers.places

import com.google.android.libraries.places.api.model.AutocompleteSessionToken

sealed interface AutocompleteSessionTokenState {

    data object Uninitialized : AutocompleteSessionTokenState

    data object Finalized : AutocompleteSessionTokenState

    data class Ongoing(
        val token: AutocompleteSessionToken,
    ) : AutocompleteSessionTokenState

}
