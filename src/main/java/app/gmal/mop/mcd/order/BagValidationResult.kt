/*
 * Holds a cart validation error, if any, plus counts of removed products and promotions.
 */
package app.gmal.mop.mcd.order

data class BagValidationResult(
    val validateCartError: BagValidationApiError?,
    val removedProductsCount: Int = 0,
    val removedPromotionsCount: Int = 0
)
