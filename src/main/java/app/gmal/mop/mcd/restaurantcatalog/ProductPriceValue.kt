/*
 * Holds a price and a unit price for one customization path.
 */
package app.gmal.mop.mcd.restaurantcatalog

public data class ProductPriceValue(
    val path: CustomizationPath,
    val price: Double,
    val unitPrice: Double,
)
