/*
 * Declares the Ds sign-in contract: anonymous and user token bundles, login by email alone,
 * registration, MFA confirmation, device registration and token refresh. Both token getters can
 * return null, so callers must handle a missing bundle.
 */
package com.ralnotra.repository.authentication.strategies

import app.renridex.api.account.TokenIdentifier
import com.ralnotra.repository.authentication.models.DsConsentTokenBundle
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.RegistrationRequest

interface C3DsAuthenticationStrategy {

    val isUserLoggedIn: Boolean

    fun deviceRegistrationRequired(): Boolean

    val customerId: String?

    suspend fun getAnonymousToken(): DsTokenBundle?

    suspend fun getAccessToken(): DsTokenBundle?

    suspend fun login(email: String)

    suspend fun logout()

    suspend fun register(request: RegistrationRequest.DsRegistrationRequest)

    /**
     * Confirming the token yields a consent bundle, which no other call in this interface returns.
     */
    suspend fun registerMfa(token: String): DsConsentTokenBundle

    suspend fun resendMfa(email: String)

    suspend fun registerDevice()

    suspend fun refreshTokens(tokens: List<TokenIdentifier>)
}
