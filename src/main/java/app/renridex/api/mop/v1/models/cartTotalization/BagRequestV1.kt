/*
 * Holds a bag's items, store area, geofence flag and optional fee, discount, deposit and donation
 * choices as one kotlinx-serializable request object.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

/**
 * The four choice lists default to empty, so decoding accepts input without them, while
 * isOutOfGeofence, items and storeArea must be present.
 */
@Serializable
data class BagRequestV1(
    val isOutOfGeofence: Boolean,
    val items: List<RequestItemV1>,
    val storeArea: String,
    val feeChoices: List<FeeRequestV1> = emptyList(),
    val discountChoices: List<DiscountRequestV1> = emptyList(),
    val depositChoices: List<DepositRequestV1> = emptyList(),
    val donationChoices: List<DonationRequestV1> = emptyList()
)
