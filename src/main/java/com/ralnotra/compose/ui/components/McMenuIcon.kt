package com.ralnotra.compose.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import com.IconVariant
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundTertiary

/**
 * Multipurpose menu Icon
 * [isActive] - shows the filled version of the icon
 * [defaultTint] and [activeTint] - color of tint depending on version of icon
 * [source] - interaction source whose pressed state is treated as active
 * [modifier] - special modifier
 *
 * @param modifier Modifier to be applied
 * @param source interaction source to grab pressed state
 * @param icon name connected to icon file
 * @param isActive marker that defines behavior of Icon
 * @param activeTint color to use in case icons has no 'active' version
 * @param defaultTint regular icon color
 */
@Composable
fun McMenuIcon(
    modifier: Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: String,
    isActive: Boolean = false,
    activeTint: Color = Color.Unspecified,
    defaultTint: Color = Colors.foregroundTertiary()
) {
    // Pressing the icon counts the same as isActive, so it shows the filled variant while held.
    val isPressed = source.collectIsPressedAsState().value
    val resources = LocalContext.current.resources
    val packName = LocalContext.current.packageName

    // Looked up whatever the state, because the tint below depends on whether a filled drawable
    // exists. Example: icon "home" looks for "home_" + the FILLED variant string + "_32".
    val filledIconId = resources.getIdentifier(icon + "_${IconVariant.FILLED.string}" + "_32", "drawable", packName)
    val hasFilledIcon = filledIconId != 0

    val activeSuffix = if (isActive || isPressed) IconVariant.FILLED else IconVariant.DEFAULT
    var icId =
        resources.getIdentifier(icon + "_${activeSuffix.string}" + "_32", "drawable", packName)

    // getIdentifier returns 0 when no drawable has that name, so fall back to the bare icon name.
    if (icId == 0) {
        icId = resources.getIdentifier(icon, "drawable", packName)
    }
    // Last fallback is the shared placeholder.
    if (icId == 0) {
        icId = resources.getIdentifier(
            "ic_placeholder_default_32",
            "drawable",
            packName
        )
    }

    // If even the placeholder is missing, nothing is drawn.
    if (icId != 0) {
        Icon(
            painter = painterResource(icId),
            contentDescription = null,
            modifier = modifier.semantics(
                mergeDescendants = false,
            ) {
                this[SemanticsPropertyKey("NoMic")] = ""
            },
            tint = when {
                isActive || isPressed -> {

                    // A filled drawable keeps its own colors with no tint. Otherwise activeTint
                    // marks the active state, and it is also Unspecified unless a caller sets it.
                    if (hasFilledIcon) {
                        Color.Unspecified
                    } else {
                        activeTint
                    }

                }
                else -> defaultTint
            }
        )
    }
}
