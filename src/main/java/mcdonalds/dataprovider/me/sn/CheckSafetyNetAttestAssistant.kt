/*
 * Sends a one-time SafetyNet attestation report to a DIF collector endpoint, and the only value it
 * emits is true, so callers are not held up by the report's outcome. checkSafetyNetAttest first
 * checks a configuration flag and a stored preference, then splits the incoming token into a
 * device token and a nonce with parseToken. If any of these checks fails, it returns an immediate
 * true. Otherwise it returns a Single whose work starts on subscription: runSafetyNetAttest builds
 * a request body from device and app data and sends it off the main thread. On success it records
 * the check in UserPrefManager so later calls skip it, while a failure is reported and retried on
 * a later call.
 */
package mcdonalds.dataprovider.me.sn

import android.content.Context
import androidx.annotation.Keep
import com.createScope
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import com.google.gson.annotations.SerializedName
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.me.getAndroidId
import mcdonalds.dataprovider.me.getDeviceId
import mcdonalds.dataprovider.me.deviceManufacturer
import mcdonalds.dataprovider.me.deviceModel
import mcdonalds.dataprovider.me.osVersion
import mcdonalds.dataprovider.me.getVersionName
import mcdonalds.dataprovider.me.api.MEDifCollectorAPI
import mcdonalds.dataprovider.me.sn.body.SafetyNetAttestBody

class CheckSafetyNetAttestAssistant(private val applicationContext: Context,
                                    private val confManager: ConfigurationManager):
    KoinComponent {
    /**
     * The scope is created during construction, so GlobalContext (see getKoin) must already be
     * started before this class is built. The API itself is resolved from this scope only on first
     * use.
     */
    private val difCollectorScope: Scope = createScope("MEDifCollector", getKoin(),
                                              "MEDifCollectorRepository")
    private val difCollectorApi: MEDifCollectorAPI by lazy(
        (LazyThreadSafetyMode.SYNCHRONIZED)) {
        difCollectorScope.get<MEDifCollectorAPI>()
    }
    private val userPrefManager: UserPrefManager by lazy(
        (LazyThreadSafetyMode.SYNCHRONIZED)) {
        getKoin().get<UserPrefManager>()
    }
    internal val firebaseCrashlytics: FirebaseExceptionProvider by lazy(
        (LazyThreadSafetyMode.SYNCHRONIZED)) {
        getKoin().get<FirebaseExceptionProvider>()
    }

    private fun runSafetyNetAttest(platformDeviceToken: String,
                                   platformDeviceNonce: String,
                                   configuration: MarketConfiguration?,
                                   emitter: SingleEmitter<Boolean>) {

        // The flag is stored before emitting, so a subscriber reacting to the success already sees
        // the check as done.
        fun markCheckedAndEmit() {
            userPrefManager.setHasCheckedDifCollector(true)
            emitter.onSuccess(true)
        }

        val difCollectorParams = SafetyNetAttestBody(
            platformDeviceToken = platformDeviceToken,
            platformDeviceNonce = platformDeviceNonce,
            application = applicationContext.packageName,
            applicationVersion = getVersionName(applicationContext),
            userId = getAndroidId(applicationContext),
            deviceId = getDeviceId(applicationContext),
            market = configuration?.marketId,
            deviceManufacturer = deviceManufacturer,
            deviceModel = deviceModel,
            osVersion = osVersion
        )
        // Because of observeOn, the callbacks run on the main thread, so the emitter signals
        // there. The empty error consumer in subscribe keeps RxJava from sending the error to its
        // global handler after doOnError has dealt with it.
        difCollectorApi.checkSafetyNetAttest(difCollectorParams)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { markCheckedAndEmit() }
            .doOnError { _ ->
                firebaseCrashlytics.logAndReport(
                    "CheckSafetyNetAttestAssistant:platformDeviceToken" + 
                        platformDeviceToken + " - platformDeviceNonce:" + platformDeviceNonce,
                    Exception("CheckSafetyNetAttestAssistant_fail")
                )
                // A failure still emits true but leaves the preference unset, so the next
                // checkSafetyNetAttest call sends the report again.
                emitter.onSuccess(true)
            }
            .subscribe({}, { _ -> })
    }

    private fun needsToCheckSafetyNetAttest(): Boolean {
        return confManager.getBooleanForKey(
            "difCollector.enableAndroidDifCollector") &&
            !userPrefManager.hasCheckedDifCollector()
    }

    fun checkSafetyNetAttest(token: String): Single<Boolean> {
        if (!needsToCheckSafetyNetAttest()) return Single.just(true)

        val (platformDeviceToken, platformDeviceNonce) = parseToken(token)
        // A token without a readable base64 JSON nonce yields a null nonce, which ends here with
        // true and no request.
        if (platformDeviceToken == null || platformDeviceNonce == null) {
            return Single.just(true)
        }

        val configuration = MarketConfiguration.loadMarketConfigurationPreference(applicationContext)

        return Single.create {
            runSafetyNetAttest(platformDeviceToken, platformDeviceNonce, configuration, it)
        }
    }

    @Keep
    data class JsonPayload(@SerializedName("nonce") val nonce: String? = null)

    override fun getKoin(): Koin = GlobalContext.get()
}
