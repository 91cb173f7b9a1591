/*
 * Describes one cart product and converts it to a string-keyed map, nesting the attributes map
 * under custom_attributes.
 */
package com.ralnotra.repository.analytics.generated

data class Products(
    val id: String,
    val name: String,
    val price: Double,
    val quantity: Int,
    val totalProductAmount: Double,
    val addedToCartTimeMs: String,
    val customAttributes: ProductCustomAttributes
) {
    /**
     * Every field is non-null, so all seven keys always appear; only the nested map can omit
     * entries. addedToCartTimeMs is passed through as a String, not a number.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "id" to id,
            "name" to name,
            "price" to price,
            "quantity" to quantity,
            "total_product_amount" to totalProductAmount,
            "added_to_cart_time_ms" to addedToCartTimeMs,
            "custom_attributes" to customAttributes.toMap()
        )
    }
}
