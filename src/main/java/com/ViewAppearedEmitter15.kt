/*
 * Suspending block that emits a ViewAppeared event carrying screenName to the
 * DealsRedemptionDetailsViewModel. The coroutine scope it receives is not used.
 */
package com

import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class ViewAppearedEmitter15(
    private val viewModel: DealsRedemptionDetailsViewModel,
    private val screenName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(DealsRedemptionDetailsEvent.ViewAppeared(screenName))
    }
}
