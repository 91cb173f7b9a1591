/*
 * Draw modifier body that paints a rectangle with the stored brush, position, size and style over
 * a composable's content.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

public class DrawRectLambda(
  brush: Brush,
  offset: Offset,
  size: Size,
  style: DrawStyle,
) : Function1<ContentDrawScope, Unit> {
  private val brush: Brush

  private val offset: Offset

  private val size: Size

  private val style: DrawStyle

  init {
    this.brush = brush
    this.offset = offset
    this.size = size
    this.style = style
  }

  public override operator fun invoke(scope: ContentDrawScope) {
    // Content is drawn first so the rectangle lands on top; swapping the two calls would put the
    // rectangle beneath the content.
    scope.drawContent()
    scope.drawRect(
      brush = brush,
      topLeft = offset,
      size = size,
      style = style,
    )
  }
}
