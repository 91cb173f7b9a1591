/*
 * Models one loyalty reward as decoded from a deals JSON response, with nested types for its
 * images and status. The daily start and end times go through a custom serializer into LocalTime
 * values.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.json.serializers.MinutesToLocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Missing images or content tags decode as empty lists, and missing pointsToRedeem decodes as 0.
 */
@Serializable
data class DealsLoyaltyRewardResponseItem(
    val title: String,
    val description: String?,
    val images: List<RewardImage> = emptyList(),
    val termsAndConditions: String?,
    @Serializable(with = MinutesToLocalTimeSerializer::class)
    val dailyStartTime: LocalTime?,
    @Serializable(with = MinutesToLocalTimeSerializer::class)
    val dailyEndTime: LocalTime?,
    val redeemableEndDate: Instant,
    val status: RewardStatus,
    val contentTags: List<String> = emptyList(),
    val codeExpiryInMinutes: Int?,
    val id: Int,
    val pointsToRedeem: Int = 0
) {
    // Prefers the default image, falling back to the alternative one.
    val image: RewardImage? = images.firstOrNull { it.type == RewardImageType.Default } ?: images.firstOrNull { it.type == RewardImageType.Alternative }

    @Serializable
    data class RewardImage(
        val type: RewardImageType,
        val file: String,
        val description: String?
    )

    @Serializable
    enum class RewardImageType {
        /**
         * Images of this type are never chosen as the display image.
         */
        None,
        Default,
        Alternative
    }

    @Serializable
    enum class RewardStatus {
        /**
         * Only this status is not one of the two out-of-window states.
         */
        Active,
        NotInDayWindow,
        NotInTimeWindow
    }
}
