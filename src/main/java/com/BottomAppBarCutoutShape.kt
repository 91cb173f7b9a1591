/*
 * Builds a bar outline with a notch cut into its top edge around the button given by fabPlacement.
 * createOutline sizes cutoutShape to the button plus a margin on each side, centres it on the top
 * edge at y = 0, and, when the shape is CircleShape, adds a closed patch that widens the notch's
 * mouth. It then returns the bar's rectangle minus that combined path. equals and hashCode both
 * use the two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FabPlacement
import androidx.compose.material.calculateRoundedEdgeIntercept
import androidx.compose.material.e
import androidx.compose.material.f
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

class BottomAppBarCutoutShape(private val cutoutShape: Shape, private val fabPlacement: FabPlacement) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val bottomAppBarRect = Path().apply { addRect(Rect(0f, 0f, size.width, size.height)) }
        val cutoutCircle = Path()
        // The density-converted e, in pixels, is the margin added on every side of the button's
        // box.
        val offset = with(density) { e.toPx() }
        val fabSizeWithMargins = Size(fabPlacement.width + (2 * offset), fabPlacement.height + (2 * offset))
        val fabLeftWithMargins = fabPlacement.left - offset
        val fabRightWithMargins = fabLeftWithMargins + fabSizeWithMargins.width
        val fabRadiusWithMargins = fabSizeWithMargins.height / 2f
        cutoutCircle.addOutline(cutoutShape.createOutline(fabSizeWithMargins, layoutDirection, density))
        // Shifting up by the radius centres the shape on y = 0, so only its lower half bites into
        // the bar; a 56 px button with a 4 px margin gives a 64 px box spanning y = -32 to 32.
        cutoutCircle.translate(Offset(fabLeftWithMargins, -fabRadiusWithMargins))

        // A circular cutout gets rounded edges where it meets the top of the bar.
        if (cutoutShape == CircleShape) {
            val noCutoutOffset = 0f
            val cutoutEdge =
                with(density) {
                    (f.toPx())
                }
            val verticalCutoutOffset =
                -sqrt(fabRadiusWithMargins * fabRadiusWithMargins - noCutoutOffset * noCutoutOffset)
            // Since noCutoutOffset is 0, verticalCutoutOffset is minus the radius and this sum is
            // 0, so the patch's inner x values are exactly fabLeftWithMargins and
            // fabRightWithMargins.
            val arcHorizontalCutoutOffset = fabRadiusWithMargins + verticalCutoutOffset
            val arcHorizontalWithOffset = fabLeftWithMargins + arcHorizontalCutoutOffset
            val firstArcX = fabRightWithMargins - arcHorizontalCutoutOffset
            val arcLocalBounds = calculateRoundedEdgeIntercept(verticalCutoutOffset - 1f, noCutoutOffset, fabRadiusWithMargins)
            val arcCornerWidth = arcLocalBounds.component1()
            val arcVerticalBaseline = arcLocalBounds.component2()
            val arcCornerPathWidth = arcCornerWidth + fabRadiusWithMargins
            val arcCornerPathHeight = arcVerticalBaseline - noCutoutOffset
            cutoutCircle.moveTo(arcHorizontalWithOffset - cutoutEdge, y = 0f)
            // The patch starts cutoutEdge outside the notch on y = 0 and curves down to the
            // intercept point, with its control point one pixel inside the notch edge; it then
            // runs straight across to the mirrored point and curves back up the same way.
            cutoutCircle.quadraticTo(arcHorizontalWithOffset - 1f, y1 = 0f, x2 = fabLeftWithMargins + arcCornerPathWidth, arcCornerPathHeight)
            cutoutCircle.lineTo(x = fabRightWithMargins - arcCornerPathWidth, arcCornerPathHeight)
            cutoutCircle.quadraticTo(firstArcX + 1f, y1 = 0f, x2 = firstArcX + cutoutEdge, y2 = 0f)
            cutoutCircle.close()
        }

        // The path is both receiver and second operand, so it is replaced by the rectangle minus
        // the cutout, and any part of the cutout above y = 0 lies outside the rectangle and drops
        // out.
        cutoutCircle.op(bottomAppBarRect, cutoutCircle, PathOperation.Difference)
        return Outline.Generic(cutoutCircle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomAppBarCutoutShape) return false

        if (cutoutShape != other.cutoutShape) return false
        if (fabPlacement != other.fabPlacement) return false

        return true
    }

    override fun hashCode(): Int {
        return cutoutShape.hashCode() * 31 + fabPlacement.hashCode()
    }

    override fun toString(): String {
        return "BottomAppBarCutoutShape(cutoutShape=$cutoutShape, fabPlacement=$fabPlacement)"
    }
}
