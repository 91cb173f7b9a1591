/*
 * Forwards video callbacks to the home splash view model as events, with the event type fixed for
 * each instance by kind.
 */
package com

import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.ralnotra.presentation.homesplash.HomeSplashEvent
import com.ralnotra.presentation.homesplash.HomeSplashViewModel

class HomeSplashVideoListener(
    val model: HomeSplashViewModel,
    val kind: Int) : (VideoDetails) -> Unit {
    override fun invoke(videoDetails: VideoDetails) {
        // Kind 0 sends progress, 1 sends completion, and any other value sends a playback-state
        // change.
        when (kind) {
            0 -> model.emit(HomeSplashEvent.VideoProgressChange(videoDetails))
            1 -> model.emit(HomeSplashEvent.VideoCompleted(videoDetails))
            else -> model.emit(HomeSplashEvent.VideoPlayBackStateChange(videoDetails))
        }
    }
}
