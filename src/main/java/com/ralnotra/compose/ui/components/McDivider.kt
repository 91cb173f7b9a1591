/*
 * Draws a horizontal divider that uses the primary stroke color and the theme stroke width unless
 * the caller overrides them.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.strokePrimary

@Composable
fun McDivider(
    modifier: Modifier = Modifier,
    color: Color = Colors.strokePrimary(),
    thickness: Dp = Dimensions.strokeWidth,
) {
    // The height modifier takes the thickness as well, so the divider's box is exactly as tall as
    // its line.
    HorizontalDivider(
        modifier = modifier.height(thickness),
        thickness = thickness,
        color = color,
    )
}
