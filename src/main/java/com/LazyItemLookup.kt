/*
 * Serves a lazy layout state in two modes chosen by kind. Kind 0 maps an item key to its current
 * index, or -1 if no item has that key. Any other kind validates an item index and launches a
 * scroll to it, returning true. Both modes read a fresh position provider on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.internal.throwIllegalArgumentException
import kotlinx.coroutines.launch

public class LazyItemLookup(
    val state: LazyLayoutState,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
    val provider = state.positionProvider()
    
    val itemCount = provider.itemCount
    var index = -1
    // Linear scan over all items; with duplicate keys the first match wins.
    for (i in 0 until itemCount) {
        if (provider.getKey(i) == p) {
            index = i
            break
        }
    }
    index
}
        else -> {
    val itemIndex = p as Int
    val provider = state.positionProvider()
    
    // E.g. with 5 items only 0 to 4 pass; index 5 throws.
    if (itemIndex < 0 || itemIndex >= provider.itemCount) {
        throwIllegalArgumentException(
            "Can't scroll to index $itemIndex, it is out of " +
                "bounds [0, ${provider.itemCount})"
        )
    }
    
    // launch returns at once, so true means the scroll was started, not finished.
    state.coroutineScope.launch(block = ScrollToItemBlock(state, itemIndex, null, 4))
    true
}
    }
}
