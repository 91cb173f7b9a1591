/*
 * Compose Shape whose outline is the union of two other shapes. The second shape is moved by a
 * matrix read from mutable state on each outline request. Each call turns both outlines into
 * paths, transforms the second path and unions the two into a generic outline. The three paths are
 * fields reused from call to call.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class CombinedOutlineShape(
    private val matrixState: MutableState<Matrix>,
    private val firstShape: Shape,
    private val secondShape: Shape
): Shape {

    private val firstPath = Path()

    private val resultPath = Path()

    private val secondPath = Path()

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The paths are reused, so they are reset first. Without this, geometry from earlier sizes
        // would pile up in them.
        firstPath.reset()
        resultPath.reset()
        secondPath.reset()

        val firstShapeOutline = firstShape.createOutline(size, layoutDirection, density)
        val secondShapeOutline = secondShape.createOutline(size, layoutDirection, density)

        // Each outline kind, whether generic, rounded or rectangle, is copied into a path so that
        // both sides can be combined with a path operation.
        when (firstShapeOutline) {
            is Outline.Generic -> {
                firstPath.addPath(firstShapeOutline.path)
            }
            is Outline.Rounded -> {
                firstPath.addRoundRect(firstShapeOutline.roundRect)
            }
            is Outline.Rectangle -> {
                firstPath.addRect(firstShapeOutline.rect)
            }
        }

        when (secondShapeOutline) {
            is Outline.Generic -> {
                secondPath.addPath(secondShapeOutline.path)
            }
            is Outline.Rounded -> {
                secondPath.addRoundRect(secondShapeOutline.roundRect)
            }
            is Outline.Rectangle -> {
                secondPath.addRect(secondShapeOutline.rect)
            }
        }

        // Only the second path is transformed. The matrix is read here at outline time, so a new
        // matrix takes effect on the next createOutline call.
        secondPath.transform(matrixState.value)

        resultPath.op(firstPath, secondPath, PathOperation.Union)

        // The returned outline wraps the resultPath field itself, so it reflects whichever call
        // ran last.
        return Outline.Generic(resultPath)
    }

}
