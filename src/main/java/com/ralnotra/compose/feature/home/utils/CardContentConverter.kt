/*
 * Converts a NewsCard into CardContent by treating it as a NewsStory or as a Video and reading
 * each field from whichever one matched. A card of any other kind yields empty strings, null
 * countdown fields and false flags.
 */
package com.ralnotra.compose.feature.home.utils

import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.feature.video.utils.getVideoAccessibilityStrings
import com.ralnotra.compose.ui.lottie.toLottieOverlayAnimationVariant
import com.ralnotra.compose.ui.utils.extensions.toHexInt
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.models.NewsCard.ButtonType
import com.ralnotra.presentation.advertisement.models.NewsCard.NewsStory
import com.ralnotra.presentation.advertisement.models.NewsCard.Video

/**
 * Shared text fields take the story's value, then the video's, then an empty string; for a Video
 * titled "X", story is null, so titleText becomes "X". The showButton flag is true when either one
 * has any redirect type, while openExternally is true only for the External type.
 */
fun NewsCard.getCardContentData(): CardContent {
    // Safe casts return null for non-matching subtypes instead of throwing, which drives every
    // fallback below.
    val story = this as? NewsStory
    val video = this as? Video

    // The Lottie overlay, countdown and tint come only from a story, and the countdown colour is
    // converted with toHexInt into a Color; the looping, auto-start and accessibility strings come
    // only from a video.
    return CardContent(
        mediaUrl = story?.mediaUrl ?: video?.mediaUrl.orEmpty(),
        mediaLabel = story?.mediaDescription ?: video?.mediaDescription.orEmpty(),
        lottieOverlayAnimationVariant = story?.animationOverlay?.toLottieOverlayAnimationVariant(),
        titleText = story?.title ?: video?.title.orEmpty(),
        bodyText = story?.body ?: video?.body.orEmpty(),
        countDownShowSeconds = story?.countdownTimer?.showSeconds,
        countDownShowMinutes = story?.countdownTimer?.showMinutes,
        countDownShowHours = story?.countdownTimer?.showHours,
        countDownShowDays = story?.countdownTimer?.showDays,
        countDownInstant = story?.countdownTimer?.countdownTimestamp,
        countDownTextColor = story?.countdownTimer?.countdownTextColor?.let { Color(it.toHexInt()) },
        tintBackground = story?.shouldTintBackground == true,
        openExternally = story?.redirectButtonType == ButtonType.External || video?.redirectButtonType == ButtonType.External,
        showButton = story?.redirectButtonType != null || video?.redirectButtonType != null,
        isVideo = video != null,
        isVideoLooped = video?.isVideoLooped == true,
        isVideoAutoStart = video?.isVideoAutoStart == true,
        videoAccessibilityStrings = video?.getVideoAccessibilityStrings(),
        clickLabel = story?.redirectButtonAccessibilityText ?: video?.redirectButtonAccessibilityText.orEmpty(),
    )
}
