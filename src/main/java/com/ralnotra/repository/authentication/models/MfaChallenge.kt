/*
 * Closed, serializable set of MFA challenge kinds: a market change, or a login carrying its
 * username.
 */
package com.ralnotra.repository.authentication.models

import kotlinx.serialization.Serializable

@Serializable
sealed interface MfaChallenge {

    @Serializable
    data object ChangeMarket : MfaChallenge

    @Serializable
    data class Login(val username: String) : MfaChallenge
}
