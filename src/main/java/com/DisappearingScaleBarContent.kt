/*
 * Draws a map scale bar that tracks the given camera position state, passing size and the three
 * colors unchanged to ScaleBar.
 */
package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.widgets.ScaleBar

/**
 * As an extension on AnimatedVisibilityScope it can only be called inside animated visibility
 * content; the receiver itself is not used.
 */
@Composable
public fun AnimatedVisibilityScope.DisappearingScaleBarContent(
  width: Dp,
  height: Dp,
  cameraPositionState: CameraPositionState,
  textColor: Color,
  lineColor: Color,
  shadowColor: Color,
) {
  ScaleBar(
    width = width,
    height = height,
    cameraPositionState = cameraPositionState,
    textColor = textColor,
    lineColor = lineColor,
    shadowColor = shadowColor,
  )
}
