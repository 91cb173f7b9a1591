/*
 * A selected option: its product code, quantity and the item that fills it.
 */
package app.gmal.mop.mcd.order

interface OrderViewItemChoice<
        Item: OrderViewItem<Item, Choice>,
        Choice: OrderViewItemChoice<Item, Choice>
        > {
    val productCode: Long
    val quantity: Int

    val choiceSolution: Item
}
