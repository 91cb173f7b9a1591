/*
 * Holds one offer's detailed search result as decoded by kotlinx.serialization. The class
 * overrides the shared offer properties of DealsOfferSearchResponseBaseItem and adds detail-only
 * fields such as description, terms, repeat settings and the closest venue. Daily start and end
 * times and the list of weekdays are decoded by the custom serializers named on them instead of
 * the default ones.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.json.serializers.MinutesToLocalTimeSerializer
import com.ralnotra.core.json.serializers.PlexureDayOfWeekListSerializer
import com.ralnotra.repository.deals.models.DealsOfferCodeType
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Only activeCarts has a default value, so if its key is missing it decodes as an empty list; no
 * other field has a default.
 */
@Serializable
data class DealsOfferSearchDetailsResponse(
    override val id: String,
    override val category: Category?,
    override val codeExpiryInMinutes: Int?,
    override val codeType: DealsOfferCodeType,
    override val activeCode: ActiveCode?,
    override val contentTags: List<String>,
    override val contentUrl: String?,
    @Serializable(with = MinutesToLocalTimeSerializer::class)
    override val dailyEndTime: LocalTime?,
    @Serializable(with = MinutesToLocalTimeSerializer::class)
    override val dailyStartTime: LocalTime?,
    @Serializable(with = PlexureDayOfWeekListSerializer::class)
    override val daysOfWeek: List<DayOfWeek>?,
    override val startDate: Instant,
    override val endDate: Instant,
    override val images: List<ImageResponseItem>,
    override val offerState: OfferState,
    override val offerType: OfferType,
    override val title: String,
    override val remainingRedemptions: Int?,
    override val offerInstanceId: String?,
    override val offerReservation: OfferReservation?,

    override val activeCarts: List<ActiveCart> = emptyList(),
    val description: String?,
    val extendedData: String?,
    val termsAndConditions: String?,

    val closestVenue: Venue?,
    val venueExternalIds: List<String>?,
    val repeatableInDays: Int?,
    val repeatableInMinutes: Int?,
    val repeatableStartTime: Int?,
) : DealsOfferSearchResponseBaseItem() {

    /**
     * Venue has one non-nullable field, id, and every other venue detail may be null.
     */
    @Serializable
    data class Venue(
        val id: Int,
        val address: String?,
        val city: String?,
        val country: String?,
        val email: String?,
        val distanceToVenue: Double?,
        val externalId: String?,
        val latitude: Double?,
        val longitude: Double?,
        val name: String?,
        val phone: String?,
    )
}
