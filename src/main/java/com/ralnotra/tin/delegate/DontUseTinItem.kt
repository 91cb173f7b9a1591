/*
 * Marker item with no data whose comparison id is the same for every instance.
 */
package com.ralnotra.tin.delegate

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DontUseTinItem : AdapterDelegateItem {
    override fun comparisonId(): String = "DontUseTinItem"
}
