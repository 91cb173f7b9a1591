/*
 * Carries the optional texts for a row with an action, and the delegate hides the view for each
 * null field.
 */
package com.ralnotra.ordering.delegates

import com.VectorAndStringUtils

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SubheaderDescriptionAndActionItem(
    val subheader: String? = null,
    val description: String? = null,
    val locationNumber: String? = null,
    val subDescription: String? = null,
    val action: String? = null,
    val actionId: Int = Int.MIN_VALUE
) : AdapterDelegateItem {
    /**
     * locationNumber and actionId are not included, so rows that differ only there share an id;
     * null fields join as "null".
     */
    override fun comparisonId() = VectorAndStringUtils.concatFiveStrings(
        "SubheaderDescriptionAndActionItem",
        subheader.toString(),
        description.toString(),
        subDescription.toString(),
        action.toString()
    )
}
