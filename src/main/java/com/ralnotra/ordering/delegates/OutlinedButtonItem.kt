/*
 * A button row whose diff id is its text, so two buttons with equal text count as the same item.
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class OutlinedButtonItem(val text: String) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return text
    }
}
