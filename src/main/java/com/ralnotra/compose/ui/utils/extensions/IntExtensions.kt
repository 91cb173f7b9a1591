/*
 * Compose helpers that convert dp to pixels with the current density, and convert an Int to sp
 * divided by the font scale.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun Dp.dpToPx(): Float {
    val density = LocalDensity.current
    return density.run { toPx() }
}

@ReadOnlyComposable
@Composable
fun Int.scaledSp(): TextUnit {
    // E.g. 16 at font scale 1.5 gives about 10.67.sp, which the font scale brings back to 16.
    return (this / LocalDensity.current.fontScale).sp
}
