package com.ralnotra.compose.feature.video.utils

import androidx.media3.exoplayer.ExoPlayer

import com.ralnotra.compose.feature.video.PlayerManager
import com.ralnotra.presentation.advertisement.models.VideoDetails

/**
 * The player's Long duration is narrowed to Int. isAutoStart falls back to true without a
 * configuration. currentProgressPercent and paused are defaults that callers replace through copy.
 */
fun ExoPlayer.toVideoDetails(videoConfiguration: PlayerManager.VideoConfiguration?) =
    VideoDetails(
        duration = this.duration.toInt(),
        currentPositionInMilli = this.currentPosition,
        currentProgressPercent = 0,
        isAutoStart = videoConfiguration?.shouldAutoPlay ?: true,
        paused = false
    )
