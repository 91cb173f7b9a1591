/*
 * Draws one edge of a Material shape as a straight line with an outward triangle (negative y) at
 * the end, at the start or at the centre, chosen by alignment. The path runs from 0 to length
 * along the edge, and interpolation scales the triangle's height.
 */
package com.ralnotra.ordering.view

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

@StabilityInferred(parameters = 0)
class GravityTriangleEdgeTreatment(
    private val size: Float,
    private val alignment: TriangleGravity
) : EdgeTreatment() {

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        // Interpolation 0 flattens the triangle and 1 gives its full height. For example, with
        // size 12 and interpolation 1, RIGHT draws to (length-18, 0), then up to (length, -12),
        // then back to (length, 0).
        val sizeOffset = size * interpolation
        when (alignment) {
            TriangleGravity.RIGHT -> {
                shapePath.lineTo(length - 3F / 2F * sizeOffset, 0F)
                shapePath.lineTo(length, -sizeOffset)
                shapePath.lineTo(length, 0F)
            }
            TriangleGravity.LEFT -> {
                shapePath.lineTo(0F, -sizeOffset)
                shapePath.lineTo(3F / 2F * sizeOffset, 0F)
                shapePath.lineTo(length, 0F)
            }
            else -> {
                val innerRight = center - sizeOffset
                shapePath.lineTo(innerRight, 0F)
                shapePath.lineTo(center, -sizeOffset)
                shapePath.lineTo(center + sizeOffset, 0F)
                shapePath.lineTo(length, 0F)
            }
        }
    }
}
