/*
 * Row data for DescriptionAndTaxValueDelegate, holding a label, a tax value and an optional text
 * color.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.clientmodels.BagValues

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DescriptionAndTaxValueItem(
    val description: String,
    val taxValue: BagValues.TaxValue,
    val textColor: Int = Integer.MIN_VALUE
): AdapterDelegateItem {
    /**
     * Concatenates every field, so rows count as different when any of them changes, including the
     * color.
     */
    override fun comparisonId() = "DescriptionAndTaxValueItem$description${taxValue.taxRate}${taxValue.taxValue}$textColor"
}
