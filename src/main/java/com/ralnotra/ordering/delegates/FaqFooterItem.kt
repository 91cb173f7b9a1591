/*
 * Data-free footer item with a constant comparisonId, so any two footer items compare as the same.
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FaqFooterItem : AdapterDelegateItem {
    override fun comparisonId() = "FaqFooterItem"
}
