/*
 * Renders a full-screen error state. A scrolling column holds a headline, message and
 * illustration, and an optional countdown text and action button are pinned to the bottom. The
 * optional CommonErrorState drives the countdown, which is polled through timerContent while a
 * timer runs. For its two server-error variants, it also supplies the sliding-puzzle callbacks.
 * usePuzzle chooses the headline layout; without it, errorMessage and errorCode are drawn as a
 * banner and a tertiary-colored line below the headline. The title, message and any error details
 * are logged at error level through Timber whenever those parts compose.
 */
package com.ralnotra.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.BannerVersion
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithPuzzle
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmacomponents.SlidingPuzzle
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.lightBackgroundSecondary
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.ui.utils.extensions.isScreenReaderOn
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName
import timber.log.Timber

@Composable
fun ErrorScreen(
    idPath: String,
    modifier: Modifier,
    title: String,
    message: String,
    errorMessage: String? = null,
    errorCode: String? = null,
    @DrawableRes icon: Int? = null,
    animation: LottieAnimationVariant? = null,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
    state: CommonErrorState? = null,
    usePuzzle: Boolean = false
) {
    // The anonymous object's enclosing method gives this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Test-tag prefix passed to every child: idPath, a slash and this composable's simplified name
    // when it can be read.
    val componentIdPath = "$idPath/${composableName ?: ""}"
    val context = LocalContext.current
    val isAccessibilityEnabled = context.isScreenReaderOn()
    // The puzzle's started, restarted and completed callbacks, which the server-error states carry
    val puzzleGame = when (state) {
        is CommonErrorState.PlexureOverloadError -> listOf(state.puzzleGameStarted, state.puzzleGameRestarted, state.puzzleGameCompleted)
        is CommonErrorState.PlexureUnavailableError -> listOf(state.puzzleGameStarted, state.puzzleGameRestarted, state.puzzleGameCompleted)
        else -> null
    }

    // Remembered without a key, so it is seeded once. Later values come only from the polling loop
    // below and from the button's click.
    val componentStateTimer = remember {
        mutableStateOf(state?.timerContent?.invoke())
    }
    // A null state, a null timerContent, or a snapshot whose startTimer is false or null all count
    // as done. Only startTimer == true means a countdown is running.
    val isTimerDone = componentStateTimer.value?.startTimer != true
    // Keyed on isTimerDone, so this reruns only when the flag flips. While the timer runs, it
    // re-reads timerContent every frame until the timer reports done.
    LaunchedEffect(isTimerDone) {
        // The loop ends when a snapshot has startTimer false or the state yields null. The new
        // snapshot then flips isTimerDone, so the effect restarts and exits at once.
        while (componentStateTimer.value?.startTimer == true) {
            componentStateTimer.value = state?.timerContent?.invoke()
            withFrameNanos { }
        }
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // bottomRef is the pinned action area, and contentRef is the scrolling content stretched
        // between the top and that area.
        val (bottomRef, contentRef) = createRefs()
        Column(
            modifier = Modifier.constrainAs(bottomRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Gone when there is no onClick, which collapses the area so the content reaches
                // the bottom. A buttonText without onClick is therefore never shown.
                visibility = if (onClick != null) Visibility.Visible else Visibility.Gone
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The countdown line appears only while a timer runs. Its semantics are replaced by
            // the same formatted message, so a screen reader reads just the time text.
            if (!isTimerDone) {
                TextMediumRegular(
                    idPath = componentIdPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = SpatialSystem.xlarge.value.dp)
                        .clearAndSetSemantics {
                            contentDescription = componentStateTimer.value?.formattedTimeMessage.orEmpty()
                        },
                    color = Colors.foregroundPrimary(),
                    text = componentStateTimer.value?.formattedTimeMessage.orEmpty(),
                    textAlign = TextAlign.Center
                )
            }
            if (buttonText != null) {
                // A click first calls onClick and then re-reads timerContent, so a timer started
                // by the action flips isTimerDone and restarts the polling effect. While the timer
                // runs, the button is disabled and shows its loading look. Its accessibility hint
                // comes from the current snapshot.
                ButtonContainer(
                    idPath = componentIdPath,
                    primaryText = buttonText,
                    onPrimaryClick = {
                        onClick?.invoke()
                        componentStateTimer.value = state?.timerContent?.invoke()
                    },
                    modifier = Modifier,
                    primaryDescription = componentStateTimer.value?.errorButtonAccessibilityHint.orEmpty(),
                    primaryEnabled = isTimerDone,
                    primaryLoading = !isTimerDone
                )
            }
        }
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomRef.top)
                    // fillToConstraints together with verticalScroll lets long content scroll
                    // within the space above the bottom area instead of pushing that area off
                    // screen.
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (usePuzzle) {
                // Only the puzzle layout receives errorMessage and errorCode; the other layout has
                // them drawn further down.
                HeadlineWithPuzzle(
                    idPath = componentIdPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    content = {
                        // As the compiled error screen draws it: in portrait and without a screen
                        // reader, the two server-error states (the ones with the game's callbacks)
                        // show the sliding puzzle in the image's place.
                        if (puzzleGame != null && !isAccessibilityEnabled && !isLandscape()) {
                            // The puzzle receives its callbacks by position (started, restarted,
                            // then completed), in the order puzzleGame lists them.
                            SlidingPuzzle(componentIdPath, Colors.lightBackgroundSecondary(), 56.dp, state?.translations,
                                puzzleGame[0], puzzleGame[1], puzzleGame[2])
                        } else if (icon != null) {
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null
                            )
                        }
                    },
                    headline = title,
                    subtitle = message,
                    errorMessage = errorMessage,
                    errorCode = errorCode,
                )
            } else {
                // In the wide-illustration layout, the icon, when set, is the only illustration.
                HeadlineWithWideIllustration(
                    idPath = componentIdPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    illustration = {
                        if (icon != null) {
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null
                            )
                        }
                    },
                    headline = title,
                    topLine = message,
                )
            }
            // Logged from inside the composition, so these lines repeat on each recomposition of
            // this column.
            Timber.e("ErrorScreen: title: $title")
            Timber.e("ErrorScreen: message: $message")

            // Without the puzzle layout, the error details are drawn here. errorMessage becomes a
            // default banner with an empty dismiss action, and errorCode becomes padded tertiary
            // text.
            if (usePuzzle.not()) {
                if (errorMessage != null) {
                    Banner(
                        modifier = Modifier.padding(
                            horizontal = SpatialSystem.xxlarge.value.dp,
                            vertical = SpatialSystem.large.value.dp
                        ),
                        idPath = componentIdPath,
                        bannerType = BannerVersion.DEFAULT,
                        text = errorMessage,
                        onDismissBanner = {}
                    )
                    Timber.e("ErrorScreen: errorMessage: $errorMessage")
                }
                if (errorCode != null) {
                    TextMediumRegular(
                        idPath = componentIdPath,
                        modifier = Modifier.padding(
                            horizontal = SpatialSystem.xxlarge.value.dp,
                            vertical = SpatialSystem.large.value.dp
                        ),
                        color = Colors.foregroundTertiary(),
                        text = errorCode
                    )
                    Timber.e("ErrorScreen: errorCode: $errorCode")
                }
            }
        }
    }
}
