/*
 * Read-only shape of one promotion product set: its alias, action flag, quantity and items.
 */
package app.gmal.mop.mcd.order

interface OrderViewPromotionProductSet<
    Item : OrderViewItem<Item, Choice>,
    Choice : OrderViewItemChoice<Item, Choice>
    > {
    val alias: String?
    val action: Int?
    val quantity: Int?
    val products: List<Item>
}
