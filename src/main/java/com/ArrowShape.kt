/*
 * Builds a Compose outline for a card with a triangular arrow centred on its top or bottom edge.
 * The rounded card body is shortened by the arrow height on the side the arrow points to, and the
 * triangle's base sits on that shortened edge, so the two join into one figure. All sizes come
 * from SpatialSystem tokens, converted from dp to pixels with the given density. The combined path
 * is returned as a generic outline, so anything drawn or clipped with this shape follows both
 * parts.
 */
package com

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.figmacomponents.ArrowDirection
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Shape that renders the card with an arrow pointing up or down.
 */
class ArrowShape(private val direction: ArrowDirection) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The arrow is as wide as the large token. Its height and the corner radius both use the
        // small token, so they always stay equal.
        val arrowWidthPx = with(density) { SpatialSystem.large.value.dp.toPx() }
        val arrowHeightPx = with(density) { SpatialSystem.small.value.dp.toPx() }
        val cornerPx = with(density) { SpatialSystem.small.value.dp.toPx() }

        val path = Path().apply {
            reset()
            // Main card body
            val cardTop = if (direction == ArrowDirection.UP) arrowHeightPx else 0f
            // Only the side the arrow points to loses arrowHeightPx. The other edge stays flush
            // with the full bounds.
            val cardBottom = if (direction == ArrowDirection.DOWN) size.height - arrowHeightPx else size.height
            addRoundRect(
                RoundRect(
                Rect(0f, cardTop, size.width, cardBottom),
                CornerRadius(cornerPx)
            ))

            // Arrow
            if (direction == ArrowDirection.UP) {
                // Worked example: with a width of 200 px and an arrow width of 24 px, the base
                // runs from x=88 to x=112 at y=arrowHeightPx, and the tip is at (100, 0).
                moveTo(size.width / 2 - arrowWidthPx / 2, arrowHeightPx)
                lineTo(size.width / 2, 0f)
                lineTo(size.width / 2 + arrowWidthPx / 2, arrowHeightPx)
            } else {
                // This branch covers every direction other than UP. The tip touches the bottom of
                // the bounds, and the base lies on the card body's lowered bottom edge.
                moveTo(size.width / 2 - arrowWidthPx / 2, size.height - arrowHeightPx)
                lineTo(size.width / 2, size.height)
                lineTo(size.width / 2 + arrowWidthPx / 2, size.height - arrowHeightPx)
            }
            // Closing the path joins the last base point back to the first one, which completes
            // the triangle as a closed figure next to the rounded rectangle.
            close()
        }

        return Outline.Generic(path)
    }
}
