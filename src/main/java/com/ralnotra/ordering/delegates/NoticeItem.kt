package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * List item that holds only the notice text.
 */
internal class NoticeItem(val text: String) : AdapterDelegateItem {
    override fun comparisonId(): String {
        // The text itself is the id, so two notices with the same text count as the same item.
        return text
    }
}
