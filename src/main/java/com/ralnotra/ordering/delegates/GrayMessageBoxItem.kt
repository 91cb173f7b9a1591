/*
 * Holds message text; the id is the text, so equal messages share one id.
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class GrayMessageBoxItem(val text: String) : AdapterDelegateItem {
    override fun comparisonId() = text
}
