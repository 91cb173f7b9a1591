/*
 * Places measured children in a single run inside a placement scope, each one starting where the
 * previous child's height or width ended. The optional extra children all go to the position just
 * past the last child. For example, heights 10 and 20 put the children at y 0 and 10 and every
 * extra at 30.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlacementLambda4(private val placeables: ArrayList<Placeable>, private val extraPlaceables: List<Placeable>?, private val mode: Int): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Only 0 selects the vertical run; any other value, negatives included, lays the children
        // out horizontally.
        if (mode == 0) {
            // Stack vertically; extra placeables share the final offset
            var top: Int = 0
            for (placeable: Placeable in placeables) {
                with(scope) { placeable.placeRelative(0, top) }
                top += placeable.height
            }
            extraPlaceables?.let {
                for (placeable: Placeable in it) {
                    with(scope) { placeable.placeRelative(0, top) }
                }
            }
        } else {
            // Stack horizontally; extra placeables share the final offset
            var left: Int = 0
            for (placeable: Placeable in placeables) {
                // placeRelative mirrors x in right-to-left layouts, so there the run starts from
                // the right edge.
                with(scope) { placeable.placeRelative(left, 0) }
                left += placeable.width
            }
            extraPlaceables?.let {
                for (placeable: Placeable in it) {
                    with(scope) { placeable.placeRelative(left, 0) }
                }
            }
        }
    }
}
