/*
 * A data-free list item whose constant comparisonId makes every instance the same row.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class LocationDeniedInfoItem : AdapterDelegateItem {
    override fun comparisonId() = "LocationDeniedInfoItem"
}
