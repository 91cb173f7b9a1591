/*
 * Pairs a label with an order id; comparisonId joins both with no separator.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class UnderlineTextItem(val name: String, val orderId: String) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "UnderlineTextItem$name$orderId"
    }
}
