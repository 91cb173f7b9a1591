/*
 * Holds whether donations are enabled together with a numeric identifier.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class DonationsInformation(
    val isEnabled: Boolean,
    val id: Long
)
