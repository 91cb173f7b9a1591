/*
 * Draws `count` identical layers that each fill the given box and cast a shadow at the large
 * spatial-token elevation over a secondary-background rectangle. The layers stack at the same
 * spot, so each extra layer adds its shadow on top of the others. A `count` of zero or less leaves
 * only the empty outer box.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

@Composable
fun ShadowHack(modifier: Modifier, count: Int) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        (0 until count).forEach { _ ->
            Box(
                Modifier
                    .fillMaxSize()
                    .shadow(elevation = Dp(SpatialSystem.large.value))
                    .background(Colors.backgroundSecondary(), RectangleShape)
                    .clip(RectangleShape),
            )
        }
    }
}
