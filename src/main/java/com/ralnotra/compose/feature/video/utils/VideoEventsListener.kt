/*
 * Callback contract receiving VideoDetails snapshots when playback pauses or resumes, a video
 * completes, or progress reaches a milestone.
 */
package com.ralnotra.compose.feature.video.utils

import androidx.media3.common.util.UnstableApi

import com.ralnotra.presentation.advertisement.models.VideoDetails

@UnstableApi
interface VideoEventsListener {

    fun onVideoPlayBackStateChange(videoDetails: VideoDetails)

    fun onVideoCompleted(videoDetails: VideoDetails)

    fun onVideoProgressPercentChange(videoDetails: VideoDetails)
}
