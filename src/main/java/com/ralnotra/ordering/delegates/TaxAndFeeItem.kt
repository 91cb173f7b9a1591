/*
 * Holds one tax or fee row: a description, a price, an optional original amount and a discount
 * type that defaults to FULLPRICE.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.clientmodels.BagValues

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class TaxAndFeeItem(
    val description: String,
    val price: String,
    val originalAmount: String? = null,
    val discountType: BagValues.DiscountType = BagValues.DiscountType.FULLPRICE
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        // All four fields are interpolated into the id, with a null originalAmount written as
        // "null".
        return "DescriptionAndValueItem$description$price$originalAmount$discountType"
    }
}
