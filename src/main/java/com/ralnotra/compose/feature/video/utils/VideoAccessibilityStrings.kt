/*
 * Holds nullable accessibility labels for video play, pause and state announcements.
 */
package com.ralnotra.compose.feature.video.utils

data class VideoAccessibilityStrings(
    val videoPlay: String?,
    val videoPause: String?,
    val videoStatePlaying: String?,
    val videoStatePaused: String?,
    val videoStateLoading: String?
)
