/*
 * One product line for analytics reporting; promotion and group fields are optional, defaulting to
 * null.
 */
package app.gmal.mop.analytics.restaurantcatalog

data class AnalyticsValues(
    val id: Long,
    val name: String,
    val price: Double,
    val quantity: Int,
    val promotionId: String? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val promotionName: String? = null,
)
