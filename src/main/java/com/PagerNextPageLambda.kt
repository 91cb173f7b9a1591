/*
 * A suspending action that moves the given pager forward with the nextPage extension and ignores
 * its coroutine scope argument.
 */
package com

import androidx.compose.foundation.pager.PagerState
import com.ralnotra.compose.ui.utils.extensions.nextPage
import kotlinx.coroutines.CoroutineScope

class PagerNextPageLambda(
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.nextPage()
    }
}
