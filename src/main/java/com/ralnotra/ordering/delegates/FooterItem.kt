/*
 * Marks the end of the list; comparisonId is a fixed string, so every FooterItem shares one id.
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FooterItem : AdapterDelegateItem {
    override fun comparisonId() = "FooterItem"
}
