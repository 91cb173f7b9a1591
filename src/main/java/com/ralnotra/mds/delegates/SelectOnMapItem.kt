/*
 * Row model with no data; its constant comparisonId makes every instance match.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SelectOnMapItem : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "SelectOnMapItem"
    }
}
