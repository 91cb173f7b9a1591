/*
 * Places the single child for a SkipToLookaheadSizeNode. Without scaleToBounds, the child goes at
 * the origin unscaled. Otherwise r is scaled toward the lookahead size using the content scale,
 * and the scaled size is aligned inside the lookahead size. The child is then placed at that
 * offset with a layer scaled from its top-left corner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.SkipToLookaheadSizeNode
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

class ScaleToBoundsPlacement(
    val node: SkipToLookaheadSizeNode,
    val placeable: Placeable,
    val lookaheadSize: IntSize,
    val scope: MeasureScope
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) = with(node) {
        val currentScaleToBounds = scaleToBounds
        if (currentScaleToBounds == null) {
            with(placementScope) {
                placeable.place(0, 0)
            }
        } else {
            // scaleFactor is used at the layer level, it bridges the gap between measured size and
            // lookahead size by scaling the content.
            val scaleFactor = if (r.width == 0 || r.height == 0) {
                // A zero width or height in r skips computeScaleFactor and keeps a 1:1 scale.
                ScaleFactor(1f, 1f)
            } else {
                currentScaleToBounds.contentScale.computeScaleFactor(
                    r.toSize(),
                    lookaheadSize.toSize()
                )
            }
            val alignment = currentScaleToBounds.alignment
            // Example: r is 100x50, the lookahead size is 200x200, with ContentScale.Fit and
            // Center alignment. The scale is 2 on both axes, the scaled size is 200x100 and the
            // offset is (0, 50).
            val scaledSize = IntSize(
                (scaleFactor.scaleX * r.width).roundToInt(),
                (scaleFactor.scaleY * r.height).roundToInt()
            )
            val placementOffset = alignment.align(
                scaledSize, lookaheadSize, scope.layoutDirection
            )
            with(placementScope) {
                placeable.placeWithLayer(
                    placementOffset.x,
                    placementOffset.y
                ) {
                    scaleX = scaleFactor.scaleX
                    scaleY = scaleFactor.scaleY
                    // Scaling from the top-left keeps the drawn content inside the scaledSize box
                    // that alignment positioned at placementOffset.
                    transformOrigin = TransformOrigin(0f, 0f)
                }
            }
        }
    }
}
