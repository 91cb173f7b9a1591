/*
 * Wraps a LocationState as one adapter row whose comparisonId embeds that state's hash code.
 */
package com.ralnotra.mds.delegates

import com.ralnotra.ordering.address.uistate.LocationState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class CurrentLocationItem(
    val locationState: LocationState
) : AdapterDelegateItem {
    override fun comparisonId(): String =
        "CurrentLocationItem${locationState.hashCode()}"
}
