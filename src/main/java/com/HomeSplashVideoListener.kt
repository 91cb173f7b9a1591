package com

import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.ralnotra.presentation.homesplash.HomeSplashEvent
import com.ralnotra.presentation.homesplash.HomeSplashViewModel

class HomeSplashVideoListener(
    val model: HomeSplashViewModel,
    val text: Int) : (VideoDetails) -> Unit {
    /**
     * Code 0 reports progress, 1 completion, and any other value a playback state change.
     */
    override fun invoke(p1: VideoDetails) {
        when (text) {
            0 -> model.emit(HomeSplashEvent.VideoProgressChange(p1))
            1 -> model.emit(HomeSplashEvent.VideoCompleted(p1))
            else -> model.emit(HomeSplashEvent.VideoPlayBackStateChange(p1))
        }
    }
}
