/*
 * Renders a splash banner for a news card as a vertical column: a close button, a scrollable hero
 * area filled from the card's content data, and a call-to-action button. Two remembered states,
 * the background colour and a flag, are both updated only by the hero's onColorChanged callback.
 * The first reported colour also goes to onBackgroundColor and switches the call-to-action from
 * primary to secondary styling. Video events from the hero are passed through to the caller's
 * three lambdas. The close button, when one is shown, can carry the given focus requester, which
 * is asked for focus once when the banner enters composition.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi

import com.ralnotra.compose.feature.home.utils.getCardContentData
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonTertiary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Splash Banner Component.
 * @param idPath Prefix of the automation id.
 * @param homeSplashContent Content to display.
 * @param version Either full screen or half screen version.
 * @param primaryLabel The label for the primary CTA.
 * @param secondaryLabel The label for the secondary button.
 * @param onBackgroundColor Adapt the current background colour.
 */
@OptIn(UnstableApi::class)
@Composable
public fun SplashBanner(
    idPath: String,
    modifier: Modifier,
    homeSplashContent: NewsCard,
    version: SplashBannerVersion? = SplashBannerVersion.FULL_SCREEN,
    primaryLabel: String? = "",
    secondaryLabel: String? = "",
    onContentPressed: () -> Unit,
    videoProgressChange: (videoDetails: VideoDetails) -> Unit,
    videoCompleted: (videoDetails: VideoDetails) -> Unit,
    videoPlayBackStateChange: (videoDetails: VideoDetails) -> Unit,
    onDismiss: () -> Unit,
    onBackgroundColor: ((backgroundColor: Color) -> Unit)? = null,
    focusRequester: FocusRequester? = null
) {
    // Name of this composable, taken from the enclosing method of an anonymous object.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The id of this banner is idPath, a slash, then this composable's name. Child buttons and the
    // hero receive it as their own prefix.
    val automationId = "$idPath/$composableName"

    // The accent is read on every composition, but remember keeps only the first value. Later
    // changes to the accent do not reset the background state.
    val backgroundAccent = Colors.backgroundAccent()
    // Starts as the accent colour, is replaced by each colour the hero reports, and paints the
    // whole column.
    var background by remember { mutableStateOf(backgroundAccent) }
    // Starts false and becomes true on the first colour callback. Nothing resets it to false, so
    // it flips only once per composition lifetime.
    var showSecondaryButton: Boolean by remember { mutableStateOf(false) }

    // Only FULL_SCREEN fills the available space. HALF_SCREEN and a null version both take full
    // width and wrap their height.
    Column(
        modifier = (
                if (version == SplashBannerVersion.FULL_SCREEN) modifier.fillMaxSize()
                else modifier.fillMaxWidth().wrapContentHeight()
                ).background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Shared by both close-button variants. Only one of them is composed for a given version,
        // and neither is composed when version is null, so the requester is attached at most once.
        // With no requester, a plain Modifier changes nothing.
        val focusModifier = focusRequester?.let { Modifier.focusRequester(it).focusable() } ?: Modifier

        // Full screen mode only.
        if (version == SplashBannerVersion.FULL_SCREEN) {
            // The status bar padding keeps this top button clear of the system bar before the
            // fixed spacing is applied.
            RoundIconButtonTertiary(
                modifier =
                    Modifier
                        .statusBarsPadding()
                        .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = 27.dp)
                        .then(focusModifier),
                idPath = automationId,
                size = RoundIconButtonSize.LARGE,
                iconSize = RoundIconButtonSize.MEDIUM,
                content = { Icons.IcCloseDefault32(tint = Colors.foregroundPrimary()) },
                onClick = onDismiss,
            )
        }

        // Derived from the card on every recomposition, so the hero always reflects the current
        // card.
        val cardContentData = homeSplashContent.getCardContentData()

        // A weight with fill set to false lets the box use at most the height left after the close
        // button and call-to-action. It scrolls when the hero is taller than that space and does
        // not stretch when the hero is shorter.
        Box(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // Every text, media, countdown and video field comes from cardContentData. Only the
            // listener and the colour callback connect the hero back to this banner's state and
            // lambdas.
            NewsContentHero(
                idPath = automationId,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                title = cardContentData.titleText,
                videoUrl = cardContentData.mediaUrl,
                animationVariant = cardContentData.lottieOverlayAnimationVariant,
                subtitle = cardContentData.bodyText,
                contentDescription = cardContentData.mediaLabel,
                timerEnd = cardContentData.countDownInstant,
                timerColor = cardContentData.countDownTextColor,
                showDays = cardContentData.countDownShowDays,
                showHours = cardContentData.countDownShowHours,
                showMinutes = cardContentData.countDownShowMinutes,
                showSeconds = cardContentData.countDownShowSeconds,
                isVideo = cardContentData.isVideo,
                isLooping = cardContentData.isVideoLooped,
                strings = cardContentData.videoAccessibilityStrings,
                videoListener = object : VideoEventsListener {
                    // Each of the three overrides forwards its details to the matching caller
                    // lambda unchanged.
                    override fun onVideoProgressPercentChange(videoDetails: VideoDetails) {
                        videoProgressChange(videoDetails)
                    }

                    override fun onVideoPlayBackStateChange(videoDetails: VideoDetails) {
                        videoPlayBackStateChange(videoDetails)
                    }

                    override fun onVideoCompleted(videoDetails: VideoDetails) {
                        videoCompleted(videoDetails)
                    }
                },
                onColorChanged = { bgColor ->
                    background = bgColor
                    // Only the colour found in the first image is used for the top bar.
                    if (!showSecondaryButton) {
                        onBackgroundColor?.invoke(bgColor)
                    }
                    showSecondaryButton = true
                },
            )

            // Declared after the hero inside the Box, so it is drawn on top of the hero at the
            // top-start corner rather than above it in the column.
            if (version == SplashBannerVersion.HALF_SCREEN) {
                RoundIconButtonSecondary(
                    idPath = automationId,
                    modifier = Modifier
                        .padding(12.dp)
                        .then(focusModifier),
                    size = RoundIconButtonSize.MEDIUM,
                    iconSize = RoundIconButtonSize.MEDIUM,
                    content = { Icons.IcCloseDefault32(tint = Colors.foregroundPrimary()) },
                    onClick = onDismiss,
                )
            }
        }

        // Both branches pass the same label and click handler. Only the button style changes, once
        // a colour has been reported.
        if (showSecondaryButton) {
            FloatingLargeSecondary(
                modifier = Modifier.padding(start = SpatialSystem.xxlarge.value.dp, end = SpatialSystem.xxlarge.value.dp),
                enabled = true,
                label = primaryLabel.orEmpty(),
                idPath = automationId,
                onClick = onContentPressed,
            )
        } else {
            FloatingLargePrimary(
                modifier = Modifier.padding(start = SpatialSystem.xxlarge.value.dp, end = SpatialSystem.xxlarge.value.dp),
                enabled = true,
                label = primaryLabel.orEmpty(),
                idPath = automationId,
                onClick = onContentPressed,
            )
        }

        // The constant key makes this run once on entering composition, not on recomposition. It
        // runs after the composition is applied, so the focus modifier is already attached to the
        // close button when focus is requested.
        LaunchedEffect(true) {
            focusRequester?.requestFocus()
        }
    }
}
