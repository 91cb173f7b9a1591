/*
 * Chooses between two values by the screen orientation read from LocalConfiguration.
 * resolveDynamicOrientation applies this to a DynamicOrientation token and a Dp.
 */
package com.galsavik.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.dp

@Composable
fun <T> dynamicOrientationValue(portrait: T, landscape: T): T {
    // Only ORIENTATION_LANDSCAPE selects the landscape value; portrait, square and undefined
    // orientations all fall back to portrait.
    return if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        landscape
    } else {
        portrait
    }
}

/** The landscape token's dp in landscape, [portrait] otherwise. */
@Composable
fun resolveDynamicOrientation(landscape: DynamicOrientation, portrait: Dp): Dp =
    dynamicOrientationValue(portrait, landscape.dp)
