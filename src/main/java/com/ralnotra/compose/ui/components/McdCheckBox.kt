/*
 * Draws a custom checkbox: a rounded square whose fill and border animate between checked and
 * unchecked colors, with a check mark that fades in and out. The whole row is the toggle target,
 * with the checkbox role. It keeps no state of its own, so the caller must feed the new value back
 * through checked for the box to change.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkForegroundTertiary
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold700
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun McdCheckBox(
    idPath: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    checkboxSize: Dp = SpatialSystem.xlarge.value.dp,
    checkedBackground: Color = Colors.backgroundBrand(),
    uncheckedBackground: Color = Colors.backgroundSecondary(),
    checkedBorder: Color = Colors.uiPaletteGold700(),
    uncheckedBorder: Color = Colors.darkForegroundTertiary(),
    onValueChange: (Boolean) -> Unit,
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    val testTag = "$idPath/${composableName ?: ""}"
    // animateColorAsState uses its default animation, so flipping checked blends the fill and
    // border rather than switching them at once.
    val animatedBackground = animateColorAsState(
        targetValue = if (checked) checkedBackground else uncheckedBackground,
    )
    val animatedBorder = animateColorAsState(
        targetValue = if (checked) checkedBorder else uncheckedBorder,
    )

    // The row is at least xlarge tall, with small padding above and below, so the touch target
    // extends past the box. toggleable calls onValueChange with the inverse of checked; for
    // example, tapping while checked passes false.
    Row(
        modifier = modifier
            .blockFocus(true)
            .heightIn(min = SpatialSystem.xlarge.value.dp)
            .padding(top = SpatialSystem.small.value.dp, bottom = SpatialSystem.small.value.dp)
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onValueChange,
            )
            .testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fill and border share the same small corner radius, and the border is 1.5 dp wide.
        Box(
            modifier = Modifier
                .size(checkboxSize)
                .background(animatedBackground.value, RoundedCornerShape(CornerRadius.s.value.dp))
                .border(1.5.dp, animatedBorder.value, RoundedCornerShape(CornerRadius.s.value.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Fully qualified so the call resolves to the top-level AnimatedVisibility rather than
            // the RowScope version of the enclosing Row.
            androidx.compose.animation.AnimatedVisibility(
                visible = checked,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The 14 dp check mark has no content description; the row's checkbox role and
                // toggle state describe it.
                Icon(
                    imageVector = Icons.Outlined.Check,
                    contentDescription = null,
                    tint = Colors.backgroundPrimary(),
                    modifier = Modifier.size(14.dp),
                )
            }
        }
    }
}
