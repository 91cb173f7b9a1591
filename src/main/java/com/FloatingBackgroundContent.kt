/*
 * A composable box that clips to the shape, fills the background colour and draws a border of the
 * theme stroke width in that same shape. When onClick is given, a full-size overlay box on top
 * carries the test tag and a button-role click with ripple, using the supplied interaction source
 * and enabled flag. Without onClick the box has no children, so neither the tag nor the click
 * exists.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import com.ralnotra.compose.ui.theme.Dimensions

@Composable
fun FloatingBackgroundContent(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    borderColor: Color,
    onClick: (() -> Unit)?,
    testTag: String,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
) {
    // Clipping comes before the background so the fill follows the shape, and the border is drawn
    // over it.
    Box(
        modifier = modifier
            .clip(shape = shape)
            .background(color = backgroundColor)
            .border(width = Dimensions.strokeWidth, color = borderColor, shape = shape),
        contentAlignment = Alignment.TopStart,
        content = {
            onClick?.run {
                // The overlay fills the outer box, so its whole area is the click target; with
                // enabled false it stays but ignores clicks.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(tag = testTag)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(),
                            enabled = enabled,
                            role = Role.Button,
                            onClick = onClick,
                        ),
                )
            }
        },
    )
}
