/*
 * Wraps a bag's cart with a channel and restaurant id to build a cart validation request.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.v2.api.ValidateCartRequest
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository

/**
 * Fee choices default to none, so the cart's feeChoices is empty unless some are given.
 */
fun Bag.toValidateCartRequest(
    channel: String,
    restaurantId: Int,
    repository: RestaurantCatalogRepository,
    bagFeeChoices: List<BagFeeChoices> = emptyList()
): ValidateCartRequest =
    ValidateCartRequest(
        channel = channel,
        restaurantId = restaurantId,
        cart = toCart(repository, bagFeeChoices)
    )
