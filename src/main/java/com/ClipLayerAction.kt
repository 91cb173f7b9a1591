/*
 * A graphics-layer block that turns clipping on only when not disabled and the condition returns
 * true.
 */
package com

import androidx.compose.ui.graphics.GraphicsLayerScope

public class ClipLayerAction(
  private val disabled: Boolean,
  private val condition: () -> Boolean
) : Function1<GraphicsLayerScope, Unit> {
  override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
    // When disabled is true, && short-circuits, so condition is never called.
    graphicsLayerScope.clip =
        if (!disabled && condition()) true else false
  }
}
