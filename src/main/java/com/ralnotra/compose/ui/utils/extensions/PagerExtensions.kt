/*
 * Suspending helpers that animate the pager one page forward or back, and do nothing when it
 * cannot scroll further that way.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.nextPage() {
    if (canScrollForward) {
        animateScrollToPage(currentPage + 1)
    }
}

internal suspend fun PagerState.previousPage() {
    if (canScrollBackward) {
        animateScrollToPage(currentPage - 1)
    }
}
