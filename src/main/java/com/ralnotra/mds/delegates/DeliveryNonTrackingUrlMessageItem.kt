/*
 * A data-free row with a constant comparison id, so any two instances compare as the same item.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class DeliveryNonTrackingUrlMessageItem : AdapterDelegateItem {

    override fun comparisonId(): String = "DeliveryNonTrackingUrlMessageItem"
}
