/*
 * Sends each authentication call to one of two strategy objects, chosen by the backend provider
 * that remote config reports at the moment of the call. Because the provider is read again on
 * every call, a change in the config redirects later calls without rebuilding the repository. The
 * token getters can first ask the chosen strategy to refresh a named token, then read it and wrap
 * its JWT string as a Bearer Token. They return null where the configured backend does not use
 * that token. Pending MFA challenges are read from Plexure MFA storage, while the digital-MFA
 * email is kept in separate C3 storage.
 */
package com.ralnotra.repository.authentication

import app.renridex.api.account.TokenIdentifier
import com.ralnotra.core.market.models.BackendProvider
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3MfaStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSource
import com.ralnotra.repository.authentication.models.DsConsentTokenBundle
import com.ralnotra.repository.authentication.models.MfaChallenge
import com.ralnotra.repository.authentication.models.RegistrationRequest
import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategy
import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategy

class C3AuthenticationRepositoryImpl(
    private val dsAuthenticationStrategy: C3DsAuthenticationStrategy,
    private val plexureAuthenticationStrategy: C3PlexureAuthenticationStrategy,
    private val plexureMfaStorageDataSource: PlexureMfaStorageDataSource,
    private val c3MfaStorageDataSource: C3MfaStorageDataSource,
    private val remoteConfig: RemoteConfigDataSource,
    private val linkMapper: NavigationLinkMapper,
) : C3AuthenticationRepository {

    // region common properties & actions
    override fun isUserLoggedIn(): Boolean {
        // The when covers both providers without an else branch, so adding a BackendProvider value
        // forces every dispatch in this class to be updated before it compiles.
        return when(remoteConfig.backendProvider) {
            BackendProvider.DS -> dsAuthenticationStrategy.isUserLoggedIn
            BackendProvider.Plexure -> plexureAuthenticationStrategy.isUserLoggedIn
        }
    }

    override val externalUserId: String? get() {
        return when(remoteConfig.backendProvider) {
            BackendProvider.DS -> dsAuthenticationStrategy.customerId
            // Under Plexure no external id is exposed, so callers get null even when a user is
            // signed in.
            BackendProvider.Plexure -> null
        }
    }

    override suspend fun getDsAnonymousToken(forceRefresh: Boolean): Token? {
        // DS tokens are served when the backend is DS, or when it is Plexure with isMop set. For
        // example, Plexure with isMop false returns null without touching either strategy, while
        // DS with isMop false still returns a token.
        if(remoteConfig.isMop || remoteConfig.backendProvider != BackendProvider.Plexure){
            val jwtToken = when(remoteConfig.backendProvider){
                BackendProvider.Plexure -> {
                    // The refresh is awaited before the read, so the getter below sees the renewed
                    // token rather than the old one.
                    if(forceRefresh) plexureAuthenticationStrategy.refreshTokens(listOf(TokenIdentifier.PlexureDsAnonymousToken))
                    plexureAuthenticationStrategy.getDsAnonymousToken()
                }
                BackendProvider.DS -> {
                    if(forceRefresh) dsAuthenticationStrategy.refreshTokens(listOf(TokenIdentifier.DsAnonymousToken))
                    dsAuthenticationStrategy.getAnonymousToken()
                }
            }
            // A null from the strategy stays null; otherwise only its jwtToken string is kept, and
            // it is wrapped with the type "Bearer".
            return jwtToken?.let { Token(it.jwtToken, "Bearer") }
        }
        return null
    }

    override suspend fun getDsAccessToken(forceRefresh: Boolean): Token? {
        // Uses the same isMop and provider gate as getDsAnonymousToken, so the two getters return
        // null in exactly the same configurations.
        if(remoteConfig.isMop || remoteConfig.backendProvider != BackendProvider.Plexure){
            val jwtToken = when(remoteConfig.backendProvider){
                BackendProvider.Plexure -> {
                    if(forceRefresh) plexureAuthenticationStrategy.refreshTokens(listOf(TokenIdentifier.PlexureDsAnonymousToken))
                    plexureAuthenticationStrategy.getDsAccessToken()
                }
                BackendProvider.DS -> {
                    if(forceRefresh) dsAuthenticationStrategy.refreshTokens(listOf(TokenIdentifier.DsAccessToken))
                    dsAuthenticationStrategy.getAccessToken()
                }
            }
            return jwtToken?.let { Token(it.jwtToken, "Bearer") }
        }
        return null
    }

    override val termsUrl: RouteInstance<*>? get() {
        // A null URL in the config yields null without calling the mapper.
        return remoteConfig.termsUrl?.let { linkMapper.translateLinkToKmmRoute(it) }
    }

    override val privacyUrl: RouteInstance<*>? get() {
        return remoteConfig.privacyUrl?.let { linkMapper.translateLinkToKmmRoute(it) }
    }

    override suspend fun login(email: String, password: String?): Boolean {
        return when(remoteConfig.backendProvider) {
            // DS login uses only the email and reports true once the strategy returns without
            // throwing; any password passed in is ignored.
            BackendProvider.DS -> {
                dsAuthenticationStrategy.login(email)
                true
            }
            // Plexure needs a password: a null one throws IllegalArgumentException before the
            // strategy is called, and a non-null one returns the strategy's own success flag.
            BackendProvider.Plexure -> password.let { pswd ->
                if(pswd == null) throw IllegalArgumentException("called plexure OTP without password")
                else plexureAuthenticationStrategy.login(email, pswd)
                }
        }
    }

    override suspend fun logoutUser() {
        return when(remoteConfig.backendProvider) {
            BackendProvider.DS -> dsAuthenticationStrategy.logout()
            BackendProvider.Plexure -> plexureAuthenticationStrategy.logout()
        }
    }

    /**
     * The account details (the customer id) stand in the stored tokens: a signed-in user's access
     * token is renewed here when it is about to expire.
     */
    override suspend fun fetchAccountDetailsFromToken() {
        // Signed-out users are skipped, so no token request is made for them.
        if (!isUserLoggedIn()) return
        when(remoteConfig.backendProvider) {
            // The returned token is discarded; the call is made only so the strategy renews its
            // stored access token.
            BackendProvider.DS -> dsAuthenticationStrategy.getAccessToken()
            BackendProvider.Plexure -> plexureAuthenticationStrategy.getAccessToken()
        }
    }
    // endregion

    // region BYO token
    override suspend fun getPlexureAuthorizationToken(forceRefresh: Boolean): Token? {
        // Under DS this returns null and never reaches the Plexure strategy.
        return if(remoteConfig.backendProvider == BackendProvider.DS) {
            // these tokens are only relevant for plexure backend
            null
        } else {
            if(forceRefresh) plexureAuthenticationStrategy.refreshTokens(listOf(TokenIdentifier.PlexureAuthorizationToken))
            // Plexure tokens are wrapped from token.jwtString, whereas the DS getters above use
            // jwtToken.
            return plexureAuthenticationStrategy.getAuthorizationToken()?.let { Token(it.token.jwtString, "Bearer") }
        }
    }

    override suspend fun getPlexureActivityToken(forceRefresh: Boolean): Token? {
        return if(remoteConfig.backendProvider == BackendProvider.DS) {
            // these tokens are only relevant for plexure backend
            null
        } else {
            if(forceRefresh) plexureAuthenticationStrategy.refreshTokens(listOf(TokenIdentifier.PlexureActivityToken))
            plexureAuthenticationStrategy.getActivityToken()?.let { Token(it.token.jwtString, "Bearer") }
        }
    }

    override suspend fun getPlexureAccessToken(forceRefresh: Boolean): Token? {
        return if(remoteConfig.backendProvider == BackendProvider.DS) {
            // these tokens are only relevant for plexure backend
            null
        } else {
            if(forceRefresh) plexureAuthenticationStrategy.refreshTokens(listOf(TokenIdentifier.PlexureAccessToken))
            plexureAuthenticationStrategy.getAccessToken()?.let { Token(it.token.jwtString, "Bearer") }
        }
    }
    // endregion

    // region Registration
    override suspend fun register(request: RegistrationRequest): Boolean {
        // Dispatch here follows the request's subtype, not remote config, so a DS request reaches
        // the DS strategy even while Plexure is configured.
        return when(request) {
            is RegistrationRequest.DsRegistrationRequest -> {
                // DS registration is reported as true once the strategy returns without throwing.
                dsAuthenticationStrategy.register(request)
                true
            }
            is RegistrationRequest.PlexureRegistrationRequest -> plexureAuthenticationStrategy.register(request)
        }
    }

    override fun deviceRegistrationRequired(): Boolean {
        return when(remoteConfig.backendProvider) {
            BackendProvider.DS -> dsAuthenticationStrategy.deviceRegistrationRequired()
            BackendProvider.Plexure -> plexureAuthenticationStrategy.deviceRegistrationRequired()
        }
    }

    override suspend fun registerDevice() {
        return when(remoteConfig.backendProvider) {
            BackendProvider.DS -> dsAuthenticationStrategy.registerDevice()
            BackendProvider.Plexure -> plexureAuthenticationStrategy.registerDevice()
        }
    }
    // endregion

    // region MFA
    override fun hasPendingMfaChallenge(): Boolean {
        // DS never reports a pending challenge; only Plexure asks its strategy.
        return when(remoteConfig.backendProvider) {
            BackendProvider.DS -> false
            BackendProvider.Plexure -> plexureAuthenticationStrategy.hasMfaChallenge()
        }
    }

    override fun getPendingMfaChallenge(): MfaChallenge {
        // Reads Plexure MFA storage whatever backend is configured.
        return plexureMfaStorageDataSource.getPendingMfaChallenge()
    }

    override fun clearPendingMfaChallenge() {
        return plexureMfaStorageDataSource.clearPendingMfaState()
    }

    override suspend fun registerMfa(code: String, email: String?): DsConsentTokenBundle? {
        return when(remoteConfig.backendProvider) {
            // DS returns the consent bundle produced by its strategy. Plexure needs the email (a
            // null one throws IllegalArgumentException) and returns null after verifying the code.
            BackendProvider.DS -> dsAuthenticationStrategy.registerMfa(code)
            BackendProvider.Plexure -> email.let { m ->
                if(m == null) throw IllegalArgumentException("called plexure OTP without email")
                else {
                    plexureAuthenticationStrategy.registerMfa(m, code)
                    null
                }
                }
        }
    }

    override suspend fun resendMfa(email: String?) {
        when(remoteConfig.backendProvider) {
            // DS resend needs an email; a null one throws IllegalArgumentException before the
            // strategy is called.
            BackendProvider.DS -> email.let { m ->
                if(m == null) throw IllegalArgumentException("called DS without email")
                else dsAuthenticationStrategy.resendMfa(m)
            }
            BackendProvider.Plexure -> TODO("Not yet implemented")
        }
    }

    override fun saveEmailForDigitalMfa(email: String) {
        // The email is stored in C3 MFA storage regardless of backend. getEmailForDigitalMfa reads
        // it back until clearEmailForDigitalMfa removes it.
        c3MfaStorageDataSource.setMfaEmail(email)
    }

    override fun getEmailForDigitalMfa(): String? {
        return c3MfaStorageDataSource.mfaEmail
    }

    override fun clearEmailForDigitalMfa() {
        c3MfaStorageDataSource.clearMfaEmail()
    }
    // endregion

    // region token refresh
    override suspend fun refreshTokens(forTokens: List<TokenIdentifier>) {
        // The identifier list goes unchanged to the configured backend's strategy, which decides
        // which of the listed tokens apply to it.
        return when(remoteConfig.backendProvider) {
            BackendProvider.DS -> dsAuthenticationStrategy.refreshTokens(forTokens)
            BackendProvider.Plexure -> plexureAuthenticationStrategy.refreshTokens(forTokens)
        }
    }
    // endregion

    override val loginHeroImage: String? get() {
        // Passed straight through from remote config and may be null.
        return remoteConfig.loginHeroImage
    }

    override fun getMfaHeroImage(): String? {
        return remoteConfig.mfaHeroImage
    }

}
