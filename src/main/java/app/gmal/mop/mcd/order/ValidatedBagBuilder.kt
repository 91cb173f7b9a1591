/*
 * Merges the output of a product builder and a promotion builder into one bag result. Each call to
 * build runs both builders once, products first, then joins their lists. Product removals reported
 * by promotions are added to the bag's removed products.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion

class ValidatedBagBuilder<Item : ValidatedOrderViewItem<Item, Choice>, Choice : OrderViewItemChoice<Item, Choice>>(
    val validatedBagProductsBuilder: ValidatedBagProductsBuilder<Item, Choice>,
    val validatedBagPromotionsBuilder: ValidatedBagPromotionsBuilder
) {
    fun build(): Result {
        val bagProductsResult = validatedBagProductsBuilder.build()
        val bagPromotionsResult = validatedBagPromotionsBuilder.build()

        val products = bagProductsResult.bagProducts
        // Removed products are the product builder's removals followed by every promotion's
        // removed products. For example, 2 removals plus one promotion with 1 removal gives 3.
        // Kept promotions are reduced to their bagPromotion.
        return Result(
            bagProducts = products,
            removedBagProducts = bagProductsResult.removedBagProducts + bagPromotionsResult.promotions.flatMap { it.removedProducts },
            bagPromotions = bagPromotionsResult.promotions.map { it.bagPromotion },
            removedPromotions = bagPromotionsResult.removedPromotions
        )
    }

    data class Result(
        val bagProducts: List<BagProduct>,
        val removedBagProducts: List<BagProduct>,
        val bagPromotions: List<BagPromotion>,
        val removedPromotions: List<BagPromotion>
    )
}
