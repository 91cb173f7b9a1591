/*
 * Keeps the device, consumer, activity and MFA scope tokens in one in-memory cache and mirrors the
 * raw token strings into preferences so they survive restarts. Save methods parse each incoming
 * JWT string into its scope through saveJWTtoScope, stamp the refresh time and then write the same
 * strings through tokenPrefs, while legacy bearer strings also go to the LegacyPlexureTokenHelper
 * store. loadTokenToCache fills the cache back from those stores, and logout empties the
 * user-bound scopes. Methods returning Completable do nothing until subscribed.
 */
package mcdonalds.dataprovider.me.auth

import com.DecodedJwt
import com.JwtParser
import com.ScopeTokens
import io.reactivex.Completable
import org.koin.core.context.GlobalContext
import java.util.Date
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.renridex.MEPrefManager
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.api.JwtTokenPair

class AuthTokenManager(prefManager: MEPrefManager) {

    /**
     * Held in the companion object, so every AuthTokenManager instance reads and writes the same
     * cache and legacy strings, whichever prefManager it was built with.
     */
    companion object {
        private val authTokens = AuthTokens()
        private var legacyLoginToken: String? = null
        private var legacyDeviceToken: String? = null
    }

    private val tokenPrefs = TokenPrefsWrapper.Factory.create(prefManager)

    private val plexureTokenHelper = LegacyPlexureTokenHelper(prefManager)

    fun authTokens(): AuthTokens = authTokens

    /**
     * Prefers the login token, falls back to the device token, and returns an empty string when
     * neither has been loaded or saved.
     */
    fun getLegacyToken(): String = legacyLoginToken ?: legacyDeviceToken ?: ""

    /**
     * clears consumer, activity and MFA scope tokens when the user logs out
     */
    fun logout() {
        // Device scope tokens and legacyDeviceToken are left in place, and clearCachedTokens
        // leaves each scope's jwtAuthorizationToken set.
        authTokens.consumerTokens.clearCachedTokens()
        authTokens.activityTokens.clearCachedTokens()
        authTokens.mfaScopeTokens.clearCachedTokens()
        tokenPrefs.putConsumerRefreshToken(null)
        tokenPrefs.putConsumerToken(null)
        tokenPrefs.putActivityRefreshToken(null)
        tokenPrefs.putActivityToken(null)
        legacyLoginToken = null
        tokenPrefs.putLegacyCurrentToken(null)
        plexureTokenHelper.storeDeviceTokenAsCurrent()
    }

    fun flashActivityToken(): Completable {
        // Same in-memory clearing as clearCachedTokens on the activity scope, plus removal of its
        // stored strings, but deferred until subscription.
        return Completable.fromAction {
            authTokens.activityTokens.jwtRefreshToken = null
            authTokens.activityTokens.jwtAccessToken = null
            authTokens.activityTokens.lastTimeRefreshed = null

            tokenPrefs.putActivityRefreshToken(null)
            tokenPrefs.putActivityToken(null)
        }
    }

    fun saveConsumerTokensCompletable(tokenFeed: AccessTokenFeed, calledFrom: String): Completable {
        // Deferred twin of saveConsumerTokens with identical steps; the check runs last so it
        // inspects the access token just parsed into the consumer scope.
        return Completable.fromAction {
            saveLegacyConsumerToken(tokenFeed.bearerToken)
            saveJWTtoScope(
                authTokens.consumerTokens,
                tokenFeed.jwtRefreshToken,
                tokenFeed.jwtAccessToken,
                tokenFeed.jwtAuthorizationToken
            )
            tokenPrefs.putConsumerRefreshToken(tokenFeed.jwtRefreshToken)
            tokenPrefs.putConsumerToken(tokenFeed.jwtAccessToken)

            reportWrongSavedToken(authTokens.consumerTokens, calledFrom)
        }
    }


    fun saveConsumerTokens(tokenFeed: AccessTokenFeed, calledFrom: String) {
        // A null bearerToken keeps the previous legacy login token, whereas each null JWT string
        // clears the matching cached token and is passed as null to tokenPrefs.
        saveLegacyConsumerToken(tokenFeed.bearerToken)
        saveJWTtoScope(
            authTokens.consumerTokens,
            tokenFeed.jwtRefreshToken,
            tokenFeed.jwtAccessToken,
            tokenFeed.jwtAuthorizationToken
        )
        tokenPrefs.putConsumerRefreshToken(tokenFeed.jwtRefreshToken)
        tokenPrefs.putConsumerToken(tokenFeed.jwtAccessToken)

        reportWrongSavedToken(authTokens.consumerTokens, calledFrom)
    }

    fun saveDeviceTokens(tokenFeed: AccessTokenFeed): Completable {
        return Completable.fromAction {
            // The device legacy token and device JWTs go to device-specific keys, so this touches
            // no consumer or activity state.
            saveLegacyDeviceToken(tokenFeed.bearerToken)
            saveJWTtoScope(
                authTokens.deviceTokens,
                tokenFeed.jwtRefreshToken,
                tokenFeed.jwtAccessToken,
                tokenFeed.jwtAuthorizationToken
            )
            tokenPrefs.putDeviceRefreshToken(tokenFeed.jwtRefreshToken)
            tokenPrefs.putDeviceToken(tokenFeed.jwtAccessToken)
        }
    }

    fun saveActivityTokens(tokenFeed: AccessTokenFeed): Completable {
        return Completable.create {
            // A feed without an activity token fails with INVALID_PARAM and leaves the activity
            // scope unchanged.
            if(tokenFeed.jwtActivityToken != null) {
                // The activity scope gets no refresh token here; null clears any previous one in
                // memory and in preferences.
                saveJWTtoScope(
                    authTokens.activityTokens,
                    null,
                    tokenFeed.jwtActivityToken,
                    tokenFeed.jwtAuthorizationToken
                )
                tokenPrefs.putActivityRefreshToken(null)
                tokenPrefs.putActivityToken(tokenFeed.jwtActivityToken)
                it.onComplete()
            } else {
                it.onError(McDException("AuthTokenManager", McDError.INVALID_PARAM))
            }
        }
    }

    fun saveActivityTokens(tokenFeed: JwtTokenPair): Completable {
        // Unlike the AccessTokenFeed overload there is no null check: a null access token simply
        // clears the activity token.
        return Completable.fromAction {
            saveJWTtoScope(
                authTokens.activityTokens,
                null,
                tokenFeed.jwtAccessToken,
                tokenFeed.jwtAuthorizationToken
            )
            tokenPrefs.putActivityRefreshToken(null)
            tokenPrefs.putActivityToken(tokenFeed.jwtAccessToken)
        }
    }

    fun loadTokenToCache() {
        loadLegacyTokens()
        loadJwtTokens()
    }

    /**
     * Only refresh and access tokens are restored; authorization tokens, lastTimeRefreshed and the
     * MFA token are not, so hasRecentlyRefreshed reports false until the next save.
     */
    fun loadJwtTokens() {
        authTokens.deviceTokens.jwtRefreshToken =
            tokenPrefs.deviceRefreshToken?.let { JwtParser.parse(it) }
        authTokens.consumerTokens.jwtRefreshToken =
            tokenPrefs.consumerRefreshToken?.let { JwtParser.parse(it) }
        authTokens.activityTokens.jwtRefreshToken =
            tokenPrefs.activityRefreshToken?.let { JwtParser.parse(it) }

        authTokens.deviceTokens.jwtAccessToken = tokenPrefs.deviceToken?.let { JwtParser.parse(it) }
        authTokens.consumerTokens.jwtAccessToken =
            tokenPrefs.consumerToken?.let { JwtParser.parse(it) }
        authTokens.activityTokens.jwtAccessToken =
            tokenPrefs.activityToken?.let { JwtParser.parse(it) }
    }

    /**
     * save mfa token will not store persistent
     */
    fun saveMfaToken(mfaToken: String) {
        // Memory only: loadJwtTokens never restores it, and logout clears it.
        authTokens.mfaScopeTokens.jwtAccessToken = JwtParser.parse(mfaToken)
    }

    fun updateToken(scopeTokens: ScopeTokens, jwtTokenPair: JwtTokenPair): Completable {
        return Completable.fromAction {
            // Writes into the passed scopeTokens object, not into authTokens, so the cache changes
            // only when the caller passes one of its scopes.
            when (scopeTokens) {
                is DeviceScopeTokens -> {
                    saveJWTtoScope(
                        scopeTokens,
                        jwtTokenPair.jwtRefreshToken,
                        jwtTokenPair.jwtAccessToken,
                        jwtTokenPair.jwtAuthorizationToken
                    )

                    tokenPrefs.putDeviceRefreshToken(jwtTokenPair.jwtRefreshToken)
                    tokenPrefs.putDeviceToken(jwtTokenPair.jwtAccessToken)
                }
                is ConsumerScopeTokens -> {
                    saveJWTtoScope(
                        scopeTokens,
                        jwtTokenPair.jwtRefreshToken,
                        jwtTokenPair.jwtAccessToken,
                        jwtTokenPair.jwtAuthorizationToken
                    )

                    tokenPrefs.putConsumerRefreshToken(jwtTokenPair.jwtRefreshToken)
                    tokenPrefs.putConsumerToken(jwtTokenPair.jwtAccessToken)
                }
                else -> {
                    // unknown scopes are reported, then stored as activity tokens
                    if (scopeTokens !is ActivityScopeTokens) {
                        // error() throws IllegalStateException when Koin is not started, failing
                        // the Completable before anything is saved.
                        val application = GlobalContext.getOrNull()
                            ?: error("KoinApplication has not been started")
                        val exHandler = application.get<FirebaseExceptionProvider>()
                        exHandler.logAndReport(
                            "updateToken - scopeToken: ${scopeTokens.name}",
                            Exception("AuthTokenManager")
                        )
                    }
                    saveJWTtoScope(
                        scopeTokens,
                        jwtTokenPair.jwtRefreshToken,
                        jwtTokenPair.jwtAccessToken,
                        jwtTokenPair.jwtAuthorizationToken
                    )
                    // Every scope reaching this branch, including a mistyped one, is persisted
                    // under the activity keys.
                    tokenPrefs.putActivityRefreshToken(jwtTokenPair.jwtRefreshToken)
                    tokenPrefs.putActivityToken(jwtTokenPair.jwtAccessToken)
                }
            }
        }
    }

    private fun loadLegacyTokens() {
        // Preference values win over the helper's copy; the result also becomes the scope's
        // legacyBearerToken, which the save methods do not update.
        legacyLoginToken = tokenPrefs.legacyCurrentToken
            ?: plexureTokenHelper.legacyCurrentToken
        authTokens.consumerTokens.legacyBearerToken = legacyLoginToken

        legacyDeviceToken = tokenPrefs.legacyDeviceToken
            ?: plexureTokenHelper.legacyDeviceToken
        authTokens.deviceTokens.legacyBearerToken =
            legacyDeviceToken
    }

    private fun saveLegacyConsumerToken(legacyToke: String?) {
        // A null token is ignored, so the previous login token stays in memory and in both stores.
        legacyToke?.let {
            legacyLoginToken = it
            tokenPrefs.putLegacyCurrentToken(it)
            plexureTokenHelper.storeLegacyCurrentToken(it)
        }
    }

    private fun saveLegacyDeviceToken(legacyToke: String?) {
        legacyToke?.let {
            legacyDeviceToken = legacyToke
            tokenPrefs.putLegacyDeviceToken(it)
            plexureTokenHelper.storeLegacyDeviceToken(it)
        }
    }

    private fun saveJWTtoScope(
        target: ScopeTokens,
        refreshToken: String?,
        accessToken: String?,
        jwtAuthorizationToken: String?
    ) {
        // Each null argument clears its field, yet lastTimeRefreshed is stamped now regardless, so
        // hasRecentlyRefreshed returns true for the next 4 minutes even after an all-null save.
        target.jwtRefreshToken = refreshToken?.let { JwtParser.parse(it) }
        target.jwtAccessToken = accessToken?.let { JwtParser.parse(it) }
        target.jwtAuthorizationToken = jwtAuthorizationToken?.let { JwtParser.parse(it) }
        target.lastTimeRefreshed = Date()
    }

    private fun reportWrongSavedToken(scope: ScopeTokens, calledFrom: String) {
        // Reads the sub claim; a null access token leaves scopeValue null and nothing is reported.
        val scopeValue = scope.jwtAccessToken?.let { (it as DecodedJwt).getClaim("sub").asString() }

        // Sending non-consumer scope to consumerScopeToken is trackable error
        if (scope is ConsumerScopeTokens) {
            // Example: a consumer save whose token has sub "Device", called from "login", reports
            // "consumerScopeTokens.jwtAccessToken: Device on login"; sub "Consumer" reports
            // nothing.
            if (scopeValue != null && scopeValue != "Consumer") {
                val application = GlobalContext.getOrNull()
                    ?: error("KoinApplication has not been started")
                val exceptionHandler = application.get<FirebaseExceptionProvider>()
                exceptionHandler.logAndReport(
                    "consumerScopeTokens.jwtAccessToken: $scopeValue on $calledFrom",
                    Exception("AuthTokenManager_ConsumerScopeToken")
                )
            }
        }
    }
}

/**
 * Clears the refresh token, access token and refresh time of any scope, leaving
 * jwtAuthorizationToken as it was.
 */
fun ScopeTokens.clearCachedTokens() {
    jwtRefreshToken = null
    jwtAccessToken = null
    lastTimeRefreshed = null
}
