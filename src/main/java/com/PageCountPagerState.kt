/*
 * Pager state whose page count comes from a lambda held in Compose state, so the count is worked
 * out again on every read. The companion saver stores the state as a list and rebuilds a
 * PageCountPagerState whose lambda returns the saved count.
 */
package com

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class PageCountPagerState(
    initialPage: Int,
    initialPageOffsetFraction: Float,
    pageCount: () -> Int
) : PagerState(initialPage, initialPageOffsetFraction) {

    private val pageCountState: MutableState<() -> Int> = mutableStateOf(pageCount)

    /**
     * Invokes the stored lambda on every access, so a lambda that returns 0 gives an empty pager.
     */
    override val pageCount: Int
        get() = pageCountState.value.invoke()

    /**
     * Restore casts element 0 to Int, 1 to Float and 2 to Int, so a list holding other types
     * throws ClassCastException.
     */
    companion object {
        // Page, offset fraction and page count are saved, in that order; restored states report
        // the saved page count.
        val PagerStateSaver: Saver<PagerState, Any> = listSaver<PagerState, Any>(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction, it.pageCount) },
            restore = {
                PageCountPagerState(
                    initialPage = it[0] as Int,
                    initialPageOffsetFraction = it[1] as Float,
                    pageCount = { it[2] as Int }
                )
            }
        )
    }
}
