/*
 * Sealed RevolverEvent inputs for the home splash screen: video callbacks, the view appearing with
 * a String parameter, and press or dismiss of the splash content.
 */
package com.ralnotra.presentation.homesplash

import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.telnevel.revolver.RevolverEvent

sealed class HomeSplashEvent : RevolverEvent {
    /**
     * Progress, completion and playback-state events all carry the same VideoDetails payload.
     */
    data class VideoProgressChange(val videoDetails: VideoDetails) : HomeSplashEvent()

    data class VideoCompleted(val videoDetails: VideoDetails) : HomeSplashEvent()

    data class VideoPlayBackStateChange(val videoDetails: VideoDetails) : HomeSplashEvent()

    data class ViewAppeared(val params: String) : HomeSplashEvent()

    data object HomeSplashContentPressed : HomeSplashEvent()

    data object HomeSplashContentDismissed : HomeSplashEvent()
}
