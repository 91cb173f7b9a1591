package app.gmal.mop.mcd.order.builder

import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.internalmodels.BagFeeChoices
import app.gmal.mop.mcd.order.internalmodels.DonationChoices
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartRequest
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

/**
 * Converts a [Bag] to a [ValidateCartRequest].
 *
 * The bag is turned into a cart, and the cart id is taken from the bag's first promotion, if any.
 *
 * @param channel The channel the order is placed through.
 * @param restaurantId The identifier of the selected restaurant.
 * @param repository Restaurant catalog repository used while building the cart.
 * @param bagFeeChoices Bag fee choices added to the cart.
 * @param donationChoices Donation choices added to the cart.
 * @param scheduledTime Scheduled delivery time, if any.
 * @param unReservePromotions Callback passed on to cart building for promotions to be unreserved.
 * @param isCashPayment Whether the order is paid in cash; treated as false when null.
 * @return A [ValidateCartRequest] ready to be sent to the validation endpoint.
 */
fun Bag.toValidateCartRequest(
    channel: String,
    restaurantId: Int,
    repository: RestaurantCatalogRepository,
    bagFeeChoices: List<BagFeeChoices> = listOf(),
    donationChoices: List<DonationChoices> = listOf(),
    scheduledTime: String? = null,
    unReservePromotions: (promotions: List<BagPromotion>, freeProduct: Boolean) -> Unit,
    isCashPayment: Boolean? = null,
): ValidateCartRequest {
    // Only the first promotion is used. Its plexureCartId becomes the request's cartId, and cartId
    // is null when the bag has no promotions.
    val aheadCartPromotion = promotions().firstOrNull()

    // A null isCashPayment is sent as false, so the request always carries an explicit value.
    // Delivery is always present, with a null scheduledTime when none is given.
    return ValidateCartRequest(
        channel = channel,
        restaurantId = restaurantId,
        cart = toCart(
            repository,
            bagFeeChoices,
            donationChoices,
            unReservePromotions
        ),
        delivery = Cart.Delivery(
            scheduledTime = scheduledTime
        ),
        isCashPayment = isCashPayment ?: false,
        plexureCartID = aheadCartPromotion?.plexureCartId
    )
}
