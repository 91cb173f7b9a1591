/*
 * Holds a news card's display fields in one flat, render-ready shape, filled by
 * getCardContentData. Media, text, countdown, button and video settings sit side by side, and the
 * countdown and video fields stay null or false when the card does not supply them.
 */
package com.ralnotra.compose.feature.home.utils

import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import kotlin.time.Instant

/**
 * The countdown fields are nullable, so an absent setting stays distinct from an explicit false.
 */
data class CardContent(
    val mediaUrl: String,
    val mediaLabel: String,
    val lottieOverlayAnimationVariant: LottieOverlayAnimationVariant? = null,
    val titleText: String,
    val bodyText: String,
    val countDownShowSeconds: Boolean? = null,
    val countDownShowMinutes: Boolean? = null,
    val countDownShowHours: Boolean? = null,
    val countDownShowDays: Boolean? = null,
    val countDownInstant: Instant? = null,
    val countDownTextColor: Color? = null,
    val tintBackground: Boolean = false,
    val openExternally: Boolean = false,
    val showButton: Boolean = false,
    val isVideo: Boolean = false,
    val isVideoLooped: Boolean = false,
    val isVideoAutoStart: Boolean = false,
    val videoAccessibilityStrings: VideoAccessibilityStrings? = null,
    val clickLabel: String? = null,
)
