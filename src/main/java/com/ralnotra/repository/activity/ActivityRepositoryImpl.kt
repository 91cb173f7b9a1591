/*
 * Records app events (install, startup, offer, notification, ad and loyalty card events) as
 * activity entities in shared storage and sends them over the network in batches. Each log method
 * builds a base entity with createActivityEntity, overrides a few event-specific fields through
 * copy, and passes the result to storeAndPotentiallyUploadActivity. That method adds the entity to
 * the cache and calls uploadStoredActivities once the cache is full or its first entry is old
 * enough. The upload sends a snapshot of the cache and then removes only the sent entries by id.
 */
package com.ralnotra.repository.activity

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSource
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSource
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSource
import com.ralnotra.repository.activity.models.ActivityEntity
import com.ralnotra.repository.activity.models.ActivityOfferType
import com.ralnotra.repository.activity.models.ActivityType
import com.ralnotra.repository.activity.utils.ActivityTimeHelper
import com.ralnotra.repository.activity.utils.ActivityUuidGenerator

import io.github.aakira.napier.Napier

import java.util.concurrent.CancellationException

/**
 * activityPlatformActionCode becomes the actionCode of both notification events, and remoteConfig
 * decides whether location fields are filled in.
 */
class ActivityRepositoryImpl(
    private val activityNetworkDataSource: ActivityNetworkDataSource,
    private val activitySharedStorageDataSource: ActivitySharedStorageDataSource,
    private val activityUuidGenerator: ActivityUuidGenerator,
    private val activityTimeHelper: ActivityTimeHelper,
    private val activityPlatformActionCode: String,
    private val locationHandler: LocationHandler,
    private val marketState: MarketStateHolder,
    private val crashlytics: Crashlytics,
    private val remoteConfig: ActivityRemoteConfigDataSource
) : ActivityRepository {

    object Consts {
        /**
         * The upload check runs after each add, so with 99 entries cached, logging one more makes
         * the size 100 and starts an upload.
         */
        const val MAX_ACTIVITIES_IN_CACHE = 100

        const val ADVERTISEMENT_ACTION_CODE = "A"
        const val LOYALTY_CARD_ACTION_CODE = "L"
        const val NOTIFICATION_ACTION_CODE = "M"
        const val OFFER_ITEM_CODE = "O"

        /**
         * Offer events store this fixed value in actionCode rather than a per-call placement.
         */
        const val OFFER_PLACEMENT_TYPE = "Normal"
    }

    override suspend fun logInstall() {
        val entity = createActivityEntity(ActivityType.INSTALL)
        storeAndPotentiallyUploadActivity(entity)
    }

    override suspend fun logStartup() {
        val entity = createActivityEntity(ActivityType.START)
        storeAndPotentiallyUploadActivity(entity)
    }

    override suspend fun logOfferImpression(offerId: Int, offerType: ActivityOfferType) {
        val activityEntity = createActivityEntity(ActivityType.OFFER_IMPRESSION)

        // For offers, venueId carries the offer id and actionValue1 carries the offer type's
        // serial name.
        val offerEntity = activityEntity.copy(
            itemCode = Consts.OFFER_ITEM_CODE,
            venueId = offerId,
            actionCode = Consts.OFFER_PLACEMENT_TYPE,
            actionValue1 = offerType.serialName
        )

        storeAndPotentiallyUploadActivity(offerEntity)
    }

    override suspend fun logOfferClick(offerId: Int, offerType: ActivityOfferType) {
        val activityEntity = createActivityEntity(ActivityType.OFFER_CLICK)

        val offerEntity = activityEntity.copy(
            itemCode = Consts.OFFER_ITEM_CODE,
            venueId = offerId,
            actionCode = Consts.OFFER_PLACEMENT_TYPE,
            actionValue1 = offerType.serialName
        )

        storeAndPotentiallyUploadActivity(offerEntity)
    }

    override suspend fun logNotificationReceived(id: Int) {
        val activityEntity = createActivityEntity(ActivityType.NOTIFICATION_RECEIVED)

        // For notifications, only itemCode, venueId and actionCode change; actionValue1 keeps the
        // value built by createActivityEntity.
        val notificationEntity = activityEntity.copy(
            itemCode = Consts.NOTIFICATION_ACTION_CODE,
            venueId = id,
            actionCode = activityPlatformActionCode
        )

        storeAndPotentiallyUploadActivity(notificationEntity)
    }

    override suspend fun logNotificationClicked(id: Int) {
        val activityEntity = createActivityEntity(ActivityType.NOTIFICATION_CLICKED)

        val notificationEntity = activityEntity.copy(
            itemCode = Consts.NOTIFICATION_ACTION_CODE,
            venueId = id,
            actionCode = activityPlatformActionCode
        )

        storeAndPotentiallyUploadActivity(notificationEntity)
    }

    override suspend fun logAdImpression(id: Int, channelCode: String, placementCode: String) {
        val activityEntity = createActivityEntity(ActivityType.AD_IMPRESSION)

        // For ads, placementCode goes into actionCode and channelCode into actionValue1, the
        // reverse order of the parameters.
        val notificationEntity = activityEntity.copy(
            itemCode = Consts.ADVERTISEMENT_ACTION_CODE,
            venueId = id,
            actionCode = placementCode,
            actionValue1 = channelCode
        )

        storeAndPotentiallyUploadActivity(notificationEntity)
    }

    override suspend fun logAdClick(id: Int, channelCode: String, placementCode: String) {
        val activityEntity = createActivityEntity(ActivityType.AD_CLICK)

        val notificationEntity = activityEntity.copy(
            itemCode = Consts.ADVERTISEMENT_ACTION_CODE,
            venueId = id,
            actionCode = placementCode,
            actionValue1 = channelCode
        )

        storeAndPotentiallyUploadActivity(notificationEntity)
    }

    override suspend fun logLoyaltyCardImpression(loyaltyCardId: Int) {
        val activityEntity = createActivityEntity(ActivityType.LOYALTY_CARD_IMPRESSION)

        // For loyalty cards, only itemCode and venueId are overridden.
        val loyaltyCardEntity = activityEntity.copy(
            itemCode = Consts.LOYALTY_CARD_ACTION_CODE,
            venueId = loyaltyCardId
        )

        storeAndPotentiallyUploadActivity(loyaltyCardEntity)
    }

    /**
     * The device location is always requested. All four location fields are null when remote
     * config hides the header location or when no location is available. merchantId stays null
     * until a market is selected, and uploadStoredActivities fills it in later.
     */
    private suspend fun createActivityEntity(activityType: ActivityType): ActivityEntity {
        val deviceLocation = locationHandler.getDeviceLocation()
        val isAllowedToTrackLocation = !remoteConfig.isHeaderLocationHidden()
        val latitude = if (isAllowedToTrackLocation) { deviceLocation?.latitude } else { null }
        val longitude = if (isAllowedToTrackLocation) { deviceLocation?.longitude } else { null }
        val locationProvider = if (isAllowedToTrackLocation) { deviceLocation?.provider } else { null }
        val locationAccuracy = if (isAllowedToTrackLocation) { deviceLocation?.accuracy } else { null }

        return ActivityEntity(
            id = activityUuidGenerator.getUuid(),
            actionTypeCode = activityType.actionTypeCode,
            sourceActivityTime = activityTimeHelper.getCurrentInstant(),
            sourceActivityTimeZoneOffset = activityTimeHelper.calculateTimeZoneOffset(),
            creationDate = activityTimeHelper.getCurrentInstant(),
            merchantId = if ( marketState.isMarketSelected) marketState.merchantId else null,
            latitude = latitude,
            longitude = longitude,
            locationSource = locationProvider,
            locationAccuracy = locationAccuracy
        )
    }

    /**
     * Sends nothing when no market is selected, so events pile up in the cache until a merchant
     * exists.
     */
    override suspend fun uploadStoredActivities() {
        try {
            if (!marketState.isMarketSelected) {
                return
            }

            val activitiesToUpload = activitySharedStorageDataSource.getActivityCache()
            if (activitiesToUpload.isEmpty()) {
                return
            }

            // Fill in the current merchant for activities stored without one
            val completedActivities = activitiesToUpload.map { activity ->
                if (activity.merchantId == null) {
                    activity.copy(merchantId = marketState.merchantId)
                } else {
                    activity
                }
            }

            // Sent activities are removed from the cache only after the send returns, so a failed
            // send leaves every activity cached for the next attempt.
            activityNetworkDataSource.sendActivities(completedActivities)
            // The cache is read again after the send suspends, because other calls may have added
            // entries in the meantime. For example, if A and B were sent and the cache now holds
            // A, B and C, only C is kept.
            val remainingActivities = activitySharedStorageDataSource.getActivityCache()
                .filter { cached -> activitiesToUpload.none { it.id == cached.id } }
            // The cache is rebuilt by clearing it and adding back the unsent entries in their
            // existing order.
            activitySharedStorageDataSource.clearActivityCache()
            remainingActivities.forEach { activitySharedStorageDataSource.addActivityToCache(it) }
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            val exception = KmmException("Failed to send activities to Plexure", throwable)
            crashlytics.logException(exception)
            Napier.w("Failed to send activities to Plexure", throwable)
        }
    }

    /**
     * Runs the upload inline in the caller's coroutine, so a log call can take as long as a
     * network send.
     */
    private suspend fun storeAndPotentiallyUploadActivity(activity: ActivityEntity) {
        // Store the new entity
        activitySharedStorageDataSource.addActivityToCache(activity)

        // Upload if any condition is met:
        // 1. Cache is filled up
        // 2. The oldest entry reached the time threshold
        val cachedActivities = activitySharedStorageDataSource.getActivityCache()
        val hasCacheReachedMaxSize = cachedActivities.size >= Consts.MAX_ACTIVITIES_IN_CACHE
        // The first cached entry is treated as the oldest, and its creationDate is checked against
        // the helper's threshold. An empty cache gives false.
        val hasReachedThreshold = cachedActivities
            .firstOrNull()
            ?.creationDate
            ?.let(activityTimeHelper::hasReachedTimeThreshold)
            ?: false

        // If no market is selected, the upload returns at once and the cache stays at or above the
        // limit, so every later log call triggers another upload attempt.
        if (hasCacheReachedMaxSize || hasReachedThreshold) {
            uploadStoredActivities()
        }
    }
}
