/*
 * Tells the view model that the screen appeared on each ON_RESUME event, and does nothing for
 * every other lifecycle event.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeEvent
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel

internal suspend fun emitViewAppeared(
    event: Lifecycle.Event,
    viewModel: C3MobileCodeViewModel,
    screenName: String
) {
    if (event == Lifecycle.Event.ON_RESUME) {
        viewModel.emit(C3MobileCodeEvent.ViewAppeared(screenName))
    }
}
