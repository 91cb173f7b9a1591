/*
 * Plain data classes for one order: its restaurant and pickup details, products listed directly or
 * inside promotions, and amounts kept as strings along with fees, taxes, offers and donations.
 * Only DeliveryInformation is serializable.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusTypeSerializer
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import kotlinx.serialization.Serializable

/**
 * The amount fields default to null. paymentPending defaults to false but can still be set to
 * null.
 */
data class OrderValues(
    val restaurantId: Int,
    val displayNumber: String?,
    val checkInCode: String?,
    val locationId: String?,
    val eatingLocation: EatingLocation?,
    val podType: PodType,
    val products: List<Product>,
    val promotions: List<Promotion>,
    val baseValue: String? = null,
    val totalAmount: String? = null,
    val fiscalRoundingAdjust: String? = null,
    val deliveryInformation: DeliveryInformation? = null,
    val orderId: String? = null,
    val paymentPending: Boolean? = false,
    val taxValues: List<BagValues.TaxValue>? = null,
    val totalTax: String? = null,
    val bottleDepositAmount: String? = null,
    val fees: List<BagValues.Fee>,
    val offers: List<Offer>,
    val donations: List<BagValues.Donation>
) {
    /**
     * Built once at construction: direct products first, then each promotion's products in order.
     * A product listed in both places appears twice, so 2 direct products plus promotions of 1 and
     * 3 give 6.
     */
    val allProducts: List<Product> = products + promotions.flatMap { p -> p.products }

    /**
     * status has no default, so decoding fails when it is missing.
     */
    @Serializable
    data class DeliveryInformation(
        val restaurantComment: String? = null,
        val deliveryInstruction: String? = null,
        val deliveryTrackingUrl: String? = null,
        val scheduledTime: String? = null,
        @Serializable(with = DeliveryStatusTypeSerializer::class)
        val status: DeliveryStatusType,
    )

    data class Offer(
        val id: Int,
        val reservedOfferId: String,
        val name: String
    )

    data class Promotion(
        val products: List<Product>
    )

    /**
     * quantity defaults to 1 but may be null.
     */
    data class Product(
        val name: String,
        val imageUrl: String?,
        val imageAccessibilityString: String?,
        val items: List<Item>,
        val quantity: Int? = 1
    ) {
        data class Item(
            val name: String,
            val customization: List<String>,
            val isMain: Boolean = false,
        )
    }
}
