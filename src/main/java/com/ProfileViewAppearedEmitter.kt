/*
 * Builds a suspend block that emits ViewAppeared with the given profile id only when the event is
 * ON_RESUME. Every other lifecycle event does nothing, and each new resume emits again.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3profile.C3ProfileEvent
import com.ralnotra.presentation.c3profile.C3ProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal fun profileViewAppearedEmitter(
    event: Lifecycle.Event,
    viewModel: C3ProfileViewModel,
    profileId: String
): suspend CoroutineScope.() -> Unit = {
  if (event == Lifecycle.Event.ON_RESUME) {
    viewModel.emit(C3ProfileEvent.ViewAppeared(profileId))
  }
}
