/*
 * Implements authentication against a backend that issues consumer, device and DS tokens. Login,
 * registration, MFA and device registration send requests through apiDataSource and hand each
 * response to tokenDecoder, which stores the tokens. The getters read tokens from consumer, device
 * or DS storage, refresh any that are about to expire, and fall back from consumer to device
 * tokens where a device variant exists. Refreshing goes through refreshTokens: it first turns each
 * identifier into a refreshable token, then calls the refresh endpoint with a DS bearer token, and
 * finally writes each returned token back to storage by identifier. A set of mutexes serializes
 * each getter, device registration and the refresh call.
 */
package com.ralnotra.repository.authentication.strategies

import app.renridex.api.account.Email
import app.renridex.api.account.Otp
import app.renridex.api.account.Password
import app.renridex.api.account.TokenIdentifier
import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.LoginRequestV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.LogoutRequestV1
import app.renridex.api.account.v1.models.MfaRequestV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RefreshRequestV1
import app.renridex.api.account.v1.models.RegisterRequestV1
import app.renridex.api.account.v1.models.RegisterResponseV1
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.C3PolyMorphException
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.RegistrationRequest
import com.ralnotra.repository.authentication.utils.TokenBundleValidator
import com.ralnotra.repository.authentication.utils.c3.C3PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolder
import com.ralnotra.repository.authentication.utils.getBasicToken

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class C3PlexureAuthenticationStrategyImpl(
    private val apiDataSource: C3ApiDataSource,
    private val dsTokenStorage: DsTokenStorageDataSource,
    private val consumerTokenStorage: PlexureConsumerStorageDataSource,
    private val deviceTokenStorage: PlexureDeviceStorageDataSource,
    private val deviceIdDataSource: DeviceIdDataSource,
    private val networkRemoteConfigDataSource: NetworkRemoteConfigDataSource,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val validator: TokenBundleValidator,
    private val sessionStateHolder: C3SessionStateHolder,
    private val tokenDecoder: C3PlexureTokenResponseDecoder,
) : C3PlexureAuthenticationStrategy {
    /**
     * kotlinx Mutex is not reentrant, so a call path must never take a lock it already holds.
     * getActivityToken and getAuthorizationToken reach getAccessToken through refreshTokens and
     * buildRefreshableToken, so accessTokenMutex can be taken while their own lock is held, but
     * never while refreshTokensMutex is held.
     */
    private val deviceRegistrationMutex = Mutex()
    /**
     * Each getter has its own mutex, so concurrent callers of the same getter wait, then re-check
     * expiry against whatever the first caller stored rather than all starting refreshes at once.
     */
    private val accessTokenMutex = Mutex()
    private val authorizationTokenMutex = Mutex()
    private val activityTokenMutex = Mutex()
    private val dsAnonymousTokenMutex = Mutex()
    private val dsAccessTokenMutex = Mutex()
    /**
     * Held only around the refresh network call and the writes of its results, so refresh batches
     * from different getters are sent and stored one at a time.
     */
    private val refreshTokensMutex = Mutex()

    /**
     * Builds the refresh entry for one identifier. The refresh string is chosen per identifier,
     * and any null becomes an empty string through the trailing elvis, which is what
     * PlexureDsAnonymousToken always sends. The session ID is read from sessionStateHolder on each
     * call.
     */
    internal suspend fun buildRefreshableToken(
        tokenIdentifier: TokenIdentifier,
    ) = RefreshRequestV1.RefreshableToken(
        refreshToken =
            when (tokenIdentifier) {
                TokenIdentifier.PlexureAccessToken ->
                    if (consumerTokenStorage.hasAccessToken()) {
                        consumerTokenStorage.getAccessToken()
                    } else {
                        null
                    }?.refreshToken?.jwtString
                // Activity and authorization tokens are refreshed by sending the current access
                // token itself. This branch therefore goes through getAccessToken and may first
                // refresh the access token or re-register the device, which is why it takes
                // accessTokenMutex and must run outside refreshTokensMutex.
                TokenIdentifier.PlexureActivityToken,
                TokenIdentifier.PlexureAuthorizationToken,
                ->
                    getAccessToken()?.token?.jwtString

                TokenIdentifier.PlexureDsAccessToken ->
                    if (dsTokenStorage.hasRefreshToken()) {
                        dsTokenStorage.refreshToken
                    } else {
                        null
                    }

                // DS-issued identifiers cannot be refreshed by this strategy; passing one fails
                // before any request is made.
                TokenIdentifier.DsConsentToken,
                TokenIdentifier.DsAccessToken,
                TokenIdentifier.DsAnonymousToken,
                ->
                    throw IllegalArgumentException(
                        "plexure cant refresh ds tokens",
                    )

                TokenIdentifier.PlexureDsAnonymousToken -> null
            } ?: "",
        tokenIdentifier = tokenIdentifier,
        sessionId = sessionStateHolder.sessionId,
    )

    /**
     * Registration is needed when no device token is stored at all, or when the validator rejects
     * the refresh token of the stored one.
     */
    override fun deviceRegistrationRequired(): Boolean =
        if (!deviceTokenStorage.hasAccessToken()) {
            true
        } else {
            !validator.isRefreshTokenValid(
                deviceTokenStorage.getAccessToken(),
            )
        }

    /**
     * Prefers the consumer token and falls back to the device token. A consumer token still
     * missing after the refresh attempt drops through to the device branch instead of returning
     * null.
     */
    override suspend fun getAccessToken(): AccessToken? =
        accessTokenMutex.withLock {
            if (consumerTokenStorage.hasAccessToken()) {
                if (validator.isAboutToExpire(consumerTokenStorage.getAccessToken())) {
                    // Refreshes only the access token, using the stored consumer refresh token,
                    // which buildRefreshableToken reads without calling back into this method. An
                    // exception from the refresh leaves this method, and withLock releases
                    // accessTokenMutex.
                    refreshTokens(
                        listOf(TokenIdentifier.PlexureAccessToken),
                    )
                }
                // Token could be expired at this point.
                if (consumerTokenStorage.hasAccessToken()) {
                    return consumerTokenStorage.getAccessToken()
                }
            }
            if (deviceTokenStorage.hasAccessToken()) {
                if (validator.isAboutToExpire(deviceTokenStorage.getAccessToken())) {
                    // Device tokens are renewed by registering the device again rather than by
                    // refresh. This runs under deviceRegistrationMutex while accessTokenMutex is
                    // still held.
                    registerDevice()
                }
                if (deviceTokenStorage.hasAccessToken()) {
                    return deviceTokenStorage.getAccessToken()
                }
            }
            // Not logged in and device is not registered.
            null
        }

    /**
     * Follows the same consumer-then-device order as getAccessToken. The refresh below calls
     * getAccessToken, so accessTokenMutex is taken while activityTokenMutex is held, as the rule
     * above allows.
     */
    override suspend fun getActivityToken(): ActivityToken? =
        activityTokenMutex.withLock {
            if (consumerTokenStorage.hasActivityToken()) {
                if (validator.isAboutToExpire(consumerTokenStorage.getActivityToken())) {
                    refreshTokens(
                        listOf(TokenIdentifier.PlexureActivityToken),
                    )
                }
                // Token could be expired at this point.
                if (consumerTokenStorage.hasActivityToken()) {
                    return consumerTokenStorage.getActivityToken()
                }
            }
            if (deviceTokenStorage.hasActivityToken()) {
                if (validator.isAboutToExpire(deviceTokenStorage.getActivityToken())) {
                    registerDevice()
                }
                if (deviceTokenStorage.hasActivityToken()) {
                    return deviceTokenStorage.getActivityToken()
                }
            }
            // Not logged in and device is not registered.
            null
        }

    /**
     * There is no device fallback here: without a stored consumer authorization token the method
     * returns null without attempting a refresh.
     */
    override suspend fun getAuthorizationToken(): AuthorizationToken? =
        authorizationTokenMutex.withLock {
            if (!consumerTokenStorage.hasAuthorizationToken()) {
                return null
            }
            if (validator.isAboutToExpire(consumerTokenStorage.getAuthorizationToken())) {
                refreshTokens(
                    listOf(TokenIdentifier.PlexureAuthorizationToken),
                )
            }
            // Token could be expired at this point.
            if (consumerTokenStorage.hasAuthorizationToken()) {
                consumerTokenStorage.getAuthorizationToken()
            } else {
                null
            }
        }

    /**
     * Refreshes the DS access token, sending the stored DS refresh token as the refresh string;
     * when none is stored, an empty string is sent instead.
     */
    override suspend fun getDsAccessToken(): DsTokenBundle? =
        dsAccessTokenMutex.withLock {
            if (!dsTokenStorage.hasAccessToken()) {
                return null
            }
            if (validator.isAboutToExpire(dsTokenStorage.accessToken)) {
                refreshTokens(
                    listOf(TokenIdentifier.PlexureDsAccessToken),
                )
            }
            // Token could be expired at this point.
            if (dsTokenStorage.hasAccessToken()) {
                dsTokenStorage.accessToken
            } else {
                null
            }
        }

    /**
     * The anonymous DS token is always refreshed with an empty refresh string, because
     * buildRefreshableToken maps its identifier to null.
     */
    override suspend fun getDsAnonymousToken(): DsTokenBundle? =
        dsAnonymousTokenMutex.withLock {
            if (!dsTokenStorage.hasAnonymousToken()) {
                return null
            }
            if (validator.isAboutToExpire(dsTokenStorage.anonymousToken)) {
                refreshTokens(
                    listOf(TokenIdentifier.PlexureDsAnonymousToken),
                )
            }
            // Token could be expired at this point.
            if (dsTokenStorage.hasAnonymousToken()) {
                dsTokenStorage.anonymousToken
            } else {
                null
            }
        }

    override fun hasMfaChallenge(): Boolean = consumerTokenStorage.hasMfaToken()

    /**
     * True when a consumer access token is stored and the validator accepts its refresh token, so
     * the result depends on the refresh token rather than on the access token's own expiry.
     */
    override val isUserLoggedIn: Boolean get() =
        consumerTokenStorage.hasAccessToken() && validator.isRefreshTokenValid(
            consumerTokenStorage.getAccessToken(),
        )

    override suspend fun login(
        email: String,
        password: String,
    ): Boolean {
        val request =
            LoginRequestV1.LoginPasswordRequest(
                sessionId = sessionStateHolder.sessionId,
                email = Email(email),
                password = Password(password),
            )

        // Returns true when the server answers with an MFA challenge, after which registerMfa must
        // be called with the code. In both Plexure cases the decoder receives the response to
        // store, and a DS-shaped response is treated as an error for this strategy.
        val isMfaChallenge =
            when (val response = apiDataSource.login(request)) {
                is LoginResponseV1.PlexureMfaResponse -> {
                    tokenDecoder.decodeAndStoreResponse(response)
                    true
                }

                is LoginResponseV1.PlexureTokensResponse -> {
                    tokenDecoder.decodeAndStoreResponse(response)
                    false
                }
                is LoginResponseV1.DsMfaResponse ->
                    throw C3PolyMorphException(
                        "DS response in plexure login request",
                    )
            }

        return isMfaChallenge
    }

    /**
     * Clears the DS refresh and access tokens and all consumer tokens in every outcome. Device
     * tokens are left in place, so getAccessToken and getActivityToken can still fall back to
     * them.
     */
    override suspend fun logout() {
        // Without a consumer access token there is no refresh token to send, so only local state
        // is cleared and no request is made.
        if (!consumerTokenStorage.hasAccessToken()) {
            dsTokenStorage.clearRefreshToken()
            dsTokenStorage.clearAccessToken()
            consumerTokenStorage.clearAll()
            return
        }

        val request =
            LogoutRequestV1.PlexureRequest(
                refreshToken =
                    consumerTokenStorage
                        .getAccessToken()
                        .refreshToken.jwtString,
                dsRefreshToken =
                    if (dsTokenStorage.hasRefreshToken()) {
                        dsTokenStorage.refreshToken
                    } else {
                        null
                    },
            )

        // Any failure of the logout call is discarded, so the local clearing below still runs.
        runCatching { apiDataSource.logout(request) }

        dsTokenStorage.clearRefreshToken()
        dsTokenStorage.clearAccessToken()
        consumerTokenStorage.clearAll()
    }

    override suspend fun refreshTokens(tokens: List<TokenIdentifier>) {
        // Refresh entries are built before taking refreshTokensMutex because building one may call
        // getAccessToken, which can itself call refreshTokens and take this lock. For example,
        // refreshTokens(listOf(PlexureActivityToken)) first runs getAccessToken, which may refresh
        // PlexureAccessToken in a nested refreshTokens call, and only then locks for the activity
        // refresh.
        val refreshableTokens = tokens.map { buildRefreshableToken(it) }
        refreshTokensMutex.withLock {
            // The bearer for the refresh call is the DS access token when one is stored, otherwise
            // the DS anonymous token.
            val accessToken =
                if (dsTokenStorage.hasAccessToken()) {
                    dsTokenStorage.accessToken
                } else {
                    dsTokenStorage.anonymousToken
                }
            val token =
                Token(
                    accessToken.jwtToken,
                    "Bearer",
                )

            // Each returned token is stored by its identifier in response order, so an exception
            // part way through leaves the earlier entries already stored.
            apiDataSource
                .refresh(
                    request =
                        RefreshRequestV1(
                            tokens = refreshableTokens,
                        ),
                    bearerToken = token,
                ).tokens
                .forEach { refreshed ->
                    when (refreshed.tokenIdentifier) {
                        TokenIdentifier.PlexureAccessToken -> {
                            // A refreshed access token is stored together with its new refresh
                            // token, so a response entry without one is rejected.
                            consumerTokenStorage.putAccessToken(
                                tokenDecoder.buildAccessToken(
                                    AuthType.Consumer,
                                    refreshed.token,
                                    refreshed.refreshToken
                                        ?: throw IllegalArgumentException(
                                            "can't have access without refresh token",
                                        ),
                                ),
                            )
                        }
                        TokenIdentifier.PlexureActivityToken -> {
                            consumerTokenStorage.putActivityToken(
                                tokenDecoder.buildActivityToken(
                                    AuthType.Consumer,
                                    refreshed.token,
                                ),
                            )
                        }
                        TokenIdentifier.PlexureAuthorizationToken -> {
                            consumerTokenStorage.putAuthorizationToken(
                                tokenDecoder.buildAuthorizationToken(
                                    AuthType.Consumer,
                                    refreshed.token,
                                ),
                            )
                        }
                        TokenIdentifier.PlexureDsAccessToken -> {
                            // The DS refresh token is replaced only when the server returns a new
                            // one; otherwise the previous one is kept.
                            refreshed.refreshToken?.let {
                                dsTokenStorage.putRefreshToken(it)
                            }

                            // A missing expiresIn is passed to the decoder as 0.
                            dsTokenStorage.putAccessToken(
                                tokenDecoder.buildDsTokenBundle(
                                    refreshed.token,
                                    refreshed.expiresIn ?: 0,
                                ),
                            )
                        }
                        TokenIdentifier.PlexureDsAnonymousToken -> {
                            refreshed.refreshToken?.let {
                                dsTokenStorage.putRefreshToken(it)
                            }

                            dsTokenStorage.putAnonymousToken(
                                tokenDecoder.buildDsTokenBundle(
                                    refreshed.token,
                                    refreshed.expiresIn ?: 0,
                                ),
                            )
                        }
                        else ->
                            throw IllegalArgumentException("plexure cant store ds tokens")
                    }
                }
        }
    }

    /**
     * Sends an empty consent map, the first and last names as the profile, and null for the last
     * request argument. Like login, it returns true when MFA is required and hands Plexure
     * responses to the decoder.
     */
    override suspend fun register(request: RegistrationRequest.PlexureRegistrationRequest): Boolean {
        val plexureRequest =
            RegisterRequestV1.RegisterPasswordRequest(
                sessionId = sessionStateHolder.sessionId,
                email = Email(request.email),
                password = Password(request.password),
                consents = RegisterRequestV1.Consents(
                    consentStatements = emptyMap()
                ),
                profile =
                    RegisterRequestV1.Profile(
                        request.firstName,
                        request.lastName,
                    ),
                null,
            )

        val isMfaChallenge =
            when (val response = apiDataSource.register(plexureRequest)) {
                is RegisterResponseV1.PlexureTokensResponse -> {
                    tokenDecoder.decodeAndStoreResponse(response)
                    false
                }
                is RegisterResponseV1.PlexureMfaRequiredResponse -> {
                    tokenDecoder.decodeAndStoreResponse(response)
                    true
                }
                is RegisterResponseV1.DsMfaResponse ->
                    throw C3PolyMorphException(
                        "DS response in plexure login request",
                    )
            }

        return isMfaChallenge
    }

    /**
     * Obtains a fresh device token for the stored device ID. The mutex makes concurrent callers
     * register one after another, each sending its own request.
     */
    override suspend fun registerDevice() {
        deviceRegistrationMutex.withLock {
            val request = createDeviceRegistrationRequestBody(deviceIdDataSource.getPlexureDeviceId())

            // A Basic credential built from the DS client ID and secret is sent only when
            // remoteConfigDataSource.isMop is set; otherwise the call goes without one.
            val basicToken =
                if (remoteConfigDataSource.isMop) {
                    getBasicToken(
                        networkRemoteConfigDataSource.dsClientId,
                        networkRemoteConfigDataSource.dsClientSecret,
                    )
                } else {
                    null
                }

            when (val response = apiDataSource.deviceToken(request, basicToken)) {
                is DeviceTokenResponseV1.DeviceTokenPlexureResponse -> {
                    tokenDecoder.decodeAndStoreResponse(response)
                }
                is DeviceTokenResponseV1.DeviceTokenDsResponse ->
                    throw C3PolyMorphException(
                        "DS response in plexure device token request",
                    )
            }
        }
    }

    /**
     * Completes an MFA challenge raised by login or register by sending the email with the
     * one-time code; the returned tokens go to the decoder to store, and a DS response is an
     * error.
     */
    override suspend fun registerMfa(
        email: String,
        code: String,
    ) {
        val request =
            MfaRequestV1.MfaOtpRequest(
                sessionId = sessionStateHolder.sessionId,
                email = Email(email),
                otp = Otp(code),
            )

        when (val response = apiDataSource.mfa(request)) {
            is MfaResponseV1.PlexureTokensResponse -> {
                tokenDecoder.decodeAndStoreResponse(response)
            }
            is MfaResponseV1.DsTokenResponse ->
                throw C3PolyMorphException(
                    "DS response in plexure mfa request",
                )
        }
    }
}
