/*
 * Builds a cached draw callback for a text selection handle. Each time the cache is built, it
 * creates the handle image at half the drawing width and a tint filter from the packed color. It
 * then passes both, with the content callback and the visibility flag, to HandleContentDrawer for
 * drawing along with the content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class SelectionHandleDrawer(
  private val color: Long,
  private val contentSupplier: () -> Unit,
  private val showHandle: Boolean,
) : (CacheDrawScope) -> DrawResult {
  override fun invoke(scope: CacheDrawScope): DrawResult {
    val handleImage = scope.createHandleImage(scope.size.width / 2.0f)
    // The color is a packed Compose Color held as a Long, and toULong restores the unsigned value
    // that Color's constructor takes.
    val colorFilter = ColorFilter.tint(Color(color.toULong()))
    return scope.onDrawWithContent(
      HandleContentDrawer(
        contentSupplier,
        showHandle,
        handleImage,
        colorFilter,
        0,
      )
    )
  }
}
