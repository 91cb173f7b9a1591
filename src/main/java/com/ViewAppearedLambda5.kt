/*
 * Suspends while emitting a ViewAppeared event with the given screen name to the view model.
 */
package com

import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningEvent
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel

suspend fun viewAppeared(viewModel: DealsProblemWithScanningViewModel, screenName: String) {
    viewModel.emit(DealsProblemWithScanningEvent.ViewAppeared(screenName))
}
