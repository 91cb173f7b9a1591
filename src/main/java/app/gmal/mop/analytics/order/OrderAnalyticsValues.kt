/*
 * Collects an order's analytics values and derives flattened summaries once at construction:
 * products bundled in promotions join the standalone products, and their ids, names and quantities
 * become pipe-joined strings.
 */
package app.gmal.mop.analytics.order

import app.gmal.mop.analytics.restaurantcatalog.AnalyticsValues
import app.gmal.mop.mcd.restaurantcatalog.PodType

data class OrderAnalyticsValues(
    val products: List<AnalyticsValues>,
    val promotions: List<Promotion>,
    val tax: Double,
    val value: Double,
    val currencyCode: String,
    val transactionId: String?,
    val restaurantId: Int?,
    val podType: PodType? = null,
    val delivery: Boolean? = null,
    val isScheduledDelivery: Boolean = false,
    val scheduledTime: String? = null,
    val isQRCodeScanned: Boolean,
    val tip: Double? = null,
) {
    /**
     * Standalone products come first, then each promotion's products in order; for example, 2
     * products plus a promotion holding 1 gives 3.
     */
    val allProducts = products + promotions.flatMap { it.products }
    val allProductIds = allProducts.joinToString("|") { it.id.toString() }
    val allProductNames = allProducts.joinToString("|") { it.name }
    val allProductQuantities = allProducts.joinToString("|") { it.quantity.toString() }
    val numberOfProducts = allProducts.size
    val allPromotionIds = promotions.joinToString("|") { it.id.toString() }
    /**
     * A null promotion name contributes an empty field, keeping positions aligned with
     * allPromotionIds.
     */
    val allPromotionNames = promotions.joinToString("|") { it.name.orEmpty() }
    val numberOfPromotions = promotions.size
    // Only the first promotion's id is reported as the coupon code.
    val couponCode = promotions.firstOrNull()?.id?.toString()

    data class Promotion(
        val id: Int,
        val name: String?,
        val products: List<AnalyticsValues>,
    )
}
