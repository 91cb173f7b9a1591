/*
 * Emits a ViewAppeared event with the screen name to the deals view model on ON_RESUME; every
 * other lifecycle event is ignored.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3deals.C3DealsEvent
import com.ralnotra.presentation.c3deals.C3DealsViewModel

suspend fun ViewAppearedEmitLambda2(
    lifecycleEvent: Lifecycle.Event,
    viewModel: C3DealsViewModel,
    screenName: String
) {
    if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
        viewModel.emit(
            C3DealsEvent.ViewAppeared(
                screenName
            )
        )
    }
}
