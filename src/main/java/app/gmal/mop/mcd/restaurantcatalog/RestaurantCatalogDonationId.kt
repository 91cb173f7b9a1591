/*
 * Wraps a donation id, a Long, in its own type.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class RestaurantCatalogDonationId(
    val donationId: Long
)
