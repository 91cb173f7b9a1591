/*
 * Bundles a position pair, an eligibility flag, the catalog items on offer and the selected bag
 * product, which is null when none is chosen.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

data class PromotionProductChoice(
    val position: Pair<Int, Int>,
    val eligible: Boolean,
    val availableItems: List<RestaurantCatalogItem>,
    val selectedProduct: BagProduct?
)
