/*
 * Suspending action for a coroutine scope that moves the held pager state back one page through
 * previousPage.
 */
package com

import androidx.compose.foundation.pager.PagerState

import com.ralnotra.compose.ui.utils.extensions.previousPage

import kotlinx.coroutines.CoroutineScope

class PreviousPageAction(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.previousPage()
    }
}
