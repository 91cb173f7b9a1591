/*
 * Holds the current Plexure access, activity and authorization tokens in memory, along with OAuth2
 * codes cached per client id. Separately, it keeps DS anonymous and access tokens in persistent
 * storage. Each token getter returns the cached value when it is not about to expire and no
 * refresh is forced. Otherwise it calls a private step that takes accessLock, checks the cache
 * again, and delegates to the device or consumer handler chosen by the access token's auth type.
 * Both handlers receive the same accessLock. initialize must run before the getters, every
 * assignment to accessToken updates the logged-in StateFlow, and DS tokens use their own two locks
 * with expiry computed from the injected clock.
 */
package com.ralnotra.repository.authentication

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsApiDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSource
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.ConsumerAccessTokenLoadingException
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaChallenge
import com.ralnotra.repository.authentication.models.MfaToken
import com.ralnotra.repository.authentication.models.Oauth2Code
import com.ralnotra.repository.authentication.utils.DeviceTokenRefreshResult
import com.ralnotra.repository.authentication.utils.PlexureConsumerTokenHandlerImpl
import com.ralnotra.repository.authentication.utils.PlexureDeviceTokenHandlerImpl
import com.ralnotra.repository.authentication.utils.PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.TokenBundleValidator

import io.github.aakira.napier.Napier

import kotlin.io.encoding.Base64
import kotlin.properties.Delegates
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Queryable authentication repository for retrieving Plexure access, activity tokens and idp auth jwts respectively.
 * Initialize the repository by calling [initialize]. The [initialize] method will restore the repository to a known state
 * based on locally stored tokens.
 */
class AuthenticationRepositoryImpl(
    private val networkRemoteConfigDataSource: NetworkRemoteConfigDataSource,
    private val deviceIdDataSource: DeviceIdDataSource,
    private val plexureApiDatasource: PlexureApiDataSource,
    private val plexureDeviceStorageDatasource: PlexureDeviceStorageDataSource,
    private val plexureConsumerStorageDatasource: PlexureConsumerStorageDataSource,
    private val plexureTokenResponseDecoder: PlexureTokenResponseDecoder,
    private val sharedStorageDataSource: PlexureMfaStorageDataSource,
    private val tokenValidator: TokenBundleValidator,
    private val crashlytics: Crashlytics,
    private val dsApiDataSource: DsApiDataSource,
    private val dsTokenStorageDataSource: DsTokenStorageDataSource,
    private val clock: Clock
) : AuthenticationRepository {
    /**
     * The observer runs only when the property is assigned, so it may refer to loggedInState even
     * though that field is declared later; the initial null is never pushed through it. Assigning
     * a consumer token emits true, while a device token or null emits false.
     */
    private var accessToken: AccessToken? by Delegates.observable(null) { _, _, accessToken ->
        // Track the changes of access token to emit the logged in state to the StateFlow
        loggedInState.value = accessToken?.authType == AuthType.Consumer
    }
    private var activityToken: ActivityToken? = null
    /**
     * Only consumer sessions populate this field. Logout, a consumer refresh that fails with
     * expired tokens, and applied bundles without an authorization token all reset it to null.
     */
    internal var authorizationToken: AuthorizationToken? = null
    /**
     * Keyed by client id, so each client keeps its own code. It is cleared whenever a consumer
     * session ends.
     */
    private val oauth2CodeCache = mutableMapOf<String, Oauth2Code>()
    /**
     * At construction accessToken is still null, so the flow starts as false.
     */
    private val loggedInState = MutableStateFlow(accessToken?.authType == AuthType.Consumer)
    private val loggedInStateFlow: StateFlow<Boolean> = loggedInState
    /**
     * This is the same Mutex passed to both handlers as tokenRefreshMutex. kotlinx Mutex is not
     * reentrant, so code holding it must not call anything here that locks it again.
     */
    private val accessLock = Mutex()
    /**
     * Each DS lock is separate from accessLock and from the other. fetchDsAccessToken runs under
     * dsTokenLock but calls getDsAnonymousToken, which takes anonymousTokenLock; sharing one mutex
     * there would suspend forever.
     */
    private val anonymousTokenLock = Mutex()
    private val dsTokenLock = Mutex()

    private val deviceTokenHandler = PlexureDeviceTokenHandlerImpl(
        tokenRefreshMutex = accessLock,
        deviceTokenStorage = plexureDeviceStorageDatasource,
        deviceIdDataSource = deviceIdDataSource,
        authDataSource = plexureApiDatasource,
        plexureTokenResponseDecoder = plexureTokenResponseDecoder,
        tokenValidator = tokenValidator,
        crashlytics = crashlytics
    )
    private val consumerTokenHandler = PlexureConsumerTokenHandlerImpl(
        consumerTokenStorage = plexureConsumerStorageDatasource,
        authDataSource = plexureApiDatasource,
        plexureTokenResponseDecoder = plexureTokenResponseDecoder,
        tokenRefreshMutex = accessLock,
        crashlytics = crashlytics
    )

    /**
     * DS access tokens get a fixed client-side lifetime from the clock, not a value read from the
     * access token response.
     */
    object Consts {
        val DS_ACCESS_TOKEN_EXPIRATION_DURATION = 10.minutes
    }

    /**
     * Falls back to the stored device tokens. authorizationToken is not touched, so callers that
     * end a consumer session clear it themselves.
     */
    private fun restoreStoredTokens() {
        val storedTokens = deviceTokenHandler.storedApiTokens
        this.accessToken = storedTokens.accessToken
        this.activityToken = storedTokens.activityToken
    }

    /**
     * Examples: null token gives true; valid token of either type gives false; expired consumer
     * token gives false; expired device token gives true only when its refresh token is also
     * invalid.
     */
    override fun deviceRegistrationRequired(): Boolean {
        val accessToken = this.accessToken
        return when {
            accessToken == null -> true
            tokenValidator.isTokenValid(accessToken) -> false
            accessToken.authType == AuthType.Consumer -> {
                // A consumer token that is no longer valid never requires a device registration.
                false
            }
            else -> {
                // If a device access token is expired with an invalid refresh token, or is missing,
                // then device registration is required.
                !tokenValidator.isRefreshTokenValid(accessToken)
            }
        }
    }

    /**
     * Stored consumer tokens take priority over device tokens. If they fail to load, device tokens
     * are restored and a ConsumerAccessTokenLoadingException is thrown in both outcomes. Because
     * of that throw, the DS clearing at the end only runs on the non-failing paths.
     */
    override suspend fun initialize() {
        if (consumerTokenHandler.hasTokens()) {
            // Load the stored consumer tokens
            try {
                // Only consumer storage supplies an authorization token; the device path leaves it
                // null.
                consumerTokenHandler.storedApiTokens.also { apiTokens ->
                    this.accessToken = apiTokens.accessToken
                    this.activityToken = apiTokens.activityToken
                    this.authorizationToken = apiTokens.authorizationToken
                }
            } catch (consumerTokenLoadingException: Exception) {
                // In case there is a failure when loading the stored consumer token, revert to device tokens and throw.
                try {
                    deviceTokenHandler.storedApiTokens.also { apiTokens ->
                        this.accessToken = apiTokens.accessToken
                        this.activityToken = apiTokens.activityToken
                    }
                } catch (deviceTokenLoadingException: Exception) {
                    throw ConsumerAccessTokenLoadingException(
                        "Failed to load stored consumer token, and defaulting to device tokens also failed",
                        deviceTokenLoadingException
                    )
                }

                throw ConsumerAccessTokenLoadingException(
                    "Failed to load stored consumer token and instead defaulted to device tokens",
                    consumerTokenLoadingException
                )
            }
        } else {
            // With no stored tokens at all, accessToken stays null and deviceRegistrationRequired
            // reports true.
            if (deviceTokenHandler.hasTokens()) {
                restoreStoredTokens()
            }
        }

        // DS tokens survive in storage between runs but are discarded here, so the first DS
        // request after initialize fetches new ones.
        dsTokenStorageDataSource.clearAnonymousToken()
        dsTokenStorageDataSource.clearAccessToken()
        dsTokenStorageDataSource.clearRefreshToken()
    }

    /**
     * The first check is done without the lock as a fast path. refreshAccessToken checks again
     * under accessLock, so several callers racing on an expiring token cause one refresh unless
     * forceRefresh is set. The field is read again afterwards because the refresh replaces it.
     */
    override suspend fun getValidAccessTokenBundle(
        forceRefresh: Boolean,
        plexureClient: String
    ): AccessToken {
        val currentToken = accessToken
            ?: throw IllegalStateException("Authentication repository is missing an access token. Make sure the repository is initialized and that a device registration was successful.")

        if (tokenValidator.isNotAboutToExpire(currentToken) && !forceRefresh) {
            return currentToken
        }

        refreshAccessToken(plexureClient, forceRefresh)
        return accessToken
            ?: throw IllegalStateException("AccessToken was null right after a call to refreshAccessToken. This should not happen.")
    }

    /**
     * An activity token that is about to expire is treated the same as a missing one. Either case,
     * or forceRefresh, leads to regeneration.
     */
    override suspend fun getValidActivityTokenBundle(forceRefresh: Boolean): ActivityToken {
        val currentActivityToken =
            activityToken?.takeIf { tokenValidator.isNotAboutToExpire(it) }
        if (currentActivityToken != null && !forceRefresh) {
            return currentActivityToken
        }
        regenerateActivityToken(forceRefresh)
        return activityToken
            ?: throw IllegalStateException("activityToken was null right after a call to regenerateActivityToken. This should not happen.")
    }

    override suspend fun getValidAuthJwtToken(): String {
        return getValidAuthorizationTokenBundle(false).token.jwtString
    }

    /**
     * Follows the same cache-then-refresh pattern as the access and activity getters. The refresh
     * path throws for device sessions, so only logged-in users get a result.
     */
    override suspend fun getValidAuthorizationTokenBundle(forceRefresh: Boolean): AuthorizationToken {
        val currentAuthorizationToken = authorizationToken?.takeIf { 
            tokenValidator.isNotAboutToExpire(it)
        }
        
        if (currentAuthorizationToken != null && !forceRefresh) {
            return currentAuthorizationToken
        }
        refreshAuthorizationToken(forceRefresh)
        
        return authorizationToken
            ?: throw IllegalStateException("AuthorizationToken was null right after a call to refreshAuthorizationToken. This should not happen.")
    }

    /**
     * Each client id is cached and expires independently. A miss or a near-expiry code for one
     * client does not affect the others.
     */
    override suspend fun getValidOauth2Code(clientId: String, forceRefresh: Boolean): Oauth2Code {
        val currentOauth2Code = oauth2CodeCache[clientId]?.takeIf {
            tokenValidator.isNotAboutToExpire(it)
        }
        if (currentOauth2Code != null && !forceRefresh) {
            return currentOauth2Code
        }
        requestOauth2CodeToken(clientId, forceRefresh)
        return oauth2CodeCache[clientId]
            ?: throw IllegalStateException("Oauth2Code was null right after a call to requestOauth2CodeToken. This should not happen.")
    }

    /**
     * Consumer storage is checked first, so a logged-in user's legacy token wins. Null is returned
     * only when neither handler has one stored.
     */
    override fun getLegacyAccessToken(): LegacyAccessToken? {
        // If the current user is a consumer, use their stored consumer access token. Otherwise,
        // use the device access token.
        return consumerTokenHandler.storedLegacyAccessToken
            ?: deviceTokenHandler.storedLegacyAccessToken
    }

    override suspend fun getMfaToken(): MfaToken? {
        return consumerTokenHandler.mfaToken
    }

    override fun hasPendingMfaChallenge(): Boolean {
        return sharedStorageDataSource.hasPendingMfaChallenge()
    }

    override fun getPendingMfaChallenge(): MfaChallenge {
        return sharedStorageDataSource.getPendingMfaChallenge()
    }

    /**
     * The handler is chosen by the auth type of the current in-memory token, and the call throws
     * if there is none. When the bundle is an MFA response, the in-memory tokens stay as they
     * were. Otherwise all three are replaced, and the authorization token becomes null when the
     * bundle carries none, so a stale one is not kept.
     */
    override suspend fun applyTokensWithUnknownAuthType(response: AuthenticationTokenResponseComponents) {
        accessLock.withLock {
            val tokenBundle = when (accessToken?.authType ?: throw IllegalStateException("Access token is not set. Cannot deduce auth type.")) {
                AuthType.Device -> deviceTokenHandler.applyExternalTokenResponse(response)
                AuthType.Consumer -> consumerTokenHandler.applyExternalTokenResponse(response)
            }

            if (!tokenBundle.isMfaResponse()) {
                accessToken = tokenBundle.accessToken
                activityToken = tokenBundle.activityToken
                authorizationToken = if (tokenBundle.hasAuthorizationToken) tokenBundle.authorizationToken else null
            }
        }
    }

    /**
     * Always routes to the consumer handler whatever the current auth type. A non-MFA result
     * therefore switches the repository to a consumer session and emits true on the logged-in
     * flow.
     */
    override suspend fun applyConsumerTokens(response: AuthenticationTokenResponseComponents) {
        accessLock.withLock {
            val tokenBundle = consumerTokenHandler.applyExternalTokenResponse(response)

            if (!tokenBundle.isMfaResponse()) {
                accessToken = tokenBundle.accessToken
                activityToken = tokenBundle.activityToken
                authorizationToken = if (tokenBundle.hasAuthorizationToken) tokenBundle.authorizationToken else null
            }
        }
    }

    /**
     * Returns quietly when no access token is set. The expiry check is repeated under the lock, so
     * a caller that waited while another coroutine refreshed finds a fresh token and skips the
     * network call.
     */
    private suspend fun refreshAccessToken(plexureClient: String, forceRefresh: Boolean) {
        accessLock.withLock {
            val currentToken = accessToken ?: return
            if (!tokenValidator.isNotAboutToExpire(currentToken) || forceRefresh) {
                Napier.i("Access token for authType ${currentToken.authType} will be refreshed")
                when (currentToken.authType) {
                    AuthType.Device -> refreshDeviceAccessToken(currentToken, plexureClient)
                    AuthType.Consumer -> refreshConsumerAccessToken(currentToken, plexureClient)
                }
            }
        }
    }

    /**
     * Called while accessLock is already held, so it must not take the lock itself.
     */
    private suspend fun refreshDeviceAccessToken(
        currentToken: AccessToken,
        plexureClient: String
    ) {
        val refreshResult = deviceTokenHandler.refreshAccessToken(currentToken, plexureClient)

        // In the event that a user has logged in while the device access token was being
        // fetched, the result is ignored.
        if (accessToken?.authType == AuthType.Consumer) {
            Napier.i("Device token refresh completed but active token is a consumer token. Keeping active token untouched.")
            return
        }

        // A DeviceRegistration result replaces both tokens. A TokenRefresh result replaces only
        // the access token and keeps the current activity token.
        when (refreshResult) {
            is DeviceTokenRefreshResult.DeviceRegistration -> {
                this.accessToken = refreshResult.tokens.accessToken
                this.activityToken = refreshResult.tokens.activityToken
            }
            is DeviceTokenRefreshResult.TokenRefresh -> {
                this.accessToken = refreshResult.accessToken
            }
        }
    }

    /**
     * On AuthTokensExpiredException the consumer session is dropped much like logoutUser, except
     * that pending MFA state is kept. The repository falls back to device tokens, which also makes
     * the logged-in flow false, and then rethrows so the caller sees the failure.
     */
    private suspend fun refreshConsumerAccessToken(
        currentToken: AccessToken,
        plexureClient: String
    ) {
        try {
            accessToken = consumerTokenHandler.refreshAccessToken(currentToken, plexureClient)
        } catch (e: AuthTokensExpiredException) {
            consumerTokenHandler.clearAllTokens()
            restoreStoredTokens()
            authorizationToken = null
            oauth2CodeCache.clear()

            throw e
        }
    }

    /**
     * The valid access token is obtained before taking accessLock, because
     * getValidAccessTokenBundle may lock it for a refresh. The activity token is checked again
     * under the lock so concurrent callers regenerate it once.
     */
    internal suspend fun regenerateActivityToken(forceRefresh: Boolean) {
        val currentToken = getValidAccessTokenBundle()
        accessLock.withLock {
            val currentActivityToken =
                activityToken?.takeIf { tokenValidator.isNotAboutToExpire(it) }
            
            if (currentActivityToken == null || forceRefresh) {
                val authType = currentToken.authType
                Napier.i("Activity token for authType ${authType} will be regenerated")
                activityToken = when (authType) {
                    AuthType.Device -> deviceTokenHandler.regenerateActivityToken(currentToken)
                    AuthType.Consumer -> consumerTokenHandler.regenerateActivityToken(currentToken)
                }
            }
        }
    }

    /**
     * The session type is checked before locking, so a device session fails fast with
     * IllegalStateException and never reaches the consumer handler.
     */
    internal suspend fun refreshAuthorizationToken(forceRefresh: Boolean) {
        val currentToken = getValidAccessTokenBundle()

        if (currentToken.authType != AuthType.Consumer) {
            throw IllegalStateException("Can only request authorization tokens for logged in users.")
        }

        accessLock.withLock {
            val currentAuthorizationToken = authorizationToken?.takeIf {
                tokenValidator.isNotAboutToExpire(it)
            }

            if (currentAuthorizationToken == null || forceRefresh) {
                authorizationToken = consumerTokenHandler.refreshAuthorizationToken(currentToken)
            }
        }
    }

    /**
     * The access token is requested with the "webview" Plexure client, and only consumer sessions
     * may continue.
     */
    private suspend fun requestOauth2CodeToken(clientId: String, forceRefresh: Boolean) {
        val currentToken = getValidAccessTokenBundle(plexureClient = "webview")

        if (currentToken.authType != AuthType.Consumer) {
            throw IllegalStateException("Can only request oauth2 codes for logged in users.")
        }

        accessLock.withLock {
            val currentOauthToken = oauth2CodeCache[clientId]?.takeIf {
                tokenValidator.isNotAboutToExpire(it)
            }

            // Only this client id's entry is written; codes cached for other clients stay as they
            // are.
            if (currentOauthToken == null || forceRefresh) {
                Napier.d("Oauth2 code for clientId will be requested")
                oauth2CodeCache[clientId] = consumerTokenHandler.requestOauth2Code(clientId, currentToken)
            }
        }
    }

    /**
     * Runs under accessLock so it cannot interleave with a refresh. Afterwards accessToken holds
     * the device token, or null if none is stored, and every consumer-only cache is empty.
     */
    override suspend fun logoutUser() {
        accessLock.withLock {
            consumerTokenHandler.clearAllTokens()
            sharedStorageDataSource.clearPendingMfaState()
            restoreStoredTokens()
            authorizationToken = null
            oauth2CodeCache.clear()
        }
    }

    /**
     * The network registration result is discarded when a consumer token became active while the
     * call was suspended, so a login is never overwritten by device tokens.
     */
    override suspend fun registerDevice() {
        accessLock.withLock {
            val tokens = deviceTokenHandler.registerDevice()

            // In the event that a user has logged in while the device was being registered,
            // the active consumer tokens are kept.
            if (accessToken?.authType != AuthType.Consumer) {
                this.accessToken = tokens.accessToken
                this.activityToken = tokens.activityToken
            }
        }
    }

    /**
     * The pending MFA challenge lives in shared storage, not in memory, so it persists outside
     * this object's lifetime.
     */
    override fun setHasPendingLoginMfa(username: String) =
        sharedStorageDataSource.setPendingMfaChallenge(MfaChallenge.Login(username))

    override fun setHasPendingChangeMarketMfa() =
        sharedStorageDataSource.setPendingMfaChallenge(MfaChallenge.ChangeMarket)

    override fun clearPendingMfaChallenge() = sharedStorageDataSource.clearPendingMfaState()

    /**
     * @return the anonymous access token as a Bearer token
     */
    override suspend fun getDsAnonymousToken(forceRefresh: Boolean): Token {
        // A stored token is reused until the clock passes its expiration time. The comparison is
        // strict, so a token at exactly its expiration is still returned, and unlike the Plexure
        // tokens there is no early-expiry margin.
        return anonymousTokenLock.withLock {
            if (!forceRefresh && dsTokenStorageDataSource.hasAnonymousToken()) {
                val anonymousToken = dsTokenStorageDataSource.anonymousToken
                if (clock.now() > anonymousToken.expirationTime) {
                    fetchDsAnonymousToken()
                } else {
                    Token(anonymousToken.jwtToken, "Bearer")
                }
            } else {
                fetchDsAnonymousToken()
            }
        }
    }

    /**
     * @return the access token as a Bearer token
     */
    override suspend fun getDsAccessToken(forceRefresh: Boolean): Token {
        // An expired access token goes through refreshDsAccessToken, while a missing one or
        // forceRefresh triggers a full fetch. Both run while dsTokenLock is held.
        return dsTokenLock.withLock {
            if (!forceRefresh && dsTokenStorageDataSource.hasAccessToken()) {
                val dsAccessToken = dsTokenStorageDataSource.accessToken
                if (clock.now() > dsAccessToken.expirationTime) {
                    refreshDsAccessToken()
                } else {
                    Token(dsAccessToken.jwtToken, "Bearer")
                }
            } else {
                fetchDsAccessToken()
            }
        }
    }

    /**
     * Builds an HTTP Basic credential from the Base64 of "clientId:clientSecret". The expiry is
     * now plus the response's expires value in seconds; for example, expires = 3600 gives now plus
     * one hour.
     */
    private suspend fun fetchDsAnonymousToken(): Token {
        val clientId = networkRemoteConfigDataSource.dsClientId
        val clientSecret = networkRemoteConfigDataSource.dsClientSecret
        val token = Base64.encode("$clientId:$clientSecret".encodeToByteArray())

        val ds3AnonymousTokenResponse = dsApiDataSource.getAnonymousToken(
            Token(token, "Basic")
        )

        val expirationTime = clock.now() + ds3AnonymousTokenResponse.response.expires.seconds

        val bundle =
            DsTokenBundle(ds3AnonymousTokenResponse.response.token, expirationTime)
        dsTokenStorageDataSource.putAnonymousToken(bundle)

        return Token(bundle.jwtToken, "Bearer")
    }

    /**
     * Needs a consumer authorization token, so it throws for device sessions. It also takes
     * accessLock and anonymousTokenLock on the way, and both the access token and the refresh
     * token from the response are stored.
     */
    internal suspend fun fetchDsAccessToken(): Token {
        val idpToken = getValidAuthorizationTokenBundle().token.jwtString
        val anonymousToken = getDsAnonymousToken(false)

        val ds3AccessTokenResponse =
            dsApiDataSource.getAccessToken(idpToken, anonymousToken)

        val expirationTime = clock.now() + Consts.DS_ACCESS_TOKEN_EXPIRATION_DURATION

        val bundle = DsTokenBundle(
            ds3AccessTokenResponse.response.accessToken,
            expirationTime
        )
        dsTokenStorageDataSource.putAccessToken(bundle)
        dsTokenStorageDataSource.putRefreshToken(ds3AccessTokenResponse.response.refreshToken)

        return Token(bundle.jwtToken, "Bearer")
    }

    /**
     * Without a stored refresh token it falls back to a full fetch. Otherwise the stored DS access
     * token is sent as the bearer credential together with the refresh token. The response's new
     * refresh token replaces the old one, and the expiry restarts at the fixed lifetime.
     */
    internal suspend fun refreshDsAccessToken(): Token {
        val repository = dsTokenStorageDataSource
        if (!repository.hasRefreshToken()) {
            return fetchDsAccessToken()
        }

        val refreshToken = repository.refreshToken
        val anonymousToken = Token(repository.accessToken.jwtToken, "Bearer")

        val ds3Response =
            dsApiDataSource.refreshToken(refreshToken, anonymousToken)

        val newAccessToken = ds3Response.response.accessToken
        val refreshExpirationTime = clock.now() + Consts.DS_ACCESS_TOKEN_EXPIRATION_DURATION

        val bundle = DsTokenBundle(
            newAccessToken,
            refreshExpirationTime
        )
        dsTokenStorageDataSource.putAccessToken(bundle)
        dsTokenStorageDataSource.putRefreshToken(ds3Response.response.refreshToken)

        return Token(bundle.jwtToken, "Bearer")
    }

    /**
     * Any failure while reading storage, calling logout or clearing is logged as a warning and not
     * rethrown. On success only the access token is cleared, so the next getDsAccessToken call
     * takes the full fetch path.
     */
    override suspend fun logoutDsUser() {
        try {
            val refreshToken = dsTokenStorageDataSource.refreshToken
            val anonymousToken = Token(dsTokenStorageDataSource.accessToken.jwtToken, "Bearer")
            dsApiDataSource.logout(refreshToken, anonymousToken)
            dsTokenStorageDataSource.clearAccessToken()
        } catch (throwable: Throwable) {
            Napier.w { "Failed to log out DS user: ${throwable.message}" }
        }
    }

    /**
     * Uses the same rule as the observer that feeds the logged-in flow: true only for a consumer
     * access token.
     */
    override fun isUserLoggedIn(): Boolean {
        return accessToken?.authType == AuthType.Consumer
    }

    override fun isUserLoggedInStateFlow() = loggedInStateFlow
}
