/*
 * Holds the texts for one subheader-and-value row, where a textColor of Int.MIN_VALUE selects the
 * delegate's default styling.
 */
package com.ralnotra.ordering.delegates

import com.VectorAndStringUtils.concatFourStrings

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SubheaderAndValueItem(
    val subheader: String,
    val description: String? = null,
    val value: String? = null,
    val textColor: Int = Int.MIN_VALUE
) : AdapterDelegateItem {
    /**
     * textColor is not part of the id, and null fields join as "null".
     */
    override fun comparisonId() = concatFourStrings(
        "SubheaderAndValueItem",
        subheader,
        description.toString(),
        value.toString()
    )
}
