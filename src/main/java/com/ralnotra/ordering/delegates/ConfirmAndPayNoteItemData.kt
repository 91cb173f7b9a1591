/*
 * Data for a confirm-and-pay note row, with every field optional.
 */
package com.ralnotra.ordering.delegates

import com.VectorAndStringUtils.concatFourStrings
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ConfirmAndPayNoteItemData(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val imageResource: String? = null,
    val linkText: String? = null,
    val linkUrl: String? = null
)
: AdapterDelegateItem {

    override fun comparisonId(): String {
        // A null field becomes the text "null" here. imageUrl, imageResource and linkUrl are left
        // out, so items that differ only in those fields share an id.
        return concatFourStrings("ConfirmAndPayNoteItemData", title.toString(), description.toString(), linkText.toString())
    }
}
