package com.ralnotra.mds.address

import com.google.android.libraries.places.api.model.AutocompleteSessionToken

/**
 * State of the session token shared by Places autocomplete requests.
 *
 * Autocomplete prediction requests and the Place Details request that follows them share one
 * [AutocompleteSessionToken]. Once the Place Details request has been made the token is finalized
 * and a new one is needed for the next session.
 */
sealed class AutocompleteSessionTokenState {
    /**
     * No token has been created yet.
     */
    object Uninitialized : AutocompleteSessionTokenState()

    /**
     * A token is in use and is reused for each request until a Place Details request finalizes it.
     */
    data class Ongoing(val token: AutocompleteSessionToken) : AutocompleteSessionTokenState()

    /**
     * The token has been used for a Place Details request and must not be used again.
     */
    object Finalized : AutocompleteSessionTokenState()
}
