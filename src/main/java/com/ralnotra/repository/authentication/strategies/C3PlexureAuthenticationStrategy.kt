/*
 * Declares the Plexure sign-in contract, which issues separate access, activity and authorization
 * tokens and can also supply Ds token bundles. Login and register return a Boolean, and
 * hasMfaChallenge lets a caller check whether to call registerMfa with the email and code.
 */
package com.ralnotra.repository.authentication.strategies

import app.renridex.api.account.TokenIdentifier
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.RegistrationRequest

interface C3PlexureAuthenticationStrategy {

    val isUserLoggedIn: Boolean

    fun deviceRegistrationRequired(): Boolean

    fun hasMfaChallenge(): Boolean

    suspend fun getAccessToken(): AccessToken?

    suspend fun getActivityToken(): ActivityToken?

    suspend fun getAuthorizationToken(): AuthorizationToken?

    suspend fun getDsAccessToken(): DsTokenBundle?

    suspend fun getDsAnonymousToken(): DsTokenBundle?

    suspend fun login(email: String, password: String): Boolean

    suspend fun logout()

    suspend fun register(request: RegistrationRequest.PlexureRegistrationRequest): Boolean

    suspend fun registerMfa(email: String, code: String)

    suspend fun registerDevice()

    /**
     * Takes the identifiers of the tokens to renew, with the same signature as in the Ds strategy.
     */
    suspend fun refreshTokens(tokens: List<TokenIdentifier>)
}
