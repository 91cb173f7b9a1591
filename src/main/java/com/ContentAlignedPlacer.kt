/*
 * Places every non-null placeable inside a width-by-height box at the offset its content alignment
 * gives. For a centered 40x20 placeable in a 100x60 box, that offset is (30, 20).
 */
package com

import androidx.compose.animation.b
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class ContentAlignedPlacer(
    val placeables: Array<Placeable?>,
    val transitionScope: b,
    val width: Int,
    val height: Int) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val array: Array<Placeable?> = placeables
        val alignment = transitionScope
        for (placeable in array) {
            // Null entries are skipped. The layout direction is always Ltr, so start and end
            // alignments are never mirrored for right-to-left layouts.
            if (placeable != null) {
                val offset = alignment.a.contentAlignment.align(
                    IntSize(placeable.width, placeable.height),
                    IntSize(width, height),
                    LayoutDirection.Ltr
                )
                with(scope) {
                    placeable.place(offset.x, offset.y, 0.0f)
                }
            }
        }
    }
}
