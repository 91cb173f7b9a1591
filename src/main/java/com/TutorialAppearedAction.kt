/*
 * Suspending action that emits a ViewAppeared event with screenName to the tutorial view model
 * only when the captured lifecycle event is ON_RESUME; any other event makes the call do nothing.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialEvent
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialViewModel

public class TutorialAppearedAction(
    private val event: Lifecycle.Event,
    private val viewModel: C3OrderWallTutorialViewModel,
    private val screenName: String
) {
    public suspend operator fun invoke() {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.emit(C3OrderWallTutorialEvent.ViewAppeared(screenName))
            }
            else -> Unit
        }
    }
}
