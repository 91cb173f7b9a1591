/*
 * Scrolls a pager to the redemption page at openAtIndex, clamped into bounds: index 7 with 3
 * details opens page 2.
 */
package com

import androidx.compose.foundation.pager.PagerState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState

class ScrollToOpenDealPage(
    private val pagerState: PagerState,
    private val details: DealsRedemptionDetailsState.DealsRedemptionDetails
) {
    suspend operator fun invoke() {
        // With no details, coerceIn(0, -1) throws IllegalArgumentException.
        val pageToOpen = details.openAtIndex.coerceIn(0, details.dealRedemptionDetails.size - 1)
        pagerState.scrollToPage(pageToOpen)
    }
}
