/*
 * Chooses which stored JWT token set goes with each outgoing request and renews that set when
 * asked, ending in a refreshed token, a regenerated device or activity token, or a typed error.
 * scopedTokens reads authTokenManager's tokens and picks one set by URL. refreshToken swaps a
 * still-usable refresh token for a new access token through the authentication API and stores it
 * through authTokenManager. Otherwise, or on certain 401 error codes, it regenerates tokens or
 * fails. Failures become McDException, and three of their error kinds trigger account navigation
 * callbacks. Services come lazily from the global Koin container, and the authentication API comes
 * from a named scope.
 */
package mcdonalds.dataprovider.me.auth

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.AccountNavigation
import com.JwtTokenManager
import com.ScopeTokens
import com.createScope
import com.google.gson.Gson
import mcdonalds.auth.jwt.ResponseErrorBody
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.logout.AccountGlobalNavigationProvider
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService
import mcdonalds.dataprovider.me.api.MEAuthenticationApi
import mcdonalds.dataprovider.me.config.DeviceRegistrationAssistant
import mcdonalds.dataprovider.me.toMcDError
import okhttp3.HttpUrl
import retrofit2.HttpException
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

@Suppress("MagicNumber")
class MEJwtTokenManager(
    private val authTokenManager: AuthTokenManager,
    private val accountGlobalNavigationProvider: AccountGlobalNavigationProvider
) : JwtTokenManager, KoinComponent {

    /**
     * The scope is created when the manager is constructed, so Koin must already be started by
     * then. meAuthenticationApi is resolved from this scope, not from the root container.
     */
    private val authScope = createScope("MEAuthentication", getKoin(), "MEAuthRepository")

    /**
     * SYNCHRONIZED lazy ensures that concurrent first uses from request threads resolve each
     * dependency only once.
     */
    private val meAuthenticationApi: MEAuthenticationApi by lazy(SYNCHRONIZED) {
        authScope.get<MEAuthenticationApi>()
    }
    private val activityService: MEActivityService by lazy(SYNCHRONIZED) {
        getKoin().get<MEActivityService>()
    }
    private val deviceRegAssist: DeviceRegistrationAssistant by lazy(SYNCHRONIZED) {
        getKoin().get<DeviceRegistrationAssistant>()
    }
    private val userPrefManager: UserPrefManager by lazy(SYNCHRONIZED) {
        getKoin().get<UserPrefManager>()
    }

    /**
     * The match is a case-insensitive substring test on the full URL, so a URL containing
     * "V3/Configurations" also returns false and goes out without a JWT.
     */
    override fun needsJwt(requestUrl: HttpUrl): Boolean {
        val url = requestUrl.toString()
        return !url.contains("v3/configurations", true) &&
            !url.contains("v3/deviceregistration", true) &&
            !url.contains("authorization/accesstoken", true)
    }

    @Synchronized
    override fun scopedTokens(requestUrl: HttpUrl): ScopeTokens {
        val url = requestUrl.toString()
        val tokens = authTokenManager.authTokens()

        // For the send-OTP endpoint, authTokenManager.loadJwtTokens is called before a token set
        // is chosen.
        if (url.contains("v3/mfa/sendotp", true)) {
            authTokenManager.loadJwtTokens()
        }

        // Branch order decides the result. A "v3/loginwithmfa" URL gets the MFA tokens even when a
        // consumer refresh token exists, because that branch is checked before the consumer
        // branch.
        val scopedTokens = when {
            url.contains("v3/activities", true) -> {
                tokens.activityTokens
            }
            url.contains("v3/loginwithmfa", true) ||
                url.contains("v3/mfa/resendotp", true) -> {
                // A missing MFA access token is only reported. The MFA set is still returned.
                if (tokens.mfaScopeTokens.jwtAccessToken == null) {
                    McInject.get<FirebaseExceptionProvider>()
                        .logAndReport("mfaScopeTokens.jwtAccessToken is null", Exception("MFAToken not set"))
                }
                tokens.mfaScopeTokens
            }
            tokens.consumerTokens.jwtRefreshToken != null ||
                url.contains("v3/mfa/sendotp", true) -> {
                // This is reachable only for send-OTP without a consumer refresh token. That case
                // is reported, but the consumer set is still used.
                if (tokens.consumerTokens.jwtRefreshToken == null) {
                    McInject.get<FirebaseExceptionProvider>()
                        .logAndReport("consumerToken.jwtRefreshToken is null", Exception("MEJwtTokenManager_null_jwtRefreshToken"))
                }
                tokens.consumerTokens
            }
            else -> {
                tokens.deviceTokens
            }
        }
        return scopedTokens
    }

    /**
     * The refresh work runs on the io scheduler and delivers on the main thread. onErrorResumeNext
     * converts failures first, so doOnError below sees the converted McDException.
     */
    override fun refreshToken(refreshScope: ScopeTokens): Single<ScopeTokens> =
            refreshTokenOrRegenerate(refreshScope).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { error: Throwable ->
                if (error is HttpException && error.code() == 401) {
                    val body = error.response()?.errorBody()?.string()?.let {
                        Gson().fromJson(it, ResponseErrorBody::class.java)
                    }
                    val jwtErrorCode = body?.errorCode

                    // The error code comes from the parsed 401 body. If the body is missing or
                    // cannot be parsed, the code is null and the else branch reports
                    // SESSION_EXPIRED.
                    when (jwtErrorCode) {
                        468 -> {
                            regenerateRefreshTokenIfPossible(refreshScope)
                        }

                        469 -> {
                            if (refreshScope is DeviceScopeTokens) {
                                regenerateRefreshTokenIfPossible(refreshScope)
                            } else {
                                Single.error(McDException("MEJwtTokenManager", McDError.MFA_SETUP_REQUIRE))
                            }
                        }

                        470 -> {
                            // A null login subject value counts as false, so it takes the
                            // regenerate path.
                            if (userPrefManager.getLoginSubject().value == true) {
                                // old user with deleted account
                                Single.error(McDException("MEJwtTokenManager", McDError.OLD_AND_DELETED_USER_ACCOUNT))
                            } else {
                                // normal use case
                                regenerateRefreshTokenIfPossible(refreshScope)
                            }
                        }

                        else -> {
                            McInject.get<FirebaseExceptionProvider>().log("refreshToken error code: ${body?.errorCode}")

                            McInject.get<FirebaseExceptionProvider>().log("refreshToken error desc: ${body?.errorDescription}")

                            Single.error(McDException("MEJwtTokenManager_session_no_refresh", McDError.SESSION_EXPIRED))
                        }
                    }
                } else if (error is HttpException && error.code() == 408) {
                    Single.error(McDException("MEJwtTokenManager_no_connection", McDError.REQUEST_TIMEOUT))
                } else {
                    Single.error(
                        McDException(
                            "MEJwtTokenManager",
                            error.toMcDError(getKoin().get<NetworkStatusFactory>())
                        )
                    )
                }
            }
        .doOnError { throwable ->
            if (throwable is McDException) {
                // Only these three error kinds navigate. Every error, whether it navigates or not,
                // still propagates to the subscriber.
                when (throwable.error) {
                    McDError.SESSION_EXPIRED -> {
                        (accountGlobalNavigationProvider as AccountNavigation).onSessionExpired()
                    }

                    McDError.MFA_SETUP_REQUIRE -> {
                        (accountGlobalNavigationProvider as AccountNavigation).onMfaSetupRequired()
                    }

                    McDError.OLD_AND_DELETED_USER_ACCOUNT -> {
                        (accountGlobalNavigationProvider as AccountNavigation).onOldAndDeletedAccount()
                    }

                    else -> {}
                }
            }
        }

    /**
     * Only device and activity scopes can be rebuilt. Their refresh token and last-refresh time
     * are cleared first, and the same scope object is emitted once registration or activity token
     * generation completes.
     */
    private fun regenerateRefreshTokenIfPossible(refreshScope: ScopeTokens): Single<ScopeTokens> = when (refreshScope) {
        // consumer and MFA sessions cannot be regenerated, so they end as expired
        is ConsumerScopeTokens -> {
            McInject.get<FirebaseExceptionProvider>()
                .log("Users consumer token session has been expired")

            Single.error(McDException("MEJwtTokenManager_Session", McDError.SESSION_EXPIRED))
        }

        is MFAScopeTokens -> {
            McInject.get<FirebaseExceptionProvider>()
                .log("Users MFA token session has been expired")

            Single.error(McDException("MEJwtTokenManager_Session_MFA", McDError.SESSION_EXPIRED))
        }

        is DeviceScopeTokens -> {
            refreshScope.jwtRefreshToken = null
            refreshScope.lastTimeRefreshed = null
            deviceRegAssist.registerDevice().toSingleDefault(refreshScope)
        }
        is ActivityScopeTokens -> {
            refreshScope.jwtRefreshToken = null
            refreshScope.lastTimeRefreshed = null
            activityService.generateActivityToken().toSingleDefault(refreshScope)
        }
        else -> Single.error(McDException("MEJwtTokenManager_uk", McDError.GENERAL))
    }

    /**
     * The exchange is attempted when the refresh token is still valid or the scope was refreshed
     * recently. Otherwise the scope goes straight to regeneration.
     */
    private fun refreshTokenOrRegenerate(refreshScope: ScopeTokens): Single<ScopeTokens> = if (refreshScope.isTokenValid(refreshScope.jwtRefreshToken)
        // we can get token if refresh token not expired
        || refreshScope.hasRecentlyRefreshed() // or if it was refreshed recently
    ) {
        // The refresh token string is exchanged for a new access token. updateToken then stores
        // that result into refreshScope, and the scope itself is emitted after the store
        // completes.
        Single.just(refreshScope.jwtRefreshToken)
            .flatMap { meAuthenticationApi.getAccessTokenFromRefreshToken(it.token) }
            .flatMap {
                authTokenManager.updateToken(refreshScope, it)
                    .toSingleDefault(refreshScope)
            }
    } else {
        regenerateRefreshTokenIfPossible(refreshScope)
    }

    /**
     * The KoinComponent container is the global context, which createScope and every getKoin().get
     * call in this class rely on.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
