/*
 * Models one offer from a deals search response, read with kotlinx.serialization; custom
 * serializers turn minute counts into daily times and convert the day list into DayOfWeek values.
 * Its three checks decide whether the offer counts as activated for mobile ordering, for
 * in-restaurant use, or for either, using the reservation, active code, offer state and active
 * carts.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.json.serializers.MinutesToLocalTimeSerializer
import com.ralnotra.core.json.serializers.PlexureDayOfWeekListSerializer
import com.ralnotra.repository.deals.models.DealsOfferCodeType
import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * activeCarts defaults to an empty list when the payload omits it, so the cart checks below then
 * return false.
 */
@Serializable
data class DealsOfferSearchResponseItem(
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
    override val activeCarts: List<ActiveCart> = emptyList()
) : DealsOfferSearchResponseBaseItem() {

    /**
     * Either channel is enough.
     */
    fun isActivated(): Boolean {
        return isActivatedRestaurant() || isActivatedMop()
    }

    /**
     * Any reservation counts as a mobile-order activation. Without one, the offer must be InCart
     * and have at least one Mop cart. For example, no reservation, InCart and carts [InStore]
     * gives false.
     */
    fun isActivatedMop(): Boolean {
        return if (offerReservation == null) {
            if (offerState == OfferState.InCart) {
                activeCarts.any { it.cartApplication == ApplicationType.Mop }
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * An active code counts only when there is no reservation. Otherwise the offer must be InCart
     * with an InStore cart, so a reserved offer with no InStore cart is false here but true for
     * mobile ordering.
     */
    fun isActivatedRestaurant(): Boolean {
        return if (activeCode == null || offerReservation != null) {
            if (offerState == OfferState.InCart) {
                activeCarts.any { it.cartApplication == ApplicationType.InStore }
            } else {
                false
            }
        } else {
            true
        }
    }
}
