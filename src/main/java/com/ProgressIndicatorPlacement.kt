/*
 * Measures content with extra height, then reports a smaller height and shifts the content up.
 * This trims the padding from the top and bottom.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

fun Modifier.progressIndicatorPlacement(padding: Dp) = layout { measurable, constraints ->
    val progressBarBorder = padding.roundToPx()
    val doubleBorder = progressBarBorder * 2
    val placeable = measurable.measure(constraints.offset(0, doubleBorder))
    // With padding of 4 px, content measured at 48 high is reported as 40 and placed at y = -4.
    val height = placeable.height - doubleBorder
    layout(placeable.width, height) {
        placeable.place(0, -progressBarBorder)
    }
}
