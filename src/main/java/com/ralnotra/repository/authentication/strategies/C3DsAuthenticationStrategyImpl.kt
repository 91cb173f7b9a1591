/*
 * Runs the DS authentication flow: it fetches, refreshes, stores and clears the device
 * (anonymous), access, refresh and consent tokens and the customer id, keeping all of them in
 * dsTokenStorage and reaching the backend through apiDataSource. Login, register and resendMfa
 * send magic-link requests built from the session id and code challenge in sessionStateHolder.
 * registerMfa then exchanges the link token and the code verifier for tokens, which tokenDecoder
 * decodes and stores. The token getters refresh a token that is close to expiry, each under its
 * own mutex, by calling refreshTokens, which holds a third mutex. Any Plexure-typed response
 * raises C3PolyMorphException.
 */
package com.ralnotra.repository.authentication.strategies

import app.renridex.api.account.Email
import app.renridex.api.account.TokenIdentifier
import app.renridex.api.account.v1.models.DeviceTokenRequestV1
import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.LoginRequestV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.LogoutRequestV1
import app.renridex.api.account.v1.models.MfaRequestV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RefreshRequestV1
import app.renridex.api.account.v1.models.RegisterRequestV1
import app.renridex.api.account.v1.models.RegisterResponseV1
import app.renridex.api.account.v1.models.ResendMfaRequestV1

import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSource
import com.ralnotra.repository.authentication.models.C3PolyMorphException
import com.ralnotra.repository.authentication.models.DsConsentTokenBundle
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.RegistrationRequest
import com.ralnotra.repository.authentication.utils.TokenBundleValidator
import com.ralnotra.repository.authentication.utils.c3.C3DsTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolder
import com.ralnotra.repository.authentication.utils.getBasicToken

import io.github.aakira.napier.Napier

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Apart from the three mutexes, the class keeps no token state of its own, so every read goes back
 * to dsTokenStorage.
 */
internal class C3DsAuthenticationStrategyImpl(
    private val dsTokenStorage: C3DsTokenStorageDataSource,
    private val tokenDecoder: C3DsTokenResponseDecoder,
    private val apiDataSource: C3ApiDataSource,
    private val sessionStateHolder: C3SessionStateHolder,
    private val networkRemoteConfigDataSource: NetworkRemoteConfigDataSource,
    private val validator: TokenBundleValidator,
) : C3DsAuthenticationStrategy {

    // Mutexes are not reentrant.
    private val anonymousTokenMutex = Mutex()
    /**
     * getAccessToken and getAnonymousToken call refreshTokens while holding their own lock, and
     * refreshTokens takes refreshTokenMutex. Because these are separate locks, that nesting does
     * not block. Nothing called from inside refreshTokens may take accessTokenMutex or
     * anonymousTokenMutex.
     */
    private val accessTokenMutex = Mutex()
    private val refreshTokenMutex = Mutex()

    /**
     * The result is true only when there is no unexpired access token and the anonymous token is
     * missing or expired. For example, an expired access token with a valid anonymous token gives
     * false, and an expired access token with no anonymous token gives true.
     */
    override fun deviceRegistrationRequired(): Boolean = when {
        !dsTokenStorage.hasAccessToken() ->
            !dsTokenStorage.hasAnonymousToken() || validator.isExpired(dsTokenStorage.getAnonymousToken())
        // A valid access token is enough on its own, so the state of the anonymous token only
        // matters when the access token is missing or has expired.
        !validator.isExpired(dsTokenStorage.getAccessToken()) -> false
        !dsTokenStorage.hasAnonymousToken() -> true
        else -> validator.isExpired(dsTokenStorage.getAnonymousToken())
    }

    /**
     * A token that is close to expiry triggers a refresh of the access token only. If no refresh
     * token is stored, that refresh does nothing, and the old, nearly expired bundle is still
     * returned. The second hasAccessToken check reads storage again after the refresh instead of
     * reusing the first read.
     */
    override suspend fun getAccessToken(): DsTokenBundle? = accessTokenMutex.withLock {
        when {
            dsTokenStorage.hasAccessToken() -> {
                if (validator.isAboutToExpire(dsTokenStorage.getAccessToken())) {
                    refreshTokens(listOf(TokenIdentifier.DsAccessToken))
                }
                if (dsTokenStorage.hasAccessToken()) {
                    dsTokenStorage.getAccessToken()
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * For the anonymous token, a refresh means a full registerDevice call with client credentials,
     * so any failure from that call propagates out of this getter.
     */
    override suspend fun getAnonymousToken(): DsTokenBundle? = anonymousTokenMutex.withLock {
        when {
            dsTokenStorage.hasAnonymousToken() -> {
                if (validator.isAboutToExpire(dsTokenStorage.getAnonymousToken())) {
                    refreshTokens(listOf(TokenIdentifier.DsAnonymousToken))
                }
                if (dsTokenStorage.hasAnonymousToken()) {
                    dsTokenStorage.getAnonymousToken()
                } else {
                    null
                }
            }

            else -> null
        }
    }

    override val customerId: String? get() = when {
        dsTokenStorage.hasCustomerId() -> dsTokenStorage.getCustomerId()
        else                           -> null
    }

    /**
     * An expired access token still counts as logged in while a refresh token is stored, because
     * it can be renewed later. No network call is made here.
     */
    override val isUserLoggedIn: Boolean get() = when {
        !dsTokenStorage.hasAccessToken() -> false
        !validator.isExpired(dsTokenStorage.getAccessToken()) -> true
        else -> dsTokenStorage.hasRefreshToken()
    }

    /**
     * This only asks the backend to send a magic link and stores nothing. Tokens arrive later,
     * through registerMfa with the link token.
     */
    override suspend fun login(email: String) {
        apiDataSource.login(
            LoginRequestV1.LoginMagicLinkRequest(
                sessionStateHolder.sessionId,
                Email(email),
                sessionStateHolder.codeChallenge
            )
        ).also { loginResponse ->

            // log validation
            when (loginResponse) {
                is LoginResponseV1.DsMfaResponse -> {
                    Napier.d("DS login successful, awaiting magic link")
                }

                is LoginResponseV1.PlexureMfaResponse,
                is LoginResponseV1.PlexureTokensResponse ->
                    throw C3PolyMorphException("Plexure response in Ds login request")
            }
        }
    }

    /**
     * The anonymous token is not cleared, so the device stays registered after logout.
     */
    override suspend fun logout() {
        // best effort to ensure token is revoked of BE
        if (dsTokenStorage.hasRefreshToken()) {
            val request = LogoutRequestV1.DsRequest(
                dsTokenStorage.getRefreshToken()
            )
            // runCatching swallows any failure of the revoke call, so the local tokens below are
            // always cleared, even offline.
            runCatching {
                apiDataSource.logout(request)
            }
        }

        dsTokenStorage.clearAccessToken()
        dsTokenStorage.clearRefreshToken()
        dsTokenStorage.clearConsentToken()
        dsTokenStorage.clearCustomerId()
    }

    /**
     * The input list is split by identifier. For [DsAnonymousToken, DsAccessToken], the first item
     * triggers registerDevice and only DsAccessToken goes into the refresh request.
     */
    override suspend fun refreshTokens(tokens: List<TokenIdentifier>) {
        refreshTokenMutex.withLock {
            // Split anon and non-anon request
            val (anonymousToken: List<TokenIdentifier>, otherTokens: List<TokenIdentifier>) =
                tokens.partition { it == TokenIdentifier.DsAnonymousToken }

            // For an anonymous refresh, we need a new device token
            if (anonymousToken.isNotEmpty()) {
                registerDevice()
            }

            // A list that held only DsAnonymousToken is finished once the device is registered.
            if (otherTokens.isEmpty()) {
                return@withLock
            }

            // Without a stored refresh token, non-anonymous refreshes return silently and leave
            // the stored tokens as they are.
            if (!dsTokenStorage.hasRefreshToken()) {
                return@withLock
            }

            val refreshTokenValue = dsTokenStorage.getRefreshToken()

            // The bearer is the stored access token's JWT whenever one exists, even an expired
            // one. The anonymous token is used only when no access token is stored.
            val authToken = when {
                dsTokenStorage.hasAccessToken() -> dsTokenStorage.getAccessToken().jwtToken
                else                            -> dsTokenStorage.getAnonymousToken().jwtToken
            }.let { Token(it, "Bearer") }

            apiDataSource.refresh(
                request = RefreshRequestV1(otherTokens.map {
                    RefreshRequestV1.RefreshableToken(
                        refreshToken = refreshTokenValue,
                        tokenIdentifier = it,
                        sessionId = sessionStateHolder.sessionId
                    )
                }),
                bearerToken = authToken
            ).also { refreshResponse ->

                refreshResponse.tokens.forEach { refreshedToken ->

                    when (refreshedToken.tokenIdentifier) {
                        // A new refresh token is stored only when the response carries one.
                        // Otherwise the previous refresh token stays in place.
                        TokenIdentifier.DsAccessToken -> {
                            refreshedToken.refreshToken?.let {
                                dsTokenStorage.putRefreshToken(it)
                            }
                            // A missing expiresIn is passed to the decoder as 0.
                            dsTokenStorage.putAccessToken(
                                tokenDecoder.buildDsTokenBundle(
                                    refreshedToken.token,
                                    refreshedToken.expiresIn ?: 0
                                )
                            )
                        }

                        // The consent token is stored as the raw string, without decoding, and it
                        // can also carry a replacement refresh token.
                        TokenIdentifier.DsConsentToken ->
                            dsTokenStorage.putConsentToken(refreshedToken.token)
                                .also {
                                    refreshedToken.refreshToken?.let {
                                        dsTokenStorage.putRefreshToken(it)
                                    }
                                }

                        else                           -> Unit
                    }
                }
            }
        }
    }

    /**
     * Consents are always sent as an empty map. Only the first and last names fill the profile,
     * and as with login, no token is stored until registerMfa.
     */
    override suspend fun register(request: RegistrationRequest.DsRegistrationRequest) {
        apiDataSource.register(
            RegisterRequestV1.RegisterMagicLinkRequest(
                sessionStateHolder.sessionId,
                Email(request.email),
                sessionStateHolder.codeChallenge,
                RegisterRequestV1.Consents(emptyMap()),
                RegisterRequestV1.Profile(
                    request.firstName,
                    request.lastName
                )
            )
        ).also { registerResponse ->

            // log validation
            when (registerResponse) {
                is RegisterResponseV1.DsMfaResponse -> {
                    Napier.d("DS register successful, awaiting magic link")
                }

                is RegisterResponseV1.PlexureMfaRequiredResponse,
                is RegisterResponseV1.PlexureTokensResponse ->
                    throw C3PolyMorphException(
                        "Plexure response in Ds register request"
                    )
            }
        }
    }

    /**
     * The basic token is built from the DS client id and secret taken from remote configuration.
     * This call takes no mutex itself, so callers outside refreshTokens run it unguarded.
     */
    override suspend fun registerDevice() {
        apiDataSource.deviceToken(
            DeviceTokenRequestV1.DeviceTokenClientCredentialsRequestV1,
            getBasicToken(
                clientId = networkRemoteConfigDataSource.dsClientId,
                clientSecret = networkRemoteConfigDataSource.dsClientSecret
            )
        ).also { deviceTokenResponse ->

            // log validation
            when (deviceTokenResponse) {
                is DeviceTokenResponseV1.DeviceTokenDsResponse     -> {
                    // tokenDecoder both decodes the device token response and writes the result
                    // into storage.
                    tokenDecoder.decodeAndStoreResponse(deviceTokenResponse)
                }

                is DeviceTokenResponseV1.DeviceTokenPlexureResponse ->
                    throw C3PolyMorphException(
                        "Plexure response in Ds device token request"
                    )
            }
        }
    }

    /**
     * The code verifier must belong to the code challenge sent by the earlier login, register or
     * resend call in the same session. The decoded tokens are stored, and the customer id and
     * consent token are also returned to the caller.
     */
    override suspend fun registerMfa(token: String): DsConsentTokenBundle {
        return apiDataSource.mfa(
            request = MfaRequestV1.MfaLinkRequest(
                sessionId = sessionStateHolder.sessionId,
                codeVerifier = sessionStateHolder.codeVerifier,
                token
            )
        ).let { mfaTokenResponse ->
            when (mfaTokenResponse) {
                is MfaResponseV1.DsTokenResponse       -> {
                    tokenDecoder.decodeAndStoreResponse(mfaTokenResponse)
                    DsConsentTokenBundle(
                        mfaTokenResponse.customerId,
                        mfaTokenResponse.consentToken
                    )
                }

                is MfaResponseV1.PlexureTokensResponse ->
                    throw C3PolyMorphException("Plexure response in Ds login request")
            }
        }
    }

    /**
     * The same session id and code challenge are reused, so the verifier held by
     * sessionStateHolder still matches when registerMfa is called with the new link.
     */
    override suspend fun resendMfa(email: String) {
        apiDataSource.resendMfa(
            request = ResendMfaRequestV1.Link(
                sessionId = sessionStateHolder.sessionId,
                email = Email(email),
                codeChallenge = sessionStateHolder.codeChallenge
            )
        ).also {
            Napier.d("DS resend MFA successful, awaiting new magic link")
        }
    }
}
