/*
 * Registers this device with the backend only when no device token is stored yet, then saves the
 * tokens the backend returns. registerDevice() checks for a stored token, regDev picks a route
 * from the build environment and a config flag, errors become McDException, and device tokens are
 * saved before activity tokens. The Play Integrity and SNA routes work the same way: they build a
 * body-only call to get headers, build a second call with those headers, and get a token for that
 * request from a service. They then send the real registration with the headers and token.
 */
package mcdonalds.dataprovider.me.config

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.content.Context
import com.createScope
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.connectors_renriDex_enablePlayIntegrity
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.me.MEOKHttpClientFactory
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.auth.AuthTokenManager
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService
import mcdonalds.dataprovider.me.sn.SNAService
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.me.getDeviceUserName
import mcdonalds.dataprovider.me.getDevicePassword
import mcdonalds.dataprovider.me.appBuildEnv

internal class DeviceRegistrationAssistant(
    private val applicationContext: Context,
    private val confManager: ConfigurationManager,
    private val authTokenManager: AuthTokenManager
): KoinComponent {
    /**
     * These scopes are created when the object is built, through getKoin(), which reads
     * GlobalContext. Koin must therefore already be started before this class is constructed.
     */
    private val consumerScope = createScope("MEConsumer", getKoin(),
            "MEConsumerRepository")
    private val sns = createScope("MEIntegrity", getKoin(),
            "MEIntegrityRepository")
    private val playIntegrityScope = createScope("MEPlayIntegrity", getKoin(), "MEPlayIntegrityRepository")
    /**
     * SYNCHRONIZED lazy resolves the client on first use and only once, even when threads race.
     */
    private val consumerAPI: MEConsumerAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        consumerScope.get<MEConsumerAPI>()
    }
    private val sna: MESNApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        sns.get<MESNApi>()
    }
    private val playIntegrity: MEPlayIntegrityAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        playIntegrityScope.get<MEPlayIntegrityAPI>()
    }

    private val activityService: MEActivityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MEActivityService>()
    }


    /**
     * Returns an already-completed Completable when a token is stored. Otherwise registration
     * subscribes on the io scheduler and delivers its result on the Android main thread.
     */
    fun registerDevice(): Completable {
        if (needsToRegisterDevice()) {
            // Register, then store the returned device and activity tokens
            return regDev(LoginBody(username = getDeviceUserName(applicationContext),
            password = getDevicePassword(applicationContext))).mapMcDException {
                // The error mapper reads the global Koin context again and throws
                // IllegalStateException if Koin has not been started.
                val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
                McDException("DRAssistant", it.toMcDError(koin.get<NetworkStatusFactory>()))
            }.flatMapCompletable { accessTokenFeed: AccessTokenFeed ->
                authTokenManager.saveDeviceTokens(accessTokenFeed).andThen(authTokenManager
                    .saveActivityTokens(accessTokenFeed))
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

        return Completable.complete()
    }

    /**
     * This overload is reached only from the "eml" branch of regDev. It sends the body directly,
     * with no extra headers or token.
     */
    private fun registerDevice(loginBody: LoginBody): Single<AccessTokenFeed> {
        return consumerAPI.deviceRegister(loginBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The token field checked depends on disableJWT(): when it is true the legacy bearer token is
     * checked, otherwise the JWT refresh token. A null in the chosen field means the device must
     * register.
     */
    private fun needsToRegisterDevice(): Boolean = if (MEOKHttpClientFactory.disableJWT())
        authTokenManager.authTokens().deviceTokens.legacyBearerToken == null
    else
        authTokenManager.authTokens().deviceTokens.jwtRefreshToken == null

    // "eml" builds register directly; other builds go through Play Integrity or SNA
    private fun regDev(body: LoginBody): Single<AccessTokenFeed> =
        when {
            // when checks its branches in order, so the build environment check wins even if the
            // Play Integrity flag is set.
            appBuildEnv() == "eml" -> registerDevice(body)
            confManager.connectors_renriDex_enablePlayIntegrity -> registerDeviceWithPlayIntegrity(body)
            else -> registerDeviceWithSNA(body)
        }

    private fun registerDeviceWithPlayIntegrity(body: LoginBody): Single<AccessTokenFeed> {
        // This body-only call is never executed. Only its request is used, to compute the headers
        // for the real call.
        val registerCall = playIntegrity.constructDeviceRegisterCallWithOnlyBody(body)
        return MEOKHttpClientFactory.getHeaders(registerCall.request()).flatMap { headers: Map<String, String> ->
            val registerDeviceCall = playIntegrity.constructDeviceRegisterCall(headers, body)
            // The service is resolved from playIntegrityScope on each registration, inside the
            // flatMap after the headers arrive.
            val playIntegrityService:PlayIntegrityService = playIntegrityScope.get()
            playIntegrityService.getPlayIntegrity(request = registerDeviceCall.request()).flatMap { integrityToken: String -> playIntegrity.deviceRegister(headers, integrityToken, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
        }
    }

    private fun registerDeviceWithSNA(body: LoginBody): Single<AccessTokenFeed> {
        val registerCall = sna.constructDeviceRegisterCallWithOnlyBody(body)
        return MEOKHttpClientFactory.getHeaders(registerCall.request()).flatMap { headers: Map<String, String> ->
            val registerDeviceCall = sna.constructDeviceRegisterCall(headers, body)
            // The SNA route mirrors the Play Integrity route, but resolves its service and API
            // from the sns scope.
            val snaService:SNAService = sns.get()
            snaService.getSNA(request = registerDeviceCall.request()).flatMap { token: String ->
                sna.deviceRegister(headers, token, body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * Every scope and lazy lookup above goes through this, so all of them resolve against the
     * global Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()


}
