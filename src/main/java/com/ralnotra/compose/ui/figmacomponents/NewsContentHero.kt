package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.OptIn
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import com.ralnotra.compose.feature.video.McVideo
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.TextsAndButton
import com.ralnotra.compose.ui.components.TextsAndButtonType
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkForegroundPrimary
import com.ralnotra.compose.ui.figmaexport.lightForegroundPrimary
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.isDark
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.video.models.Orientation
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.utils.simplifyMethodName
import kotlin.time.Instant

/**
 * Hero block for a news item that shows an image or a video at a 3:2 ratio, an optional countdown
 * over it and optional title and subtitle texts below. It renders as a padded McCard when isCard
 * is true, or as a full-width column with a press-scale effect otherwise. When isCompact is true,
 * a color reported by the image becomes the block's background, and the text color then follows
 * that color's darkness.
 */
@OptIn(UnstableApi::class)
@Composable
fun NewsContentHero(
    idPath: String,
    modifier: Modifier,
    title: String? = null,
    videoUrl: String? = null,
    animationVariant: LottieOverlayAnimationVariant? = null,
    subtitle: String? = null,
    contentDescription: String? = null,
    accessibilityLabel: String? = null,
    isCompact: Boolean = false,
    timerEnd: Instant? = null,
    timerColor: Color? = null,
    showDays: Boolean? = null,
    showHours: Boolean? = null,
    showMinutes: Boolean? = null,
    showSeconds: Boolean? = null,
    isCentered: Boolean = false,
    isLarge: Boolean = false,
    isVideo: Boolean = false,
    isLooping: Boolean = false,
    isMuted: Boolean = false,
    strings: VideoAccessibilityStrings? = null,
    onClick: (() -> Unit)? = null,
    onShown: (() -> Unit)? = null,
    videoListener: VideoEventsListener? = null,
    onColorChanged: ((Color) -> Unit)? = null,
    isCard: Boolean = false
) {
    // Name of this composable, resolved through an anonymous object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The tag is the caller's idPath, a slash and the resolved name; if the name cannot be
    // resolved, the tag ends with a bare slash.
    val testTag = "$idPath/$composableName"
    val color = Colors.backgroundAccent()
    // remember has no key, so the accent read on first composition stays the background until a
    // media color callback replaces it, even if the theme changes later.
    val backgroundColor = remember { mutableStateOf(color) }
    // Only read by textColor, and only when isCompact is true; it is updated together with
    // backgroundColor.
    val isDarkBackground = remember { mutableStateOf(color.isDark()) }
    // True only while a press is held on the non-card media box; it drives the scale target below.
    val isVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // At rest the content is drawn at 1.03 scale, and while pressed it shrinks to 1.0 over 150 ms,
    // so a press gives a slight push-in effect.
    val animatedScale by animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 1.03f,
        animationSpec = tween(durationMillis = 150),
        label = "Scale animation"
    )
    // Non-compact layouts use the theme's primary foreground; compact layouts pick the dark or
    // light variant by whether the current background is dark, so a dark sampled color yields
    // darkForegroundPrimary.
    val textColor =
        if (!isCompact) Colors.foregroundPrimary() else if (isDarkBackground.value) Colors.darkForegroundPrimary() else Colors.lightForegroundPrimary()
    // Card mode has no press-scale effect and no divider; clicks go through McCard's onClick as
    // well as the merged semantics action.
    if (isCard) {
        Box(
            modifier = Modifier.padding(
                horizontal = SpatialSystem.xxlarge.value.dp,
                vertical = SpatialSystem.xxsmall.value.dp
            )
        ) {
            McCard(
                testTag,
                modifier
                    .semantics(mergeDescendants = true) {
                        // mergeDescendants folds the children's semantics into this node, so
                        // accessibilityLabel, when given, is announced once for the whole card.
                        accessibilityLabel?.let { this.contentDescription = it }
                        // The semantics action returns true to report the click as handled after
                        // invoking the caller's lambda.
                        onClick?.let { action -> this.onClick { action(); true } }
                    }
                    .wrapContentHeight(),
                backgroundColor.value,
                onClick = onClick
            ) {
                // Keyed on Unit, so onShown fires once when the card enters composition, not on
                // recomposition; it fires again only if this branch leaves and re-enters
                // composition.
                LaunchedEffect(Unit) { onShown?.invoke() }
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // aspectRatio 1.5 with full width gives a 3:2 area, for example 360dp wide by
                    // 240dp high.
                    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().aspectRatio(1.5f)) {
                        // Unlike the non-card branch, this callback only updates local state and
                        // does not forward the color to onColorChanged.
                        val cardColorChanged: ((Color) -> Unit)? = if (isCompact) {
                            { newColor: Color ->
                                backgroundColor.value = newColor
                                isDarkBackground.value = newColor.isDark()
                            }
                        } else null
                        if (videoUrl != null) {
                            MediaSection(
                                isVideo, videoUrl, contentDescription, testTag, isMuted, isLooping,
                                cardColorChanged, videoListener, strings, animationVariant
                            )
                        }
                        // Drawn after the media in the same Box, so the timer is stacked on top of
                        // it and fills the whole 3:2 area.
                        if (timerEnd != null) {
                            CountdownTimer(
                                testTag, Modifier.fillMaxSize(), timerEnd, timerColor,
                                showDays, showHours, showMinutes, showSeconds
                            )
                        }
                    }
                    // Compact layouts omit the spacer, so the text sits directly under the media
                    // on the same background.
                    if (!isCompact) {
                        VerticalSpacer(SpatialSystem.large.value.dp)
                    }
                    // The text block is composed only when at least one of title or subtitle
                    // passes isNotNullOrEmpty.
                    if (title.isNotNullOrEmpty() || subtitle.isNotNullOrEmpty()) {
                        TextsAndButton(
                            testTag, Modifier.fillMaxWidth().wrapContentHeight(), TextsAndButtonType.HERO,
                            title, subtitle, textColor, isLarge, isCentered
                        )
                    }
                }
            }
        }
    } else {
        // Outer column keeps the primary background, while the inner column below carries the
        // possibly sampled backgroundColor.
        Column(
            modifier = modifier
                .background(Colors.backgroundPrimary())
                .semantics(mergeDescendants = true) {
                    accessibilityLabel?.let { this.contentDescription = it }
                    // For video, no semantics click action is exposed, although the tap gesture
                    // below still invokes onClick.
                    if (!isVideo) {
                        onClick?.let { action -> this.onClick { action(); true } }
                    }
                }
        ) {
            // clipToBounds cuts off the part of the 1.03-scaled content that would otherwise draw
            // outside this box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clipToBounds()
                    .pointerInput(Unit) {
                        // onPress sets isVisible to true, waits until the pointer is released or
                        // the gesture is cancelled, and then sets it back to false.
                        detectTapGestures(
                            onPress = {
                                isVisible.value = true
                                tryAwaitRelease()
                                isVisible.value = false
                            },
                            onTap = { scope.launch { onClick?.invoke() } }
                        )
                    }
            ) {
                LaunchedEffect(Unit) { onShown?.invoke() }
                // Keeps the media height reserved while the content below is scaled
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().aspectRatio(1.5f))
                Column(
                    modifier = Modifier
                        .scale(animatedScale)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(backgroundColor.value)
                ) {
                    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().aspectRatio(1.5f)) {
                        // In compact mode the sampled color replaces the background, updates the
                        // darkness flag and is then forwarded to the caller's onColorChanged.
                        val mediaColorChanged: ((Color) -> Unit)? = if (isCompact) {
                            { newColor: Color ->
                                backgroundColor.value = newColor
                                isDarkBackground.value = newColor.isDark()
                                onColorChanged?.invoke(newColor)
                            }
                        } else null
                        // Media is composed only when videoUrl is non-null; the same URL serves as
                        // the image URL when isVideo is false.
                        if (videoUrl != null) {
                            MediaSection(
                                isVideo, videoUrl, contentDescription, testTag, isMuted, isLooping,
                                mediaColorChanged, videoListener, strings, animationVariant
                            )
                        }
                        if (timerEnd != null) {
                            CountdownTimer(
                                testTag, Modifier.fillMaxSize(), timerEnd, timerColor,
                                showDays, showHours, showMinutes, showSeconds
                            )
                        }
                    }
                    if (!isCompact) {
                        VerticalSpacer(SpatialSystem.large.value.dp)
                    }
                    if (title.isNotNullOrEmpty() || subtitle.isNotNullOrEmpty()) {
                        TextsAndButton(
                            testTag, Modifier.fillMaxWidth().wrapContentHeight(), TextsAndButtonType.HERO,
                            title, subtitle, textColor, isLarge, isCentered
                        )
                    }
                }
                McDivider()
            }
        }
    }
}

/**
 * Picks the media renderer for the hero. Only the image path receives onColorChanged, so in video
 * mode the background keeps its initial accent color.
 */
@Composable
fun MediaSection(
    isVideo: Boolean,
    url: String,
    contentDescription: String?,
    testTag: String,
    isMuted: Boolean,
    isLooping: Boolean,
    onColorChanged: ((Color) -> Unit)?,
    videoListener: VideoEventsListener?,
    strings: VideoAccessibilityStrings?,
    animationVariant: LottieOverlayAnimationVariant?
) {
    // The video is sized to fill its parent, which in both hero branches is the 3:2 box.
    if (isVideo) {
        McVideo(
            url, testTag, isLooping, isMuted, true, Orientation.Both, videoListener,
            Modifier.fillMaxSize(), strings, contentDescription
        )
    } else {
        // Passes the same 1.5 ratio as the surrounding box so the image matches the reserved area.
        NewsImage(testTag, url, 1.5f, onColorChanged, animationVariant, contentDescription)
    }
}
