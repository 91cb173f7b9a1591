/*
 * Places one Placeable at the origin inside a Compose placement scope, choosing the placement call
 * by caseIndex. place ignores layout direction, placeRelative mirrors x in right-to-left layouts,
 * and placeWithLayer also gives the child a graphics layer.
 */
package com

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PlacementBlock(
    private val placeable: Placeable,
    private val caseIndex: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Indices outside 0..28, negatives included, fall to place. In a right-to-left parent
            // 100 wide with a child 40 wide, place(0, 0) puts the child at x = 0, while
            // placeRelative(0, 0) puts it at x = 60.
            when (caseIndex) {
                0 -> placeable.place(0, 0)
                1 -> placeable.placeRelative(0, 0)
                2 -> placeable.place(0, 0)
                3 -> placeable.placeRelative(0, 0)
                4 -> placeable.place(0, 0)
                5 -> placeable.place(0, 0)
                6 -> placeable.placeRelative(0, 0)
                7 -> placeable.placeRelative(0, 0)
                8 -> placeable.placeRelative(0, 0)
                9 -> placeable.placeRelative(0, 0)
                10 -> placeable.place(0, 0)
                11 -> placeable.placeRelative(0, 0)
                12 -> placeable.placeRelative(0, 0)
                13 -> placeable.placeRelative(0, 0)
                14 -> placeable.placeRelative(0, 0)
                // IntOffset.Zero gives the same position as (0, 0).
                15 -> placeable.placeRelative(IntOffset.Zero)
                16 -> placeable.place(0, 0)
                17 -> placeable.placeRelative(0, 0)
                18 -> placeable.placeWithLayer(0, 0)
                19 -> placeable.placeRelative(0, 0)
                20 -> placeable.place(0, 0)
                21 -> placeable.place(0, 0)
                22 -> placeable.placeRelative(0, 0)
                23 -> placeable.place(0, 0)
                24 -> placeable.place(0, 0)
                25 -> placeable.place(0, 0)
                26 -> placeable.place(0, 0)
                27 -> placeable.placeRelative(0, 0)
                28 -> placeable.placeRelative(0, 0)
                else -> placeable.place(0, 0)
            }
        }
    }
}
