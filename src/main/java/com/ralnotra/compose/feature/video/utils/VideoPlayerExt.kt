package com.ralnotra.compose.feature.video.utils

import androidx.media3.exoplayer.ExoPlayer

import com.ralnotra.compose.feature.video.PlayerManager
import com.ralnotra.presentation.advertisement.models.VideoDetails

/**
 * The player's Long duration is narrowed to Int. autoPlay falls back to true without a
 * configuration. progressPercent and paused are defaults that callers replace through copy.
 */
fun ExoPlayer.toVideoDetails(videoConfiguration: PlayerManager.VideoConfiguration?) =
    VideoDetails(
        duration = this.duration.toInt(),
        currentPosition = this.currentPosition,
        progressPercent = 0,
        autoPlay = videoConfiguration?.shouldAutoPlay ?: true,
        paused = false
    )
