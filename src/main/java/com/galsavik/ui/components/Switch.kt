/*
 * Wraps the Material 3 switch with design-token colours, a test tag built from idPath and the
 * enclosing composable's name, and optional icons drawn inside the thumb. A ThumbIcon supplies one
 * icon and tint per checked state. defaultThumbIcon builds one from tokens inside composition
 * because its getter is composable. State is hoisted, so the caller owns checked and must update
 * it from onCheckedChange, as SwitchSample does.
 */
package com.galsavik.ui.components

import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.ralnotra.gmao.design_assets.Assets

import shared.tooling.McdOnePreview
import shared.utils.simplifyMethodName

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    idPath: String,
    checked: Boolean,
    icon: ThumbIcon? = defaultThumbIcon,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Anonymous object used only to read the name of the enclosing composable for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // The tag is idPath, a slash, then the simplified name; if the name can't be resolved it falls
    // back to empty, giving for example "switch_sample/".
    androidx.compose.material3.Switch(
        modifier = modifier.testTag("$idPath/${composableName.orEmpty()}"),
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = GalsaVikColors.Fill.Switch.inverse(),
            checkedTrackColor = GalsaVikColors.Fill.Switch.highEmphasis(),
            checkedIconColor = GalsaVikColors.Fill.Switch.highEmphasis(),
            checkedBorderColor = GalsaVikColors.Fill.Switch.highEmphasis(),
            uncheckedThumbColor = GalsaVikColors.Fill.Switch.mediumEmphasis(),
            uncheckedTrackColor = GalsaVikColors.Fill.Switch.lowEmphasis(),
            uncheckedIconColor = GalsaVikColors.Fill.Switch.mediumEmphasis(),
            uncheckedBorderColor = GalsaVikColors.Fill.Switch.mediumEmphasis()
        ),
        thumbContent = {
            icon?.let {
                // Chooses the icon by state; a null icon for one state leaves the thumb empty in
                // that state, and passing icon = null leaves it empty in both.
                if (checked) {
                    it.checkedIcon?.toIcon(tint = it.checkedColor)
                } else {
                    it.uncheckedIcon?.toIcon(tint = it.uncheckedColor)
                }
            }
        }
    )
}

@Composable
@McdOnePreview
fun SwitchSample() {
    // Local state that exists only so the preview toggles when clicked.
    var checked by remember { mutableStateOf(value = false) }

    Switch(
        idPath = "switch_sample",
        checked = checked,
        onCheckedChange = { checked = it }
    )
}


/**
 * The getter runs on every read, so each use builds a fresh ThumbIcon from the current token
 * colours.
 */
val defaultThumbIcon: ThumbIcon
    @Composable
    get() = ThumbIcon(
        checkedIcon = Assets.MonotoneIconsComponents.Checkmark,
        uncheckedIcon = Assets.MonotoneIconsComponents.Close,
        checkedColor = GalsaVikColors.Fill.Switch.highEmphasis(),
        uncheckedColor = GalsaVikColors.Fill.Switch.lowEmphasis(),
        )
