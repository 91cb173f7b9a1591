/*
 * Holds a video's playback position, progress percent, autostart flag and pause state.
 */
package com.ralnotra.presentation.advertisement.models

data class VideoDetails(
    val duration: Int,
    val currentPositionInMilli: Long,
    val currentProgressPercent: Int,
    val isAutoStart: Boolean,
    val paused: Boolean
)
