/*
 * An order line: product code, quantity, selected choices, and two lists of child items.
 */
package app.gmal.mop.mcd.order

interface OrderViewItem<
        Item: OrderViewItem<Item, Choice>,
        Choice: OrderViewItemChoice<Item, Choice>
        > {
    val productCode: Long
    val quantity: Int

    val choices: List<Choice>

    val components: List<Item>
    val customizations: List<Item>
}
