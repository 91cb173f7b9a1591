/*
 * Sends a ViewAppeared event carrying viewId to the video view model.
 */
package com

import com.ralnotra.presentation.video.VideoEvent
import com.ralnotra.presentation.video.VideoViewModel

suspend fun VideoViewModel.emitViewAppeared(viewId: String) {
    emit(VideoEvent.ViewAppeared(viewId))
}
