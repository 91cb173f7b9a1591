/*
 * Emits a ViewAppeared event carrying the screen id to the view model, but only for ON_RESUME;
 * other lifecycle events do nothing.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorEvent
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel

class ViewAppearedLambda2(
    val lifecycleEvent: Lifecycle.Event,
    val viewModel: C3MenuSelectorViewModel,
    val screenId: String
) {
    suspend operator fun invoke() {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(C3MenuSelectorEvent.ViewAppeared(screenId))
        }
    }
}
