/*
 * Declares the read-only configuration values that the deals feature reads. They cover feature
 * switches, loyalty display toggles, point-expiry thresholds and day counts, filter lists, two
 * durations and a time API key. Counts are exposed as Int.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType
import com.ralnotra.repository.deals.models.DealsLoyaltySlide
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.deals.models.DealsOfferFilter
import kotlin.time.Duration

interface DealsRemoteConfigDataSource {

    val dealsOnboardingSlides: List<DealsLoyaltySlide>

    val orderIsEnabled: Boolean
    val deliveryIsEnabled: Boolean
    val marketLoyaltyType: DealsLoyaltyType
    val customerFeedbackUrl: String?
    val disableStackedDeals: Boolean
    val loyaltyCodeType: DealsLoyaltyCodeType
    val loyaltyTransactionWithinDays: Int
    val loyaltyHideExpireDate: Boolean
    val hideMyPointsButton: Boolean
    val enableServerTimeValidation: Boolean
    val loyaltyServerTimeToleranceMinute: Int
    val expirePointsThreshold: Int
    val expirePointsApproachingLimitThreshold: Int
    val shouldHideExpiringPoints: Boolean
    val expirePointsWithinDays: Int
    val expirePointsLimit: Int
    val isUnburnedOffersDisabled: Boolean
    val supportsSmartWebviewUnregisteredRedemption: Boolean

    val expiringPointsInDays: Int

    val scanCodeRefreshBufferInMinutes: Int

    val hideExpiredPoints: Boolean

    val hideExpirationTextOnStackedDealsList: Boolean

    val hideExpirationTextOnNormalDealsList: Boolean

    val loyaltyDealsFilters: List<DealsOfferFilter>

    val loyaltyRewardsFilters: List<DealsOfferFilter>

    /**
     * Nullable, unlike dealExpiringSoonThreshold, so callers must handle an unset active duration.
     */
    val loyaltyActiveDuration: Duration?

    val loyaltyActiveDurationFromPlexure: Boolean

    val loyaltyLocalOfferDisabled: Boolean

    /**
     * Non-null, so implementations must supply a value even when nothing is configured.
     */
    val dealExpiringSoonThreshold: Duration

    /**
     * A non-null String, so callers never receive null for this key.
     */
    val timeAPIV2Key: String
}
