/*
 * Collects a promotion's fields, conditions and actions as they are read, then build picks the
 * concrete promotion class from type. Callers may set the fields and call the add methods in any
 * order before build, and added conditions and actions keep their call order. build throws
 * IllegalStateException, from checkNotNull when a field its type needs is unset or from error when
 * the type is not recognised.
 */
package app.gmal.mop.plexure.promotion

class PromotionBuilder {
    /**
     * Must be one of the four strings build matches, compared case-sensitively.
     */
    var type: String? = null
    var id: String? = null
    var exclusive: Boolean? = null
    var redemptionMode: RedemptionMode? = null
    /**
     * Optional for BOGO and OrderDiscount, required for 2forPromotion, and not passed on for
     * PriceDeal.
     */
    var countTowardsPromotionLimit: Boolean? = null
    /**
     * Private, so entries are added only through the add methods.
     */
    private val conditions: MutableList<Condition> = mutableListOf()
    private val actions: MutableList<Action> = mutableListOf()

    fun addProductSetCondition(
        codes: List<String>,
        alias: String?,
        quantity: Int?,
        eligible: Boolean?,
        sort: ProductSetConditionSort?,
    ) {
        conditions.add(ProductSetCondition(codes, alias, quantity, eligible, sort))
    }

    fun addSaleAmountCondition(
        includeEligible: Boolean,
        includeNonProduct: Boolean,
        includePromotional: Boolean,
        minimum: Double,
        preTaxValidation: Boolean,
    ) {
        conditions.add(
            SaleAmountCondition(
                includeEligible,
                includeNonProduct,
                includePromotional,
                minimum,
                preTaxValidation
            )
        )
    }

    fun addSetItemPriceAction(
        item: String,
        price: String,
        discountLimit: Double,
    ) {
        actions.add(SetItemPriceAction(item, price, discountLimit))
    }

    fun addReplaceItemAction(
        item: String,
        codeMap: Map<String, String>
    ) {
        actions.add(ReplaceItemAction(item, codeMap))
    }

    fun addSetSaleDiscountAction(
        discount: String,
        discountLimit: Double,
    ) {
        actions.add(SetSaleDiscountAction(discount, discountLimit))
    }

    /**
     * Example: type "PriceDeal" with id, exclusive and redemptionMode set builds a
     * PriceDealPromotion even when countTowardsPromotionLimit is null, while type "2forPromotion"
     * with it null throws.
     */
    fun build(): Promotion = when (type) {
        "BOGO" -> BogoPromotion(
            checkNotNull(id),
            checkNotNull(exclusive),
            checkNotNull(redemptionMode),
            countTowardsPromotionLimit,
            conditions,
            actions
        )

        "OrderDiscount" -> OrderDiscountPromotion(
            checkNotNull(id),
            checkNotNull(exclusive),
            checkNotNull(redemptionMode),
            countTowardsPromotionLimit,
            conditions,
            actions
        )

        "2forPromotion" -> TwoForPromotionPromotion(
            checkNotNull(id),
            checkNotNull(exclusive),
            checkNotNull(redemptionMode),
            checkNotNull(countTowardsPromotionLimit),
            conditions,
            actions
        )

        "PriceDeal" -> PriceDealPromotion(
            checkNotNull(id),
            checkNotNull(exclusive),
            checkNotNull(redemptionMode),
            conditions,
            actions
        )

        else -> error("Unknown promotion type: $type")
    }
}
