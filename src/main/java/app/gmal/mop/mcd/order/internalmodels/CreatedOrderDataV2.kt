/*
 * Holds one created order as a kotlinx-serializable value, with its creation time, location, pod
 * type, eating location, used offers, optional delivery details and group map.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Fields with defaults may be absent when decoding; all the others must be present, including the
 * nullable ones.
 */
@Serializable
data class CreatedOrderDataV2(
    val order: Order,
    val createdAt: Instant,
    val locationId: String?,
    val podType: PodType,
    val eatingLocation: EatingLocation?,
    val usedOffers: List<UsedOffer> = emptyList(),
    val deliveryInformation: OrderValues.DeliveryInformation? = null,
    val totalAmount: String? = null,
    val updatedAt: String? = null,
    val groupMap: Map<Long, SimpleGroupInformation>,
) {
    /**
     * Each used offer pairs a numeric id with a reserved offer id string and a name.
     */
    @Serializable
    data class UsedOffer(
        val id: Int,
        val reservedOfferId: String,
        val name: String,
    )
}
