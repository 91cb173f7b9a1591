/*
 * Row data for a tax identification entry. Its comparisonId is built from the title alone.
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class TaxIdentificationItem(
    val title: String
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "TaxIdentificationItem$title"
    }

}
