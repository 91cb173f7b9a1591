package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.feature.video.PlayerManager.PlayerState
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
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
    // Width and height both come from buttonSize, so the button is always square. It is always
    // enabled and never selected.
    RoundIconButton(
        idPath = fullIdPath,
        modifier = modifier,
        contentColor = Colors.uiPaletteGreyscale800(),
        contentColorPressed = Colors.interactiveSecondaryPressed(),
        enabled = true,
        selected = false,
        buttonWidth = buttonSize,
        buttonHeight = buttonSize,
        onClick = onClick,
        contentDescription = contentDescription,
        // Tells screen readers to announce content change.
        liveRegion = LiveRegionMode.Polite,
        contentChangeAnimator = {
            PlayStateChangeAnimator(
                modifier = Modifier.matchParentSize(),
                playerState = playerState,
                idPath = "$fullIdPath/playStateAnimator"
            )
        }
    )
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
