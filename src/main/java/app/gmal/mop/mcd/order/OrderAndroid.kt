/*
 * Adds a promotion to an order by passing it to the order's bag.
 */
package app.gmal.mop.mcd.order

fun Order.putPromotionToBag(promotion: OrderPromotion) {
    bag.putPromotionToBag(promotion)
}
