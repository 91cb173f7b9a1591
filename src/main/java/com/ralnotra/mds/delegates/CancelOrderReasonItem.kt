/*
 * Wraps the reason list for the radio-group row; its comparison id is simply the list's string
 * form.
 */
package com.ralnotra.mds.delegates

import com.ralnotra.mds.cancelorder.model.CancellationReason
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class CancelOrderReasonItem(
    val items: List<CancellationReason>,
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return items.toString()
    }
}
