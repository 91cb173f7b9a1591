/*
 * Holds one warning message as a list item whose comparison id is the text itself.
 */
package com.ralnotra.payment.delegate

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class WarningItem(val warningText : String) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return warningText
    }
}
