/*
 * Holds whether bag selection is enabled and the product codes for taking a bag or no bag.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class RestaurantCatalogBagInformation(
    val enabled: Boolean,
    val bagProductCode: Long,
    val noBagProductCode: Long
)
