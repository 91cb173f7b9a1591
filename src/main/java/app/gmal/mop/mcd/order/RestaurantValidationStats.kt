/*
 * Holds a maximum promotion count and whether the restaurant is open.
 */
package app.gmal.mop.mcd.order

public data class RestaurantValidationStats(
    public val maxPromotions: Int,
    public val restaurantOpen: Boolean,
)
