/*
 * Maps a news card to its video accessibility strings: any card that is not a NewsCard.Video
 * yields null, and a video card's five label and state texts are copied field by field.
 */
@file:JvmName("VideoAccessibilityStringsKt")

package com.ralnotra.compose.feature.video.utils

import com.ralnotra.presentation.advertisement.models.NewsCard

fun NewsCard.getVideoAccessibilityStrings(): VideoAccessibilityStrings? =  when(val video = this as? NewsCard.Video) {
            null -> null
            else -> VideoAccessibilityStrings(
                videoPlay = video.videoPlayAccessibilityLabel,
                videoPause = video.videoPauseAccessibilityLabel,
                videoStatePlaying =  video.videoStatePlayingAccessibilityText,
                videoStatePaused = video.videoStatePausedAccessibilityText,
                videoStateLoading = video.videoStateLoadingAccessibilityText
            )
        }
