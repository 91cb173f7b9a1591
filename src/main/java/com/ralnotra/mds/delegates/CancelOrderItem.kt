/*
 * Holds the reasons and button label for one cancel-order card, identified by the label joined
 * with the reasons list's text form.
 */
package com.ralnotra.mds.delegates

import com.ralnotra.mds.cancelorder.model.CancellationReason
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class CancelOrderItem(
    val items: List<CancellationReason>,
    val buttonText: String,
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "CancelOrder$buttonText$items"
    }
}
