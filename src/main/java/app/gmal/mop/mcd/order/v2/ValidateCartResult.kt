package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion

/**
 * Cart after validation, with kept and removed products and promotions in separate lists.
 */
internal data class ValidateCartResult(
    val bagProducts: List<BagProduct>,
    val removedBagProducts: List<BagProduct>,
    val bagPromotions: List<BagPromotion>,
    val removedBagPromotions: List<BagPromotion>
)
