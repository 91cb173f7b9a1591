/*
 * Shows a video as a Compose element, either inline or in a full-screen dialog, backed by a
 * PlayerViewModel that holds the ExoPlayer and the full-screen flag. McVideo gets a view model for
 * each instance from the current ViewModelStoreOwner, observes the full-screen flag, and composes
 * VideoView in one of the two places. VideoView builds a player for the URL and hands it to the
 * view model. It releases the player on pause or disposal and rebuilds it on resume, then shows it
 * in a controller-less PlayerView with an optional play/pause toggle. The top-level helpers pick
 * the resize mode, hide or restore system bars and orientation, and build the toggle's click
 * handler.
 */
package com.ralnotra.compose.feature.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.ralnotra.compose.feature.video.PlayerManager.PlayerState
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModelFactory
import com.ralnotra.compose.ui.figmacomponents.buttons.MediaToggleButton
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.systemBlack
import com.ralnotra.presentation.video.models.Orientation
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName
import java.util.UUID

@OptIn(UnstableApi::class)
@Composable
public fun McVideo(
    videoUrl: String,
    idPath: String,
    autoPlay: Boolean,
    showLoopButton: Boolean,
    showPlayButton: Boolean,
    orientation: Orientation,
    listener: VideoEventsListener?,
    modifier: Modifier,
    strings: VideoAccessibilityStrings? = null,
    testTag: String? = null
) {
    // A new factory is made on every recomposition, but viewModel() only uses it when the store
    // has no PlayerViewModel for playerKey yet; later calls return the stored instance.
    val playerViewModelFactory = PlayerViewModelFactory(PlayerManager())
    val owner = LocalViewModelStoreOwner.current
    // Composing outside an owner (for example in some previews or tests) fails here instead of
    // creating an unscoped view model.
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }


    // Despite its name, this holds CreationExtras: the owner's defaults when it supplies them,
    // otherwise empty extras.
    val factory = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // Each McVideo keeps its own saved key, so every McVideo under the same owner gets its own
    // PlayerViewModel and full-screen state.
    val playerKey = rememberSaveable { UUID.randomUUID().toString() }
    val viewModel: PlayerViewModel = viewModel(
        PlayerViewModel::class,
        owner,
        playerKey,
        playerViewModelFactory,
        factory
    )

    // Switching this flag moves VideoView between the dialog and the inline branch, so the old
    // VideoView leaves composition and a new one is built.
    val isFullScreen by viewModel.isFullScreenState.collectAsStateWithLifecycle()

    if (isFullScreen) {
        // Landscape videos turn off the platform default width so the dialog can span the screen;
        // with decorFitsSystemWindows false the content can draw where the hidden bars were.
        val properties = DialogProperties(
            usePlatformDefaultWidth = orientation != Orientation.Landscape,
            decorFitsSystemWindows = false
        )
        Dialog(
            onDismissRequest = { viewModel.toggleFullScreen() },
            properties = properties
        ) {
            val view = LocalView.current
            // When the context is not an Activity this is null, and only the orientation lock is
            // skipped.
            val activity = LocalContext.current as? Activity
            // Hides the system bars while in full screen and shows them again when the dialog leaves
            DisposableEffect(Unit) {
                handleFullScreenEffects(false, view, activity, orientation)
                onDispose {
                    handleFullScreenEffects(true, view, activity, orientation)
                }
            }
            VideoView(
                videoUrl = videoUrl,
                playerViewModel = viewModel,
                autoPlay = autoPlay,
                showLoopButton = showLoopButton,
                showMuteButton = showPlayButton,
                idPath = idPath,
                orientation = orientation,
                listener = listener,
                strings = strings,
                modifier = Modifier
                    .fillMaxSize()
                    .semantics {
                        if (testTag != null) this.testTag = testTag
                    }
            )
        }
        // Returning early keeps the inline copy out of composition while full screen is shown.
        return
    }
    // The inline branch keeps the caller's modifier and paints a black background behind the
    // video.
    val semanticsModifier = modifier.background(Colors.systemBlack())
        .semantics(mergeDescendants = false) {
            if (testTag != null) this.testTag = testTag
        }

    VideoView(
        videoUrl = videoUrl,
        playerViewModel = viewModel,
        autoPlay = autoPlay,
        showLoopButton = showLoopButton,
        showMuteButton = showPlayButton,
        idPath = idPath,
        orientation = orientation,
        listener = listener,
        strings = strings,
        modifier = semanticsModifier
    )
}

@OptIn(UnstableApi::class)
@Composable
public fun VideoView(
    videoUrl: String,
    playerViewModel: PlayerViewModel,
    autoPlay: Boolean,
    showLoopButton: Boolean,
    showMuteButton: Boolean,
    idPath: String,
    orientation: Orientation,
    listener: VideoEventsListener?,
    strings: VideoAccessibilityStrings?,
    modifier: Modifier
) {
    // Takes the name of the enclosing JVM method through an anonymous object, simplifies it, and
    // falls back to an empty string. The test id then becomes, for example, "root/" followed by
    // that name, or just "root/".
    val methodName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val videoTestId = "$idPath/$methodName"
    val exoPlayer by playerViewModel.exoPlayerState.collectAsStateWithLifecycle()
    val playerState by playerViewModel.playerState.collectAsStateWithLifecycle()

    val videoConfiguration = PlayerManager.VideoConfiguration(
        autoPlay,
        showLoopButton,
        showMuteButton,
    )

    val context = LocalContext.current
    // Keyed on videoUrl, so a URL change builds a fresh player during composition; the pause and
    // resume effects also reassign it.
    var newPlayer by remember(videoUrl) {
        mutableStateOf<ExoPlayer?>(
            PlayerManager.buildPlayer(
                context,
                videoUrl,
                videoConfiguration
            )
        )
    }

    // Runs once per URL and hands the remembered player to the view model. If the owner is already
    // resumed on first composition, the ON_RESUME effect below also runs with the same player.
    LaunchedEffect(videoUrl) {
        newPlayer?.let { playerViewModel.initializePlayer(it, videoConfiguration, listener) }
    }
    // Clearing newPlayer after the release makes the next resume build a new player rather than
    // reuse the released one.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        playerViewModel.releasePlayer()
        newPlayer = null
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        val player = newPlayer
            ?: PlayerManager.buildPlayer(context, videoUrl, videoConfiguration).also { newPlayer = it }
        playerViewModel.initializePlayer(player, videoConfiguration, listener)
    }

    // Runs when this VideoView leaves composition, including the switch between inline and full
    // screen.
    DisposableEffect(Unit) {
        onDispose {
            playerViewModel.releasePlayer()
        }
    }

    Box(modifier = modifier.semantics(mergeDescendants = false) {
        // With no strings given, every description is null, and orEmpty turns the chosen one into
        // an empty state description.
        val localVideoAccessibilityStrings = strings ?: VideoAccessibilityStrings(null, null, null, null, null)
        // This when is an expression without else, so these three cases cover every PlayerState.
        stateDescription = when (playerState) {
            PlayerState.PLAYING -> localVideoAccessibilityStrings.videoStatePlaying
            PlayerState.PAUSED -> localVideoAccessibilityStrings.videoStatePaused
            PlayerState.LOADING -> localVideoAccessibilityStrings.videoStateLoading
        }.orEmpty()
        role = Role.Image
        contentDescription =
            "Video View. Shows the current playing or paused video. Doesnt include video controls"
    }, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    // The factory runs once per PlayerView; after that, update swaps in the view
                    // model's exoPlayer whenever it changes.
                    player = newPlayer
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                    // Media3's built-in controls are hidden; the only control is the toggle button
                    // below.
                    useController = false
                    // Read only when the view is created; a full-screen change recreates VideoView
                    // in the other branch, so each branch gets its own value.
                    resizeMode = getVideoAspectRatio(orientation, playerViewModel.isFullScreenState.value)
                    clipToOutline = true
                }
            },
            modifier = Modifier
                .wrapContentHeight()
                .clipToBounds()
                .testTag(videoTestId),
            update = {
                it.player = exoPlayer
            }
        )

        if (showMuteButton) {
            MediaToggleButton(
                idPath = idPath,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        horizontal = SpatialSystem.xxlarge.value.dp,
                        vertical = SpatialSystem.medium.value.dp,
                    ),
                playerState = playerState,
                buttonSize = RoundIconButtonSize.MEDIUM,
                strings = strings,
                onClick = mediaToggleOnClick(playerState, exoPlayer)
            )
        }
    }

}

// Resize mode of the player view: fit for landscape videos outside full screen, zoom otherwise
@OptIn(UnstableApi::class)
public fun getVideoAspectRatio(
    videoOrientation: Orientation,
    simplePlayer: Boolean
): Int =
    if (videoOrientation == Orientation.Landscape && !simplePlayer) {
        // The parameter receives the full-screen flag: a landscape video shown inline gives 0,
        // while portrait, or landscape in full screen, gives 4.
        0
    } else {
        4
    }

/**
 * isDisposed false means entering full screen and true means leaving it. System bars are changed
 * only on API 30 and up, and orientation only for landscape videos.
 */
public fun handleFullScreenEffects(
    isDisposed: Boolean,
    view: View,
    activity: Activity?,
    orientation: Orientation
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (isDisposed) {
            view.windowInsetsController?.also {
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
                it.show(WindowInsetsCompat.Type.systemBars())
            }
        } else {
            view.windowInsetsController?.also {
                // While hidden, a swipe from the edge shows the bars briefly without leaving this
                // mode.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    if (orientation == Orientation.Landscape) {
        if (isDisposed) {
            // Leaving always requests portrait rather than the orientation in effect before entry.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    }
}

/**
 * Returns a click handler for the current state, or null while LOADING, when there is nothing to
 * toggle.
 */
public fun mediaToggleOnClick(playerState: PlayerState, exoPlayer: ExoPlayer?): (() -> Unit)? = when (playerState) {
    PlayerState.PAUSED -> {
        {
            // A null player makes the click a no-op rather than an error.
            exoPlayer?.play()
        }
    }

    PlayerState.PLAYING -> {
        {
            exoPlayer?.pause()
        }
    }

    else -> {
      null
    }
}
