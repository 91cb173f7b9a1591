package com

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

/**
 * Kind 0: true when no visible item has the key "LoyaltyCard".
 * Other kinds: true when the grid can scroll in either direction.
 */
class LazyStaggeredGridPredicate(
    val state: LazyStaggeredGridState,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        when (kind) {
            // Only visible items are checked, so an empty list or a LoyaltyCard scrolled out of
            // view yields true.
            0 -> {
                val visibleItemsInfo: List<LazyStaggeredGridItemInfo> = state.layoutInfo.visibleItemsInfo

                val it: Iterator<LazyStaggeredGridItemInfo> = visibleItemsInfo.iterator()
                while (it.hasNext()) {
                    if (it.next().key == "LoyaltyCard") {
                        return false
                    }
                }

                return true
            }

            else -> return state.canScrollBackward || state.canScrollForward
        }
    }
}
