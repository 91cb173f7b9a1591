package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.feature.video.PlayerManager.PlayerState
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcPauseFilled
import com.ralnotra.compose.ui.figmaexport.IcPlayFilled
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * A toggle button to be used on media content, whose content follows [playerState].
 *
 * @param playerState If [PlayerState.PLAYING] the content description is the "pause" string,
 * else if [PlayerState.PAUSED] it is the "play" string, else there is no content description.
 */
@Composable
fun MediaToggleButton(
    idPath: String,
    modifier: Modifier = Modifier,
    playerState: PlayerState,
    buttonSize: RoundIconButtonSize,
    onClick: (() -> Unit)?,
    strings: VideoAccessibilityStrings?
) {
    // The anonymous object's enclosing method is this composable, so its simplified name becomes
    // the next id segment without hard-coding it. If the lookup yields null, the segment is empty
    // and the path ends in "/".
    val composableName = object {}::class.java.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val fullIdPath = "$idPath/$composableName"
    val hasStrings = strings != null
    // The description is present only when strings are given and the state is PAUSED or PLAYING.
    // Any other state, or null strings, leaves the button with no description.
    val contentDescription = if (hasStrings) {
        when (playerState) {
            PlayerState.PAUSED -> strings?.videoPlay
            PlayerState.PLAYING -> strings?.videoPause
            else -> null
        }
    }
    else null
    // The button is always square in buttonSize. Its content follows the player: PAUSED shows the
    // play icon, PLAYING the pause icon, any other state a loader as tall as the touch area.
    RoundIconButton(
        idPath = fullIdPath,
        modifier = modifier,
        size = buttonSize,
        onClick = onClick,
        // Tells screen readers to announce content change.
        liveRegion = LiveRegionMode.Polite,
    ) {
        when (playerState) {
            PlayerState.PAUSED -> Icons.IcPlayFilled(contentDescription, tint = Colors.uiPaletteGreyscaleWhite())
            PlayerState.PLAYING -> Icons.IcPauseFilled(contentDescription, tint = Colors.uiPaletteGreyscaleWhite())
            else -> LottieSpinningLoaderView(
                "$fullIdPath/playStateAnimator",
                Modifier.height(SpatialSystem.touchAreaMinimum.value.dp).align(Alignment.Center),
                isInverted = true
            )
        }
    }
}

@Composable
@McdPreview
fun previewMediaToggleButton() {
    // The preview's own name serves as the root idPath for the buttons below.
    val composableName = object {}::class.java.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    Column(
        modifier = Modifier.padding(5.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The previews pass null strings, so none of them has a content description.
        MediaToggleButton(
            idPath = composableName,
            modifier = Modifier,
            playerState = PlayerState.PLAYING,
            buttonSize = RoundIconButtonSize.MEDIUM,
            onClick = null,
            strings = null
        )
        MediaToggleButton(
            idPath = composableName,
            modifier = Modifier,
            playerState = PlayerState.PAUSED,
            buttonSize = RoundIconButtonSize.MEDIUM,
            onClick = null,
            strings = null
        )
        // LOADING takes the else branch, so this button would have no description even with
        // strings.
        MediaToggleButton(
            idPath = composableName,
            modifier = Modifier,
            playerState = PlayerState.LOADING,
            buttonSize = RoundIconButtonSize.MEDIUM,
            onClick = null,
            strings = null
        )
    }
}
