/*
 * Holds the values shown for a placed order: the restaurant id, optional display, check-in and
 * location codes, eating location, pod type, the ordered products and promotions, plus an optional
 * total and delivery details. Each product carries a name, image and items with their
 * customization strings, and each promotion groups further products that allProducts appends after
 * the order's own.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType

import kotlinx.serialization.Serializable

data class OrderValues(
    val restaurantId: Int,
    val displayNumber: String?,
    val checkInCode: String?,
    val locationId: String?,
    val eatingLocation: EatingLocation?,
    val podType: PodType,
    val products: List<Product>,
    val promotions: List<Promotion>,
    val totalAmount: String? = null,
    val deliveryInformation: DeliveryInformation? = null,
) {
    /**
     * Every field defaults to null, so kotlinx serialization can decode this even when any of its
     * keys is absent.
     */
    @Serializable
    data class DeliveryInformation(
        val restaurantComment: String? = null,
        val deliveryInstruction: String? = null,
        val deliveryTrackingUrl: String? = null,
    )

    data class Product(
        val name: String,
        val imageUrl: String?,
        val items: List<Item>,
    ) {

        /**
         * isMain defaults to false when the caller omits it.
         */
        data class Item(
            val name: String,
            val customization: List<String>,
            val isMain: Boolean = false,
        )
    }

    data class Promotion(
        val products: List<Product>,
    )

    // Order products followed by the products of every promotion.
    val allProducts: List<Product> = products + promotions.flatMap { it.products }
}
