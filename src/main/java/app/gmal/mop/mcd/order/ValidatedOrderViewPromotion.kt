/*
 * Adds a validation error code and a name to an order-view promotion.
 */
package app.gmal.mop.mcd.order

interface ValidatedOrderViewPromotion<Item: OrderViewItem<Item, Choice>, Choice: OrderViewItemChoice<Item, Choice>, ProductSet:
OrderViewPromotionProductSet<Item, Choice>> :
    OrderViewPromotion<Item, Choice, ProductSet> {
    val validationErrorCode: Int
    val name: String
}
