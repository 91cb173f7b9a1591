/*
 * Reads each deals setting from RemoteConfig on every property access, with no caching, and turns
 * flag, number, string and JSON keys into typed values. Booleans come from getBoolean, whole
 * numbers come from getLong and are narrowed to Int, strings map to enums or durations, and JSON
 * keys decode to lists through their serializers. Missing JSON lists become empty lists, and a
 * missing or unknown claim type becomes ScanAndGoQr, while a missing time API key throws. Only the
 * time key's name comes from PlatformRemoteConfigDataSourceKeys instead of Keys.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.errors.RemoteConfigMissingRequiredKeyException
import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType
import com.ralnotra.repository.deals.models.DealsLoyaltySlide
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.deals.models.DealsOfferFilter
import kotlinx.serialization.builtins.ListSerializer
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * remoteConfig supplies every value, while platformRemoteConfigDataSourceKeys is used only to name
 * the V2 time API key.
 */
internal class DealsRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
    private val platformRemoteConfigDataSourceKeys: PlatformRemoteConfigDataSourceKeys,
) : DealsRemoteConfigDataSource {

    /**
     * getJsonOrNull decodes with the key's ListSerializer, and a null result gives an empty slide
     * list rather than null.
     */
    override val dealsOnboardingSlides: List<DealsLoyaltySlide>
        get() = remoteConfig.getJsonOrNull(Keys.LOYALTY_ONBOARDING_SLIDES) ?: emptyList()

    override val orderIsEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_ENABLED)

    override val deliveryIsEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.DELIVERY_ENABLED)

    /**
     * A missing key passes null into DealsLoyaltyType.from, so that function decides the result
     * for both missing and present strings.
     */
    override val marketLoyaltyType: DealsLoyaltyType
        get() = remoteConfig.getStringOrNull(Keys.DEALS_LOYALTY_TYPE).let(DealsLoyaltyType.Companion::from)

    override val customerFeedbackUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.DEALS_CUSTOMER_FEEDBACK_URL)

    override val disableStackedDeals: Boolean
        get() = remoteConfig.getBoolean(Keys.DISABLE_STACKED_DEALS)

    /**
     * Matches the raw string against each entry's remoteConfigName. For example, a value that
     * matches no entry makes find return null, and the Elvis operator falls back to ScanAndGoQr,
     * the same as a missing key.
     */
    override val loyaltyCodeType: DealsLoyaltyCodeType
        get() = remoteConfig
            .getStringOrNull(Keys.LOYALTY_CLAIM_TYPE)
            ?.let { remoteValue ->
                DealsLoyaltyCodeType.entries.find { it.remoteConfigName == remoteValue }
            }
            ?: DealsLoyaltyCodeType.ScanAndGoQr

    /**
     * Long.toInt keeps only the low 32 bits, so an out-of-range value wraps; for example,
     * 4294967297 becomes 1. The other Int properties here narrow the same way.
     */
    override val loyaltyTransactionWithinDays: Int
        get() = remoteConfig.getLong(Keys.LOYALTY_TRANSACTION_WITH_IN_DAYS).toInt()

    override val loyaltyHideExpireDate: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_HIDE_EXPIRE_DATE)

    /**
     * Backed by the transaction hide-history key, not by a key named after the points button.
     */
    override val hideMyPointsButton: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_TRANSACTION_HIDE_HISTORY)

    override val enableServerTimeValidation: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_ENABLE_SERVER_TIME_VALIDATION)

    override val loyaltyServerTimeToleranceMinute: Int
        get() = remoteConfig.getLong(Keys.LOYALTY_SERVER_TIME_TOLERANCE_MINUTE).toInt()

    override val expirePointsThreshold: Int
        get() = remoteConfig.getLong(Keys.LOYALTY_EXPIRE_POINTS_THRESHOLD).toInt()

    override val expirePointsApproachingLimitThreshold: Int
        get() = remoteConfig.getLong(Keys.LOYALTY_EXPIRE_POINTS_APPROACHING_LIMIT_THRESHOLD).toInt()

    override val shouldHideExpiringPoints: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_EXPIRING_POINTS)

    /**
     * Reads the same key string as expiringPointsInDays, so both properties return the same
     * number.
     */
    override val expirePointsWithinDays: Int
        get() = remoteConfig.getLong(Keys.LOYALTY_EXPIRE_POINTS_WITHIN_DAYS).toInt()

    override val expirePointsLimit: Int
        get() = remoteConfig.getLong(Keys.LOYALTY_EXPIRE_POINTS_LIMIT).toInt()

    override val isUnburnedOffersDisabled: Boolean
        get() = remoteConfig.getBoolean(Keys.DISABLE_UNBURNT_OFFERS)

    override val supportsSmartWebviewUnregisteredRedemption: Boolean
        get() = remoteConfig.getBoolean(Keys.SMARTWEB_UNREGISTER_ACTIVATION)

    override val expiringPointsInDays: Int
        get() = remoteConfig.getLong(Keys.EXPIRING_POINTS_WITHIN_DAYS).toInt()

    override val scanCodeRefreshBufferInMinutes: Int
        get() = remoteConfig.getLong(Keys.SCAN_CODE_REFRESH_BUFFER).toInt()

    override val hideExpiredPoints: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_TRANSACTION_HIDE_EXPIRE_POINTS)

    override val hideExpirationTextOnStackedDealsList: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_HIDE_EXPIRATION_TEXT_ON_STACKED_DEALS_LIST)

    override val hideExpirationTextOnNormalDealsList: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_HIDE_EXPIRATION_TEXT_ON_NORMAL_DEALS_LIST)

    /**
     * Both filter lists fall back to empty when getJsonOrNull returns null for their key.
     */
    override val loyaltyDealsFilters: List<DealsOfferFilter>
        get() = remoteConfig.getJsonOrNull(Keys.DEALS_DEALS_FILTERS) ?: emptyList()

    override val loyaltyRewardsFilters: List<DealsOfferFilter>
        get() = remoteConfig.getJsonOrNull(Keys.DEALS_REWARDS_FILTERS) ?: emptyList()

    /**
     * Duration.parse accepts ISO-8601 text such as PT30M or Kotlin's own format such as 30m, and
     * throws IllegalArgumentException for anything else. A missing key yields null.
     */
    override val loyaltyActiveDuration: Duration?
        get() = remoteConfig
            .getStringOrNull(Keys.OFFER_ACTIVE_DURATION)
            ?.let(Duration::parse)

    override val loyaltyActiveDurationFromPlexure: Boolean
        get() = remoteConfig.getBoolean(Keys.ENABLE_INDIVIDUAL_ACTIVATION_DURATION)

    override val loyaltyLocalOfferDisabled: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_DISABLE_LOCAL_OFFERS)

    /**
     * The remote number counts days; for example, 3 becomes a Duration of 3 days.
     */
    override val dealExpiringSoonThreshold: Duration
        get() = remoteConfig.getLong(Keys.DEAL_EXPIRING_SOON_THRESHOLD).toDuration(DurationUnit.DAYS)

    // The key name itself is platform specific and comes from the platform keys
    override val timeAPIV2Key: String
        get() = remoteConfig.getStringOrNull(platformRemoteConfigDataSourceKeys.renriDexTimeApiKeyV2)
            ?: throw RemoteConfigMissingRequiredKeyException("RenriDex V2 time key was not found")

    /**
     * Holds the remote key names. The three JsonKey values carry a list serializer for decoding,
     * and the rest are plain string constants.
     */
    object Keys {
        val LOYALTY_ONBOARDING_SLIDES: JsonKey<List<DealsLoyaltySlide>> =
            JsonKey("loyalty_onboarding_slides", ListSerializer(DealsLoyaltySlide.serializer()))
        val DEALS_DEALS_FILTERS: JsonKey<List<DealsOfferFilter>> =
            JsonKey("loyalty_filters", ListSerializer(DealsOfferFilter.serializer()))
        val DEALS_REWARDS_FILTERS: JsonKey<List<DealsOfferFilter>> =
            JsonKey("loyalty_rewards_filters", ListSerializer(DealsOfferFilter.serializer()))
        const val ORDER_ENABLED = "order_enabled"
        const val DELIVERY_ENABLED = "delivery_enabled"
        const val DEALS_LOYALTY_TYPE = "loyalty_loyaltyType"
        const val DEALS_CUSTOMER_FEEDBACK_URL = "deals_customer_feedback_url"
        const val DISABLE_STACKED_DEALS = "loyalty_disableStackDeals"
        const val LOYALTY_CLAIM_TYPE = "loyalty_claimType"
        // Parsed with Duration.parse in loyaltyActiveDuration, so its value must be in a format
        // that function accepts.
        const val OFFER_ACTIVE_DURATION = "loyalty_offerActiveDuration"
        const val LOYALTY_TRANSACTION_WITH_IN_DAYS = "loyalty_transaction_withinDays"
        const val LOYALTY_HIDE_EXPIRE_DATE = "loyalty_hideExpireDate"
        // Backs hideMyPointsButton.
        const val LOYALTY_TRANSACTION_HIDE_HISTORY = "loyalty_transaction_hideHistory"
        const val LOYALTY_ENABLE_SERVER_TIME_VALIDATION = "loyalty_enableServerTimeValidation"
        const val LOYALTY_DISABLE_LOCAL_OFFERS = "loyalty_disableLocalOffers"
        const val LOYALTY_EXPIRE_POINTS_APPROACHING_LIMIT_THRESHOLD =
            "loyalty_expirePoints_approachingLimitThreshold"
        // Read as a number of days by dealExpiringSoonThreshold.
        const val DEAL_EXPIRING_SOON_THRESHOLD = "loyalty_dealExpiringSoonThresholdInDays"
        const val DISABLE_UNBURNT_OFFERS = "loyalty_disableUnburntOffers"
        const val LOYALTY_SERVER_TIME_TOLERANCE_MINUTE = "loyalty_serverTimeToleranceMinute"
        const val SMARTWEB_UNREGISTER_ACTIVATION = "smartweb_unregisterActivation"
        const val LOYALTY_EXPIRE_POINTS_THRESHOLD = "loyalty_expirePoints_threshold"
        const val HIDE_EXPIRING_POINTS = "loyalty_expirePoints_hideExpirePoints"
        // Same string as EXPIRING_POINTS_WITHIN_DAYS below, so renaming one key leaves the other
        // property on the old name.
        const val LOYALTY_EXPIRE_POINTS_WITHIN_DAYS = "loyalty_expirePoints_withinDays"
        const val LOYALTY_EXPIRE_POINTS_LIMIT = "loyalty_expirePoints_limit"
        const val EXPIRING_POINTS_WITHIN_DAYS = "loyalty_expirePoints_withinDays"
        // Read as a Long and narrowed to Int for scanCodeRefreshBufferInMinutes.
        const val SCAN_CODE_REFRESH_BUFFER = "loyalty_scan_code_refresh_buffer"
        const val LOYALTY_TRANSACTION_HIDE_EXPIRE_POINTS =
            "loyalty_transaction_hideExpirePoints"
        const val LOYALTY_HIDE_EXPIRATION_TEXT_ON_STACKED_DEALS_LIST =
            "loyalty_hideExpirationTextOnStackedDealsList"
        const val LOYALTY_HIDE_EXPIRATION_TEXT_ON_NORMAL_DEALS_LIST =
            "loyalty_hideExpirationTextOnNormalDealsList"
        // Backs loyaltyActiveDurationFromPlexure.
        const val ENABLE_INDIVIDUAL_ACTIVATION_DURATION = "loyalty_enableIndividualActiveDuration"
    }
}
