/*
 * Declares the C3 authentication contract: email login with an optional password, registration,
 * account details, token refresh by identifier, MFA resend and registration, and nullable Plexure
 * and DS token getters. Read-only values expose a hero image, privacy and terms routes and an
 * external user id. An email for digital MFA is saved, read and cleared through separate calls.
 */
package com.ralnotra.repository.authentication

import app.renridex.api.account.TokenIdentifier
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.models.DsConsentTokenBundle
import com.ralnotra.repository.authentication.models.MfaChallenge
import com.ralnotra.repository.authentication.models.RegistrationRequest

interface C3AuthenticationRepository {

    fun isUserLoggedIn(): Boolean

    /**
     * Reports its outcome as a Boolean, and since password defaults to null a caller may pass only
     * an email.
     */
    suspend fun login(
        email: String,
        password: String? = null
    ): Boolean

    suspend fun logoutUser()

    suspend fun fetchAccountDetailsFromToken()

    suspend fun refreshTokens(tokens: List<TokenIdentifier>)

    suspend fun register(request: RegistrationRequest): Boolean

    val externalUserId: String?

    suspend fun getPlexureAccessToken(forceRefresh: Boolean = false): Token?

    suspend fun getPlexureAuthorizationToken(forceRefresh: Boolean = false): Token?

    suspend fun getPlexureActivityToken(forceRefresh: Boolean = false): Token?

    val loginHeroImage: String?

    val privacyUrl: RouteInstance<*>?

    val termsUrl: RouteInstance<*>?

    fun deviceRegistrationRequired(): Boolean

    fun getEmailForDigitalMfa(): String?

    fun saveEmailForDigitalMfa(email: String)

    fun clearEmailForDigitalMfa()

    suspend fun resendMfa(email: String?)

    suspend fun registerMfa(code: String, email: String? = null): DsConsentTokenBundle?

    fun hasPendingMfaChallenge(): Boolean

    fun getPendingMfaChallenge(): MfaChallenge

    fun clearPendingMfaChallenge()

    fun getMfaHeroImage(): String?

    suspend fun getDsAccessToken(forceRefresh: Boolean = false): Token?

    suspend fun getDsAnonymousToken(forceRefresh: Boolean = false): Token?

    suspend fun registerDevice()

}
