/*
 * Models the JSON body of a loyalty reward detail response for kotlinx.serialization, reusing the
 * image and status types of DealsLoyaltyRewardResponseItem. Daily start and end times and the
 * weekday list are decoded through the named custom serializers, while contentTags and images fall
 * back to empty lists when absent.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.json.serializers.MinutesToLocalTimeSerializer
import com.ralnotra.core.json.serializers.PlexureDayOfWeekListSerializer
import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Only properties with a default may be missing from the input; under default Json settings,
 * nullable ones without a default, such as closestVenue or venueExternalIds, must still appear,
 * even if as null.
 */
@Serializable
data class DealsLoyaltyRewardDetailsResponse(
    val closestVenue: ClosestVenue?,
    val codeExpiryInMinutes: Int?,
    val contentTags: List<String> = emptyList(),
    val contentUrl: String? = null,
    @Serializable(with = MinutesToLocalTimeSerializer::class)
    val dailyEndTime: LocalTime?,
    @Serializable(with = MinutesToLocalTimeSerializer::class)
    val dailyStartTime: LocalTime?,
    @Serializable(with = PlexureDayOfWeekListSerializer::class)
    val daysOfWeek: List<DayOfWeek>? = null,
    val description: String,
    val extendedData: String?,
    val id: Int,
    val images: List<DealsLoyaltyRewardResponseItem.RewardImage> = emptyList(),
    val pointsToRedeem: Int? = null,
    val redeemableEndDate: Instant,
    val status: DealsLoyaltyRewardResponseItem.RewardStatus,
    val termsAndConditions: String,
    val title: String,
    val venueExternalIds: List<String>?,
) {
    /**
     * Only id is required; city, externalId and name become null when the venue object omits them.
     */
    @Serializable
    data class ClosestVenue(
        val city: String? = null,
        val externalId: String? = null,
        val id: Int,
        val name: String? = null,
    )
}
