/*
 * Loads a configuration feed, registers the device, and applies the feed to image URLs, the image
 * tenant and the geo-tile size, returning the work as one cached Completable. The same class also
 * serves as a tracker: it turns permission properties and activity events into account tag
 * updates, and passes content clicks and impressions to the deal, news and empty-state providers.
 * init(Application) must run before deviceIdAndToken can report a device id. The cached
 * Completable and its failure flag are shared state between calls to init. The lifecycle flag is
 * held in the companion object, so it is shared by all instances.
 */
package mcdonalds.dataprovider.me.config

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.createScope
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.ProviderInitialisation
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.configurations.DeviceIdAndToken
import mcdonalds.dataprovider.configurations.ServerConfigProvider
import mcdonalds.dataprovider.emptystate.EmptyStateDataProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.loyalty.DealRepository
import mcdonalds.dataprovider.me.LocationManager
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.me.api.MEConfigAPI
import mcdonalds.dataprovider.me.auth.AuthTokenManager
import mcdonalds.dataprovider.me.feed.ConfigurationFeed
import mcdonalds.dataprovider.me.feed.util.setBaseUrl
import mcdonalds.dataprovider.me.feed.util.setImageTenantId
import mcdonalds.dataprovider.me.geofence.GeoTilesManager
import mcdonalds.dataprovider.me.getDeviceId
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.news.NewsRepository
import mcdonalds.dataprovider.tracking.GMALTracker
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.RawTrackingModel
import mcdonalds.dataprovider.tracking.model.TrackingModel

class MEConfigRepository: ProviderInitialisation, ServerConfigProvider, GMALTracker, KoinComponent {

    /**
     * Built when the object is constructed through getKoin(), which reads GlobalContext, so Koin
     * must already be running when this repository is created.
     */
    private val configScope = createScope("MEConfiguration", getKoin(), "MEConfigRepository")
    /**
     * Resolved from the MEConfiguration scope, and only on the first getConfiguration call.
     */
    private val configAPI: MEConfigAPI by lazy { configScope.get<MEConfigAPI>() }
    /**
     * Each lazy dependency below is fetched from the global Koin container on first use.
     */
    private val authTokenManager: AuthTokenManager by lazy { getKoin().get<AuthTokenManager>() }
    private val confManager: ConfigurationManager by lazy { getKoin().get<ConfigurationManager>() }
    private val deviceRegAssist: DeviceRegistrationAssistant by lazy { getKoin().get<DeviceRegistrationAssistant>() }
    private val accountRepo: AccountRepository by lazy { getKoin().get<AccountRepository>() }
    /**
     * Stays null until init(Application) runs, and deviceIdAndToken reports null until then.
     */
    private var androidId: String? = null
    private var configCompletable: Completable? = null
    /**
     * Set inside the error mapper of the init chain and read on the next init call.
     */
    private var configCompletableHasThrowable = false

    /**
     * The token cache and androidId are refreshed on every call, even when the cached Completable
     * is returned. Nothing is fetched until a caller subscribes, because cache() subscribes
     * upstream once and then replays the result. Device registration runs after the feed arrives
     * and before the feed is applied, so a registration failure means the feed is never applied.
     */
    override fun init(application: Application): Completable {
        authTokenManager.loadTokenToCache()
        androidId = getDeviceId(application)
        // A failed load is not kept, so the next call fetches the configuration again
        if (configCompletableHasThrowable) {
            configCompletableHasThrowable = false
            configCompletable = null
        }
        // The cached completable is shared by every caller until it fails
        return configCompletable ?: getConfiguration()
                .flatMap { configFeed: ConfigurationFeed -> deviceRegAssist.registerDevice().toSingleDefault(configFeed) }
                .flatMapCompletable { configFeed: ConfigurationFeed -> handleConfigFeedReceived(configFeed) }
            .mapMcDException { throwable ->
                configCompletableHasThrowable = true
                // The flag is set before the error is built, so even a failure here makes the next
                // init start over. NetworkStatusFactory is read from GlobalContext so the error
                // can be classified using network state.
                val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                val networkChecker: NetworkStatusFactory = koin.get<NetworkStatusFactory>()
                McDException(MEConfigRepository::class.simpleName.toString(), throwable.toMcDError(networkChecker))
            }
        .cache().also { configCompletable = it }
    }

    /**
     * Non-Application contexts are ignored. Because the flag is in the companion object, lifecycle
     * callbacks are registered at most once, whichever instance runs first.
     */
    override fun init(context: Context) {
        if (context is Application && !lifeCycleRegistered) {
            getKoin().get<ActivityTrackingManager>()
                .registerActivityLifeCycle(context)
            lifeCycleRegistered = true
        }
    }

    private fun initGeoFence() {
        getKoin().get<LocationManager>().startGeoFenceService()
    }

    // Fetched on the io scheduler, delivered on the main thread
    private fun getConfiguration(): Single<ConfigurationFeed> =
        configAPI
                .getConfiguration()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


    /**
     * Single.just captures androidId and the legacy token when the property is read, not when the
     * Single is subscribed.
     */
    override val deviceIdAndToken: Single<DeviceIdAndToken> get() =
        Single.just(DeviceIdAndToken(androidId, authTokenManager.getLegacyToken()))


    /**
     * Every lookup in this class, including the lazy fields, goes through the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * The context is not used, and null is returned in every case.
     */
    fun getServiceId(context: Context): String? {
        return null
    }
    /**
     * A null callback means nothing happens. Otherwise the callback always receives a GENERAL
     * error.
     */
    fun getWebViewWhiteList(back: QuavaZaDataProvider.DataProviderCallBack<MutableList<String>>?) {
        back?.onError(McDException(MEConfigRepository::class.simpleName.toString(), McDError.GENERAL), "Deprecated method")
    }

    override fun setAnalyticsCollectionEnabled(enable: Boolean?) {
        // A null value throws NullPointerException; nothing is collected here.
        enable!!
    }

    /**
     * The setters run when the Completable is subscribed. Any exception they throw is replaced by
     * an INVALID_PARAM McDException, and the original cause is not kept.
     */
    private fun handleConfigFeedReceived(configFeed: ConfigurationFeed): Completable {
        return Completable.fromAction {
            setBaseUrl(configFeed.offerImagePrefix)
            val tenantId = configFeed.tenantId
            // When tenantId is null, the tenant set earlier is left as it is.
            if (tenantId != null) {
                setImageTenantId(tenantId)
            }
            // This writes a value on GeoTilesManager itself, so it applies across the process and
            // not just to this instance.
            GeoTilesManager.geoTileSize = configFeed.geoTileSize
        }.mapMcDException { McDException(MEConfigRepository::class.simpleName.toString(), McDError.INVALID_PARAM) }
    }

    /**
     * This tracker does not use default event parameters.
     */
    override fun setDefaultEventParameter(propertyModel: PropertyModel) {
    }

    override fun setProperty(propertyModel: PropertyModel) {
        // Only the notification and location permission properties have an effect here, and every
        // other property is ignored.
        when(propertyModel.propertyEvent) {
            PropertyModel.Property.NOTIFICATION -> {
               // Properties marked for Firebase only leave the account tags unchanged.
               if (propertyModel.isOnlyForFirebase)
                    return
                // The value must equal "true" exactly. Null, "TRUE" or any other string takes the
                // not-accepted branch.
                if("true" == propertyModel.value ) {
                    val add = listOf("notification_permission_accepted")
                    val remove = listOf("notification_permission_not_accepted")
                    // Each branch adds one tag of the pair and removes the other. The update runs
                    // on the io scheduler, and its result is not waited for.
                    accountRepo.updateTags(add, remove)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
                else {
                    val add = listOf("notification_permission_not_accepted")
                    val remove = listOf("notification_permission_accepted")
                    accountRepo.updateTags(add, remove)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }

            }

            PropertyModel.Property.LOCATION_PERMISSION -> {
                if (propertyModel.isOnlyForFirebase)
                    return
                // This uses the same accepted and not-accepted tag swap as the notification case,
                // with location tag names.
                if("true" == propertyModel.value ) {
                    val add = listOf("location_permission_accepted")
                    val remove = listOf("location_permission_not_accepted")
                    accountRepo.updateTags(add, remove)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
                else {
                    val add = listOf("location_permission_not_accepted")
                    val remove = listOf("location_permission_accepted")
                    accountRepo.updateTags(add, remove)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }

            }
            else -> Unit
        }
    }

    override fun track(trackingModel: TrackingModel) {
        when (trackingModel.event) {
            TrackingModel.Event.NOTIFICATION_CLICK -> {
                val contentId = trackingModel.contentId
                try {
                    // A contentId such as "42" logs click 42. A non-numeric value, or one outside
                    // the Int range, throws NumberFormatException, and the click is dropped
                    // without any log.
                    val notificationId = contentId.toInt()
                    getKoin().get<ActivityTrackingManager>().logNotificationClicked(notificationId)

                } catch (e: NumberFormatException) {
                }
            }

            TrackingModel.Event.DEAL_CLICK -> {
                // Deal, loyalty and news events are passed to the shared implementation objects
                // together with the raw contentId.
                DealRepository.implementation.trackDealClick(trackingModel.contentId)
            }

            TrackingModel.Event.DEAL_IMPRESSION -> {
                DealRepository.implementation.trackDealImpression(trackingModel.contentId)
            }

            TrackingModel.Event.LOYALTY_IMPRESSION -> {
                DealRepository.implementation.trackLoyaltyImpression(trackingModel.contentId)
            }

            TrackingModel.Event.EMPTY_IMPRESSION -> {
                // The empty-state provider is looked up again from DataProviders for every event.
                DataProviders.get(EmptyStateDataProvider::class.java).trackEmptyImpression(trackingModel.contentId)
            }

            TrackingModel.Event.EMPTY_CLICK -> {
                DataProviders.get(EmptyStateDataProvider::class.java).trackEmptyClick(trackingModel.contentId)
            }

            TrackingModel.Event.NEWS_CLICK -> {
                NewsRepository.implementation.trackNewsClick(trackingModel.contentId)
            }

            TrackingModel.Event.NEWS_IMPRESSION -> {
                NewsRepository.implementation.trackNewsImpression(trackingModel.contentId)
            }
            TrackingModel.Event.USER_ACTIVITY_DT_BT_SINGLE -> {
                // Both user-activity cases only add tags and never remove one. The multiple case
                // also adds the single-use tag.
                accountRepo.updateTags(listOf("dt_bt_used"), emptyList()).subscribeOn(Schedulers.io()).subscribe()
            }
            TrackingModel.Event.USER_ACTIVITY_DT_BT_MULTIPLE -> {
                accountRepo.updateTags(listOf("dt_bt_used", "dt_bt_used_multiple"), emptyList()).subscribeOn(Schedulers.io()).subscribe()
            }

            else -> Unit
        }
    }

    /**
     * Raw, commerce, error and deep-link tracking do nothing in this tracker.
     */
    override fun trackRaw(model: RawTrackingModel) {
    }

    override fun trackCommerce(model: CommerceTrackingModel) {
    }

    override fun trackError(bundle: Bundle) {
    }

    override fun trackDeepLink(deepLink: String) {
    }

    companion object {
        /**
         * Kept for the whole process and never reset.
         */
        private var lifeCycleRegistered = false
    }
}
