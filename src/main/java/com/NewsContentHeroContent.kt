/*
 * Composes a hero news card as a clipped, full-size box holding a row. The left part shows the
 * card's media with an optional countdown over it. The right part shows title, subtitle and
 * call-to-action text only when there is text. When the caller asks, the media section reports its
 * measured size back through the given contentWidth and contentHeight states.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.ui.components.TextsAndButton
import com.ralnotra.compose.ui.components.TextsAndButtonType
import com.ralnotra.compose.ui.figmacomponents.CountdownTimer
import com.ralnotra.compose.ui.figmacomponents.mediaSection
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlin.time.Instant

@Composable
fun NewsContentHeroContent(
    onShown: () -> Unit,
    shouldMeasureContentWidth: Boolean,
    contentWidth: MutableState<Dp>,
    contentHeight: MutableState<Dp>,
    title: String?,
    subtitle: String?,
    cardId: String,
    videoDuration: Long,
    text: Boolean,
    hasCTA: Boolean,
    image: String?,
    early: Instant?,
    carouselAnimationPlay: Boolean,
    imageCaption: String,
    onErrorLoadImage: Boolean,
    isAuthenticate: Boolean,
    videoEvents: VideoEventsListener,
    videoAccessibility: VideoAccessibilityStrings,
    eyes: LottieOverlayAnimationVariant,
    color: Color,
    showDaysView: Boolean?,
    showHoursView: Boolean?,
    showMinutesView: Boolean?,
    showSecondView: Boolean?,
) {
    // Keyed on Unit, so onShown runs once each time the card enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onShown()
    }

    // Reports the measured media size only when the caller asks for it
    val contentSizeListener: ((LayoutCoordinates) -> Unit)? = if (shouldMeasureContentWidth) {
        val density = LocalDensity.current
        // remember has no keys, so one listener instance is kept across recompositions and keeps
        // the density and MutableState objects from the first composition.
        remember {
            { coordinates: LayoutCoordinates ->
                contentWidth.value = with(density) { coordinates.size.width.toDp() }
                contentHeight.value = with(density) { coordinates.size.height.toDp() }
            }
        }
    } else {
        null
    }
    Box(
        modifier = Modifier.fillMaxSize().clipToBounds(),
    ) {
            Box(modifier = Modifier.fillMaxSize())
            Row(modifier = Modifier.fillMaxSize()) {
                // Starts at 0.dp, so CountdownTimer first receives zero and recomposes with the
                // real height once this box has been laid out.
                var boxHeight by remember { mutableStateOf(0.dp) }
                val density = LocalDensity.current
                // With the text block shown, the two weight(1f) children split the row width
                // equally; without it, this box takes the whole width.
                Box(
                    modifier = Modifier
                        .aspectRatio(1.5f)
                        .fillMaxHeight()
                        .weight(1f)
                        .onGloballyPositioned { coordinates ->
                            boxHeight = with(density) { coordinates.size.height.toDp() }
                        },
                ) {
                    // With a null image nothing is drawn here, and contentSizeListener is not
                    // passed anywhere, so it never reports.
                    image?.let {
                        mediaSection(
                            carouselAnimationPlay,
                            image,
                            imageCaption,
                            cardId,
                            onErrorLoadImage,
                            isAuthenticate,
                            contentSizeListener,
                            videoEvents,
                            videoAccessibility,
                            eyes,
                        )
                    }
                    // The countdown is centered over the media, only when an early instant is
                    // given, and receives the measured boxHeight.
                    early?.let { instant ->
                        CountdownTimer(
                            cardId,
                            Modifier.fillMaxHeight().align(Alignment.Center),
                            instant,
                            color,
                            showDaysView,
                            showHoursView,
                            showMinutesView,
                            showSecondView,
                            boxHeight,
                        )
                    }
                }

                // A non-empty title or a non-empty subtitle is enough to show the text block.
                if (title.isNotNullOrEmpty() || subtitle.isNotNullOrEmpty())
                    TextsAndButton(
                        cardId,
                        Modifier
                            .padding(top = SpatialSystem.large.value.dp)
                            .weight(1f)
                            .fillMaxHeight(),
                        TextsAndButtonType.HERO,
                        title,
                        subtitle,
                        videoDuration,
                        text,
                        hasCTA)
            }
    }
}
