package mcdonalds.dataprovider.me.sn

import android.content.Context
import androidx.annotation.Keep
import com.CreatedSingle
import com.Koin
import com.KoinComponent
import com.KoinHolder
import com.KoinScope
import com.KoinScopes
import com.MainSchedulers
import com.RxSchedulers
import com.ScheduledCompletable
import com.Single
import com.SingleEmitter
import com.google.gson.annotations.SerializedName
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.me.getAndroidId
import mcdonalds.dataprovider.me.getDeviceId
import mcdonalds.dataprovider.me.getDeviceManufacturer
import mcdonalds.dataprovider.me.getDeviceModel
import mcdonalds.dataprovider.me.getOsVersion
import mcdonalds.dataprovider.me.getVersionName
import mcdonalds.dataprovider.me.api.MEDifCollectorAPI
import mcdonalds.dataprovider.me.sn.body.SafetyNetAttestBody

/**
 * Sends the device attestation until the first upload succeeds, after which a stored flag skips
 * it. Every path emits true, so callers are never held back by this check.
 */
class CheckSafetyNetAttestAssistant(private val applicationContext: Context,
                                    private val confManager: ConfigurationManager):
    KoinComponent {
    /**
     * Resolved when the object is built, unlike the lazy members below, so the named scope must be
     * obtainable at that point.
     */
    private val difCollectorScope: KoinScope = KoinScopes.obtainScope("MEDifCollector", getKoin(),
                                              "MEDifCollectorRepository")
    private val difCollectorApi: MEDifCollectorAPI by lazy(
        (LazyThreadSafetyMode.SYNCHRONIZED)) {
        difCollectorScope.get(null, MEDifCollectorAPI::class, null)
    }
    private val userPrefManager: UserPrefManager by lazy(
        (LazyThreadSafetyMode.SYNCHRONIZED)) {
        getKoin().scopeRegistry.rootScope.get(null, UserPrefManager::class, null)
    }
    internal val firebaseCrashlytics: FirebaseExceptionProvider by lazy(
        (LazyThreadSafetyMode.SYNCHRONIZED)) {
        getKoin().scopeRegistry.rootScope.get(null, FirebaseExceptionProvider::class, null)
    }

    private fun runSafetyNetAttest(platformDeviceToken: String,
                                   platformDeviceNonce: String,
                                   configuration: MarketConfiguration?,
                                   emitter: SingleEmitter) {

        // The flag is set only after the upload completes. On error it stays unset, and the next
        // call tries again.
        fun markCheckedAndEmit() {
            userPrefManager.setHasCheckedDifCollector(true)
            emitter.onSuccess(true)
        }

        val difCollectorParams = SafetyNetAttestBody(
            platformDeviceToken = platformDeviceToken,
            platformDeviceNonce = platformDeviceNonce,
            packageName = applicationContext.packageName,
            appVersion = applicationContext.getVersionName(),
            androidId = applicationContext.getAndroidId(),
            deviceId = applicationContext.getDeviceId(),
            marketId = configuration?.marketId,
            deviceManufacturer = getDeviceManufacturer(),
            deviceModel = getDeviceModel(),
            deviceOs = getOsVersion()
        )
        // The request runs on the io scheduler and its result arrives on the main thread. The
        // subscription is not kept, so nothing here cancels it.
        ScheduledCompletable(difCollectorApi.checkSafetyNetAttest(difCollectorParams)
            .subscribeOn(RxSchedulers.io), MainSchedulers.mainThread(), 0)
            .doOnComplete { markCheckedAndEmit() }
            .doOnError { e ->
                firebaseCrashlytics.logAndReport(
                    "CheckSafetyNetAttestAssistant:platformDeviceToken" + 
                        platformDeviceToken + " - platformDeviceNonce:" + platformDeviceNonce,
                    Exception("CheckSafetyNetAttestAssistant_fail")
                )
                // A failed upload still reports true so the caller's flow goes on. Only the error
                // is reported.
                emitter.onSuccess(true)
            }
            .subscribe()
    }

    private fun needsToCheckSafetyNetAttest(): Boolean {
        return confManager.getBooleanForKey(
            "difCollector.enableAndroidDifCollector") &&
            !userPrefManager.hasCheckedDifCollector()
    }

    fun checkSafetyNetAttest(token: String): Single<Boolean> {
        // If the check is disabled by configuration or already done, true is returned at once and
        // no request is made.
        if (!needsToCheckSafetyNetAttest()) return Single.just(true)

        val (platformDeviceToken, platformDeviceNonce) = parseToken(token)
        // Without both the token and the nonce, no request is made and the flag stays unset.
        if (platformDeviceToken == null || platformDeviceNonce == null) {
            return Single.just(true)
        }

        // This may be null, and then marketId is sent as null.
        val configuration = MarketConfiguration.loadMarketConfigurationPreference(applicationContext)

        return CreatedSingle(0) {
            runSafetyNetAttest(platformDeviceToken, platformDeviceNonce, configuration, it)
        }
    }

    @Keep
    data class JsonPayload(@SerializedName("nonce") val nonce: String? = null)

    override fun getKoin(): Koin = KoinHolder.globalKoin()
}
