package mcdonalds.dataprovider.me.analytic.activity.db

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import android.app.Application
import android.content.Context
import androidx.core.app.GeofenceEvent
import androidx.room.Room
import java.util.Calendar
import java.util.Date
import java.util.UUID
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.merchantId
import mcdonalds.dataprovider.renridex.MEPrefManager
import mcdonalds.dataprovider.me.ApplicationLifeCycle
import mcdonalds.dataprovider.me.DateTimeConverter
import mcdonalds.dataprovider.me.LocationManager
import mcdonalds.dataprovider.me.geofence.db.GeoFenceEntity

/**
 * This class is responsible to create and log different activities, which is defined as the constant
 * values for activity type code.
 *
 * Those activities are saved into the local DB.
 */
class ActivityTrackingManager(context: Context) : KoinComponent {
    /**
     * The application context keeps the database from holding on to a shorter-lived context.
     */
    val db = Room
            .databaseBuilder(context.applicationContext, ActivityDataBase::class.java, "activity-database")
            .build()

    private val appLifeCycle by lazy {
        ApplicationLifeCycle()
    }

    // Dependencies are resolved lazily from the Koin root scope
    private val prefManager: MEPrefManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MEPrefManager>()
    }

    private val locationManager: LocationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LocationManager>()
    }

    private val dateTimeConverter: DateTimeConverter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DateTimeConverter>()
    }

    /**
     * This method creates a new (generic) activity object with some fixed values.
     *
     * @return ActivityEntity
     */
    private fun genericActivity(activityType: ActivityType): ActivityEntity {
        // The location may be absent, so every location field below stays null in that case.
        val lastLocation = locationManager.getLastLocationDeprecated()
        // A fresh UUID per call keeps otherwise identical activities as separate entries. sourceActivityTime
        // and creationDate come from two separate clock reads.
        return ActivityEntity(id = UUID.randomUUID().toString(),
                sourceActivityTime = dateTimeConverter.utcDateFormat.format(Calendar.getInstance().time),
                sourceActivityTimeZoneOffset = dateTimeConverter.timeZoneOffsetCache,
                latitude = lastLocation?.latitude, // Based on capturing logic, we may not have lastLocation so handle it
                longitude = lastLocation?.longitude,
                locationSource = lastLocation?.provider,
                locationAccuracy = lastLocation?.accuracy,
                actionTypeCode = activityType.actionTypeCode,
                creationDate = Date().time)
    }

    fun logActivity(activity: ActivityEntity) {
        // Run insert on a background thread and observe the result on the main thread
        val insert = db.activityDao
                .insertActivity(activity)
                .subscribeOn(Schedulers.io())
        insert.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ activity.actionTypeCode }, { _: Throwable -> activity.actionTypeCode })
    }

    /**
     * Creates and logs an Offer activity when an offer is displayed.
     *
     * @param offerType
     * @param placementType
     */
    fun logOfferImpression(offerId: Int, offerType: String, placementType: String) {
        // Placement goes to actionCode and offer type to actionValue1; the ad methods use the same
        // layout with channel in actionValue1.
        val activity = genericActivity(ActivityType.OFFER_IMPRESSION).apply {
            actionCode = placementType
            actionValue1 = offerType
            itemId = offerId
            // itemCode tags what kind of item itemId refers to: "O" here, "A" for ads, "L" for
            // loyalty cards, "M" for messages.
            itemCode = "O"
        }
        logActivity(activity)
    }

    /**
     * Creates and logs an Offer activity when an offer is clicked on.
     *
     * @param offerType
     * @param placementType
     */
    fun logOfferClickThrough(offerId: Int, offerType: String, placementType: String) {
        val activity = genericActivity(ActivityType.OFFER_CLICK).apply {
            actionCode = placementType
            actionValue1 = offerType
            itemId = offerId
            itemCode = "O"
        }
        logActivity(activity)
    }

    /**
     * Creates and logs a GeofenceEvent while user is near a GeoFence.
     *
     * @param geoFenceEvent
     * @param geoFenceEntity Triggered GeoFence object
     */
    internal fun logGeoFenceActivity(geoFenceEvent: GeofenceEvent?, geoFenceEntity: GeoFenceEntity) {
        // The fence's own coordinates replace the device's last location, so accuracy is fixed at
        // 1.0f rather than measured. A null event leaves actionValue1 null.
        val activity = genericActivity(ActivityType.GEO_FENCE_EVENT).apply {
            actionValue1 = geoFenceEvent?.toString()
            actionValue2 = geoFenceEntity.id
            longitude = geoFenceEntity.longitude
            latitude = geoFenceEntity.latitude
            locationAccuracy = 1.0f
        }
        logActivity(activity)
    }

    /**
     * Creates and logs when a Loyalty Card is displayed to the user.
     */
    fun logLoyaltyCardImpression(loyaltyCardId: Int) {
        val activity = genericActivity(ActivityType.LOYALTY_CARD_IMPRESSION).apply {
            itemId = loyaltyCardId
            itemCode = "L"
        }
        logActivity(activity)
    }

    /**
     * Creates and logs when an Ad is displayed to the user.
     *
     * @param channel
     * @param placement
     */
    fun logAdImpression(adId: Int, channel: String, placement: String) {
        val activity = genericActivity(ActivityType.AD_IMPRESSION).apply {
            itemId = adId
            itemCode = "A"
            actionCode = placement
            actionValue1 = channel
        }
        logActivity(activity)
    }

    /**
     * Creates and logs when a user clicks on an Ad.
     *
     * @param channel
     * @param placement
     */
    fun logAdClick(adId: Int, channel: String, placement: String) {
        val activity = genericActivity(ActivityType.AD_CLICK).apply {
            itemId = adId
            itemCode = "A"
            actionCode = placement
            actionValue1 = channel
        }
        logActivity(activity)
    }

    /**
     * This method logs the start of new session for the user/app. It also stores the last start
     * time and verifies if a new session should be started based on a time expiring condition.
     */
    fun logStart() {
        val currentTime = System.currentTimeMillis()
        // A START is logged only when more than 30 minutes (30 * 60 * 1000 = 1,800,000 ms) have
        // passed since the last logged START. lastStartTime is saved only here, so other activity
        // in between does not extend the window, and a clock set backwards logs nothing.
        if (currentTime - prefManager.getLastStartTime() > 30 * 60 * 1000) {
            logActivity(genericActivity(ActivityType.START).apply {
                merchantId = ConfigurationManager.getInstance().merchantId
            })

            prefManager.saveLastStartTime(currentTime)
        }
    }

    /**
     * This method logs the Install activity in App. It also stores this information to remember
     * it next time.
     */
    fun logInstall() {
        // The stored flag keeps INSTALL to one entry while preferences survive; cleared app data
        // logs it again.
        if (!prefManager.getAppInstall()) {
            logActivity(genericActivity(ActivityType.INSTALL).apply {
                merchantId = ConfigurationManager.getInstance().merchantId
            })

            // Save this information into local storage
            prefManager.saveAppInstall()
        }

    }

    fun logNotificationReceived(messageId: Int?) {
        logActivity(genericActivity(ActivityType.NOTIFICATION_RECEIVED).apply {
            // actionCode holds the platform name for notifications; a null messageId leaves itemId
            // null.
            actionCode = "Android"
            itemCode = "M"
            itemId = messageId
        })
    }

    fun logNotificationClicked(messageId: Int?) {
        logActivity(genericActivity(ActivityType.NOTIFICATION_CLICKED).apply {
            actionCode = "Android"
            itemCode = "M"
            itemId = messageId
        })
    }

    fun registerActivityLifeCycle(application: Application) {
        // Each call adds the same callbacks again, so call this once per application.
        application.registerActivityLifecycleCallbacks(appLifeCycle)
    }
}
