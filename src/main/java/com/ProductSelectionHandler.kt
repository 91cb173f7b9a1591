/*
 * Opens the offer fragment's product detail for a promotion choice once a product result arrives.
 * At index 0 the result is a nullable Product; at any other index it is an Optional that wraps
 * one.
 */
package com

import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.offer.OfferDetailFragment
import mcdonalds.dataprovider.ordering.Optional

class ProductSelectionHandler(
    private val fragment: OfferDetailFragment,
    private val choice: PromotionProductChoice,
    private val index: Int
) : (Any?, Throwable?) -> Unit {

    override fun invoke(product: Any?, throwable: Throwable?) {
        when (index) {
            0 -> {
                // The non-null assertion throws when the product is null.
                fragment.navigateToProductDetail(
                    (product as Product?)!!,
                    choice
                )
            }

            else -> {
                // This throws when the Optional's value is null or is not a Product.
                fragment.navigateToProductDetail(
                    (product as Optional<*>).value!! as Product,
                    choice
                )
            }
        }
    }
}
