/*
 * Sends a ViewAppeared event with the given origin through the view model's emit.
 */
package com

import com.ralnotra.presentation.dealstutorial.DealsTutorialEvent
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel

suspend fun DealsTutorialViewModel.dealsTutorialAppeared(origin: String) {
    emit(DealsTutorialEvent.ViewAppeared(origin))
}
