/*
 * Emits a ViewAppeared event with the screen id to the view model on ON_RESUME and ignores every
 * other lifecycle event.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.homesplash.HomeSplashEvent
import com.ralnotra.presentation.homesplash.HomeSplashViewModel

suspend fun viewAppearedEmitter9(
    event: Lifecycle.Event,
    viewModel: HomeSplashViewModel,
    screenId: String,
) {
    if (event == Lifecycle.Event.ON_RESUME) {
        viewModel.emit(HomeSplashEvent.ViewAppeared(screenId))
    }
}
