/*
 * Holds the label and click-mode flag for one full-width button row.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FullBleedButtonItem(
        val text: String,
        val secondaryClickAction: Boolean = false
) : AdapterDelegateItem {

    /**
     * Text "Pay" yields "FullBleedButtonItemPay"; secondaryClickAction is not part of the id.
     */
    override fun comparisonId(): String = "FullBleedButtonItem$text"
}
