/*
 * Holds one shared descriptor per attribute, each built from the attribute's name and a class
 * picked by value type: string, boolean, int, double, or a dedicated type for codes, sort order,
 * redemption mode and code map.
 */
package app.gmal.mop.plexure.promotion

@Suppress("MemberVisibilityCanBePrivate", "FunctionName")
internal object XmlAttributes {

    // promotion attributes
    val promotionType = StringAttribute("type")
    val promotionExclusive = BooleanAttribute("exclusive")
    val promotionId = StringAttribute("id")
    val promotionRedemptionMode = RedemptionModeAttribute("redemptionMode")
    val promotionCountTowardsPromotionLimit = BooleanAttribute("countTowardsPromotionLimit")

    // product set attributes
    val productSetCodes = ProductCodesAttribute("codes")
    val productSetAlias = StringAttribute("alias")
    /**
     * Reads "qty" as an int.
     */
    val productSetQuantity = IntAttribute("qty")
    val productSetEligible = BooleanAttribute("eligible")
    val productSetSort = ProductSetConditionSortAttribute("sort")

    // sale amount attributes
    val saleAmountIncludeEligible = BooleanAttribute("includeEligible")
    val saleAmountIncludeNonProduct = BooleanAttribute("includeNonProduct")
    val saleAmountIncludePromotional = BooleanAttribute("includePromotional")
    val saleAmountMinimum = DoubleAttribute("minimum")
    val saleAmountPreTaxValidation = BooleanAttribute("preTaxValidation")

    // action attributes
    val actionDiscountLimit = DoubleAttribute("discountLimit")

    // set item price attributes
    val setItemPriceItem = StringAttribute("item")
    /**
     * Price is read as a string, not a number, like the sale discount below.
     */
    val setItemPricePrice = StringAttribute("price")

    // set sale discount attributes
    val setSaleDiscountDiscount = StringAttribute("discount")

    // replace item attributes
    val replaceItemItem = StringAttribute("item")
    /**
     * The name "item" also appears in setItemPriceItem; the two descriptors are distinct objects
     * that read the same name.
     */
    val replaceItemCodeMap = ReplaceItemActionCodeMapAttribute("codeMap")
}
