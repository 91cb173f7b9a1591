/*
 * Models the details of a single offer as a sealed hierarchy with two variants, Reward and Deal,
 * which share one set of abstract properties for scheduling, redemption, display and venue data.
 * Each variant is a data class that overrides every shared property in its constructor and adds
 * fields of its own: point and purchase flags for Reward, repeat and remaining-count limits for
 * Deal. The isReward check and Kotlin smart casts let callers branch on the variant while still
 * reading the shared fields directly.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlin.time.Instant

/**
 * Reward and Deal are the subclasses declared here, so a when over these two is exhaustive without
 * an else branch.
 */
sealed class DealsDetailsItem {
    abstract val categoryName: String?
    abstract val closestVenue: ClosestVenue?
    abstract val codeExpiryInMinutes: Int?
    abstract val codeType: DealsOfferCodeType
    /**
     * Unlike the other list properties, contentTags is non-null, so "no tags" is an empty list
     * rather than null.
     */
    abstract val contentTags: List<String>
    abstract val contentUrl: String?
    abstract val dailyEndTime: LocalTime?
    abstract val dailyStartTime: LocalTime?
    abstract val daysOfWeek: List<DayOfWeek>?
    abstract val description: String?
    abstract val endDate: Instant?
    abstract val extendedData: String?
    abstract val image: String?
    abstract val imageAccessibilityText: String?
    abstract val isExpiringSoon: Boolean
    /**
     * The offer key is always present, and each ThirdPartyOfferInstance carries its own key
     * alongside it.
     */
    abstract val offerKey: DealsOfferKey
    abstract val redemptionCodeType: DealsLoyaltyCodeType
    abstract val redemptionExpirationTime: Instant?
    abstract val redemptionTime: Instant?
    abstract val status: DealsOfferStatus
    abstract val termsAndConditions: String?
    abstract val thirdPartyOfferDetails: List<ThirdPartyOfferInstance>?
    abstract val title: String
    abstract val venueExternalIds: List<String>?
    abstract val matchingSizableOffer: DealsDetailsItem?
    val isReward: Boolean
        get() = this is Reward

    /**
     * Reward narrows matchingSizableOffer to Reward, so a reward can only link to another reward,
     * and Deal does the same for deals.
     */
    data class Reward(
        override val categoryName: String?,
        override val closestVenue: ClosestVenue?,
        override val codeExpiryInMinutes: Int?,
        override val codeType: DealsOfferCodeType,
        override val contentTags: List<String>,
        override val contentUrl: String?,
        override val dailyEndTime: LocalTime?,
        override val dailyStartTime: LocalTime?,
        override val daysOfWeek: List<DayOfWeek>?,
        override val description: String?,
        override val endDate: Instant?,
        override val extendedData: String?,
        override val venueExternalIds: List<String>?,
        override val image: String?,
        override val imageAccessibilityText: String?,
        override val isExpiringSoon: Boolean,
        override val offerKey: DealsOfferKey,
        override val redemptionCodeType: DealsLoyaltyCodeType,
        override val redemptionExpirationTime: Instant?,
        override val status: DealsOfferStatus,
        override val termsAndConditions: String?,
        override val thirdPartyOfferDetails: List<ThirdPartyOfferInstance>?,
        override val title: String,
        override val redemptionTime: Instant?,
        override val matchingSizableOffer: Reward?,
        val isReturnUnburned: Boolean,
        val isEdgeCase: Boolean,
        val pointValue: Int,
    ) : DealsDetailsItem() {
        /**
         * True if either flag is set, e.g. isReturnUnburned = false and isEdgeCase = true gives
         * true; it is false only when both are false.
         */
        val isAlreadyPurchasedReward: Boolean
            get() = isReturnUnburned || isEdgeCase

        /**
         * The empty companion object gives Reward.Companion as a receiver that companion extension
         * functions can attach to.
         */
        companion object
    }

    /**
     * Every Deal-only limit is a nullable Int, so each one may be absent independently of the
     * others.
     */
    data class Deal(
        override val categoryName: String?,
        override val closestVenue: ClosestVenue?,
        override val codeExpiryInMinutes: Int?,
        override val codeType: DealsOfferCodeType,
        override val contentTags: List<String>,
        override val contentUrl: String?,
        override val dailyEndTime: LocalTime?,
        override val dailyStartTime: LocalTime?,
        override val daysOfWeek: List<DayOfWeek>?,
        override val description: String?,
        override val endDate: Instant?,
        override val extendedData: String?,
        override val venueExternalIds: List<String>?,
        override val image: String?,
        override val imageAccessibilityText: String?,
        override val isExpiringSoon: Boolean,
        override val offerKey: DealsOfferKey,
        override val redemptionCodeType: DealsLoyaltyCodeType,
        override val redemptionExpirationTime: Instant?,
        override val status: DealsOfferStatus,
        override val termsAndConditions: String?,
        override val thirdPartyOfferDetails: List<ThirdPartyOfferInstance>?,
        override val title: String,
        override val redemptionTime: Instant?,
        override val matchingSizableOffer: Deal?,
        val repeatableInDays: Int?,
        val repeatableInMinutes: Int?,
        val repeatableStartTime: Int?,
        val totalRemainingRedemptionCount: Int?,
    ) : DealsDetailsItem() {
        /**
         * Gives Deal.Companion as a receiver for companion extension functions.
         */
        companion object
    }

    /**
     * As a data class, two instances are equal when both code and offerKey match.
     */
    data class ThirdPartyOfferInstance(
        val code: String,
        val offerKey: DealsOfferKey,
    )

    /**
     * Only id is required and the other fields default to null. ClosestVenue is not a data class,
     * so it uses reference equality, and two Reward or Deal items holding separately built venues
     * with identical fields compare unequal.
     */
    class ClosestVenue(
        val city: String? = null,
        val externalId: String? = null,
        val id: Int,
        val name: String? = null,
    )
}
