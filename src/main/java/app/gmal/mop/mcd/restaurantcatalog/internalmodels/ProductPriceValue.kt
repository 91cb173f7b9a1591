/*
 * Pairs a customization path with its price and its unit price.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath

data class ProductPriceValue(
        val path: CustomizationPath,
        val price: Double,
        val unitPrice: Double
)
