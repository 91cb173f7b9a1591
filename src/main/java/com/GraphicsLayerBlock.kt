/*
 * Copies optional alpha, scale and transform-origin states into a graphics layer whenever the
 * block runs. A null state means no change: alpha 1, scale 1 and a centered origin.
 */
package com

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.jvm.internal.Lambda

class GraphicsLayerBlock(
  val alphaState: State<Float>?,
  val scaleState: State<Float>?,
  val transformOriginState: State<TransformOrigin>?
) : Lambda<Unit>(1), (GraphicsLayerScope) -> Unit {
  override fun invoke(scope: GraphicsLayerScope) {
    scope.alpha = alphaState?.value ?: 1f
    // A single scale state drives both axes, so scaling stays uniform.
    scope.scaleX = scaleState?.value ?: 1f
    scope.scaleY = scaleState?.value ?: 1f
    scope.transformOrigin = transformOriginState?.value ?: TransformOrigin.Center
  }
}
