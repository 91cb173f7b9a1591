/*
 * Declares the validation data a cart item carries: item type, error code, optional price entries
 * and total energy.
 */
package app.gmal.mop.mcd.order

interface ValidatedOrderViewItem<Item: OrderViewItem<Item, Choice>, Choice: OrderViewItemChoice<Item, Choice>> : OrderViewItem<Item, Choice> {
    val orderItemType: Int
    val validationErrorCode: Int
    val itemValues: List<ItemValue>?
    val totalEnergy: Double

    interface ItemValue {
        val price: Double
    }
}
