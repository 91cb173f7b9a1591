/*
 * Suspend action that moves a pager according to type. Type 0 calls the previousPage extension and
 * 1 calls nextPage. Type 2 animates to the previous page and 3 to the next page. Any other value
 * stops a scroll in progress. The scope argument is not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToNextPage
import androidx.compose.foundation.pager.animateToPreviousPage
import com.ralnotra.compose.ui.utils.extensions.nextPage
import com.ralnotra.compose.ui.utils.extensions.previousPage
import kotlinx.coroutines.CoroutineScope

class PagerNavigationCoroutine(
    val pagerState: PagerState,
    val type: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> pagerState.previousPage()
            1 -> pagerState.nextPage()
            2 -> pagerState.animateToPreviousPage()
            3 -> pagerState.animateToNextPage()
            else -> pagerState.stopScroll()
        }
    }
}
