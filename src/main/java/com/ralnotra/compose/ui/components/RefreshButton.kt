package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcRefreshDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.isSystemInDarkTheme
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold400
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale900
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize

/**
 * A component that displays the a refresh button
 *
 * @param isDisabled boolean to specify if button should be disabled and thus refresh should not be done
 * @param contentDescription The content description associated to the icon.
 * @param onRefresh callback for when refresh button is clicked
 * @param idPath automation id of refresh button
 * @param modifier modifier passed from parent component
 */
@Composable
fun RefreshButton(
    isDisabled: Boolean,
    contentDescription: String,
    onRefresh: () -> Unit,
    idPath: String,
    modifier: Modifier = Modifier,
) {
    RoundIconButtonSecondary(
        idPath = idPath,
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        true,
        onClick = if (isDisabled) {
            null
        } else {
            onRefresh
        },
        size = RoundIconButtonSize.LARGE,
        iconSize = RoundIconButtonSize.MEDIUM,
    ) {
        // The body uses the medium refresh type to match the MEDIUM icon size inside the LARGE
        // button.
        RefreshBody(type = RefreshType.Medium)
    }
}

/** The size of the refresh icon inside its button. */
enum class RefreshType { Small, Medium, Large }

// The refresh icon, filling the button's content box; gold on dark, greyscale on light.
@Composable
fun RefreshBody(type: RefreshType) {
    Icons.IcRefreshDefault32(
        modifier = Modifier.fillMaxSize(),
        tint = if (isSystemInDarkTheme(ColorModeSelection.AUTO)) Colors.uiPaletteGold400() else Colors.uiPaletteGreyscale900(),
    )
}
