/*
 * Draws a themed Material 3 switch whose checked and unchecked colors come from the shared
 * palette. Its test tag joins the caller's idPath with a name taken from the enclosing method, and
 * its semantics are replaced with an empty set.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold700
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale600
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import shared.utils.simplifyMethodName

/**
 * The checked state is owned by the caller, so the switch only moves when the caller updates
 * checked in response to onCheckedChange.
 */
@Composable
fun McSwitch(
    idPath: String,
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Name of the enclosing composable, taken from an anonymous object declared inside it
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // For idPath "settings", the tag is "settings/" followed by composableName, and it ends with a
    // bare slash when that name is empty.
    val idWithComposableName = "$idPath/$composableName"

    // Checked shows a white thumb on a gold track and border, while unchecked shows a grey thumb
    // and border on a white track.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = Colors.uiPaletteGreyscaleWhite(),
        checkedTrackColor = Colors.uiPaletteGold700(),
        checkedBorderColor = Colors.uiPaletteGold700(),
        uncheckedThumbColor = Colors.uiPaletteGreyscale600(),
        uncheckedTrackColor = Colors.uiPaletteGreyscaleWhite(),
        uncheckedBorderColor = Colors.uiPaletteGreyscale600()
    )

    // The interactionSource passed in by the caller is handed on, so the caller can observe
    // presses on this switch.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .testTag(idWithComposableName)
            .clearAndSetSemantics {  },
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource
    )
}
