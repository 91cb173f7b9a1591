package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A composable function that displays a horizontal space with a specified width.
 *
 * This is useful for adding horizontal padding or spacing between elements,
 * especially when dynamic or custom width is needed.
 *
 * @param width The desired width of the spacer.
 */
@Composable
internal fun HorizontalSpacer(width: Dp) {
    // Only the width is set, so the spacer adds no height in a Row or Column.
    Spacer(Modifier.width(width))
}
