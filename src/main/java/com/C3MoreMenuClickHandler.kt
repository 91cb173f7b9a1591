/*
 * Adapts a click callback into view model events: each invoke casts the clicked item and emits one
 * matching C3MoreMenuEvent.
 */
package com

import com.ralnotra.presentation.c3moremenu.C3MoreMenuEvent
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import com.ralnotra.presentation.c3moremenu.models.C3MoreItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreLinkItem
import kotlin.jvm.functions.Function1

// Index 0 handles more-item clicks, any other index handles link-item clicks.
class C3MoreMenuClickHandler(
    val viewModel: C3MoreMenuViewModel,
    val handlerIndex: Int,
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        when (handlerIndex) {
            // The casts are not checked against handlerIndex, so an item of the other type throws
            // ClassCastException.
            0 -> viewModel.emit(C3MoreMenuEvent.MoreItemClicked(item as C3MoreItem))
            else -> viewModel.emit(C3MoreMenuEvent.MoreLinkItemClicked(item as C3MoreLinkItem))
        }
    }
}
