package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

// Returns (promotion index, product set key, product index) of the product with the given uuid
@OptIn(ExperimentalUuidApi::class)
private fun findPromotionProduct(promotions: List<BagPromotion>, uuid: Uuid): Triple<Int, Int, Int>? {
    // The search goes by promotion, then product set, then product, and the first uuid match wins.
    promotions.forEachIndexed { promotionIndex, promotion ->
        promotion.productsMap.forEach { (key, products) ->
            products.forEachIndexed { productIndex, product ->
                if (product.uuid == uuid) {
                    return Triple(promotionIndex, key, productIndex)
                }
            }
        }
    }
    return null
}

private fun replacePromotionProduct(
    promotions: MutableList<BagPromotion>,
    position: Triple<Int, Int, Int>,
    product: BagProduct,
) {
    val promotion = promotions[position.first]
    val productsMap = promotion.productsMap.toMutableMap()
    // Throws IllegalStateException if the product set key is absent.
    val products = checkNotNull(productsMap[position.second]).toMutableList()
    // Swapping to a different quantity is rejected with IllegalArgumentException.
    require(product.quantity == products[position.third].quantity) {
        "Product in promotion product set can not change quantity"
    }
    products[position.third] = product
    productsMap[position.second] = products
    promotions[position.first] = promotion.copy(productsMap = productsMap)
}
