/*
 * Describes a promotion by id, numeric type, an optional reserved offer id and its product sets.
 */
package app.gmal.mop.mcd.order

interface OrderViewPromotion<
        Item : OrderViewItem<Item, Choice>,
        Choice : OrderViewItemChoice<Item, Choice>,
        ProductSet : OrderViewPromotionProductSet<Item, Choice>
        > {
    val id: Int
    val type: Int
    val reservedOfferId: String?

    val productSets: List<ProductSet>
}
