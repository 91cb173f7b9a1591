/*
 * Draws a custom radio button: a circle whose fill and border animate between selected and
 * unselected colors, with a 12 dp dot that fades in when selected. The row is the toggle target,
 * with the radio-button role, and holds no state. The caller decides what a tap means and passes
 * the result back as selected.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkForegroundPrimary
import com.ralnotra.compose.ui.figmaexport.darkForegroundTertiary
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold700
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * The size parameter sets the outer circle, while the row's height floor stays xlarge.
 */
@Composable
fun McdRadioButton(
    idPath: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = SpatialSystem.xlarge.value.dp,
    checkedColor: Color = Colors.backgroundBrand(),
    uncheckedColor: Color = Colors.backgroundSecondary(),
    checkedBorderColor: Color = Colors.uiPaletteGold700(),
    uncheckedBorderColor: Color = Colors.darkForegroundTertiary(),
    onValueChange: (Boolean) -> Unit
) {
    // The enclosing method of a local object yields this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // orEmpty leaves the tag as idPath plus a trailing slash when the name is missing.
    val id = "$idPath/$composableName"

    // Both colors are read through delegated animated state, so a change of selected blends them
    // using the default animation.
    val innerColor by animateColorAsState(if (selected) checkedColor else uncheckedColor)
    val borderColor by animateColorAsState(if (selected) checkedBorderColor else uncheckedBorderColor)

    // toggleable reports the inverse of selected, so tapping an already selected button calls
    // onValueChange(false). Whether to act on that is up to the caller.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .heightIn(min = SpatialSystem.xlarge.value.dp)
            .padding(
                start = 0.dp,
                top = SpatialSystem.small.value.dp,
                end = 0.dp,
                bottom = SpatialSystem.small.value.dp,
            )
            .toggleable(
                value = selected,
                role = Role.RadioButton,
                onValueChange = onValueChange
            )
            .testTag(id)
    ) {
        // Circle with optional dot
        Box(
            modifier = Modifier
                .size(size)
                .background(innerColor, shape = CircleShape)
                .border(1.5.dp, borderColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Fully qualified to reach the top-level AnimatedVisibility instead of the RowScope
            // overload available inside the Row.
            androidx.compose.animation.AnimatedVisibility(
                visible = selected,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The dot is a fixed 12 dp whatever size the circle is.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(Colors.darkForegroundPrimary(), CircleShape)
                )
            }
        }
    }
}
