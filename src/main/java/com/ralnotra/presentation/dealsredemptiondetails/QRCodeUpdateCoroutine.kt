/*
 * Suspends from startTime until endTime, then emits a non-initial QRCodeUpdated event with no
 * token.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import kotlin.time.Instant
import kotlinx.coroutines.delay

class QRCodeUpdateCoroutine(
    val startTime: Instant,
    val endTime: Instant,
    private val viewModel: DealsRedemptionDetailsViewModel,
) {
    suspend operator fun invoke() {
        // A zero or negative span makes delay return at once.
        delay(endTime-startTime)

        viewModel.emit(DealsRedemptionDetailsEvent.QRCodeUpdated(token = null, isInit = false))
    }
}
