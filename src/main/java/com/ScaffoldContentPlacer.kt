/*
 * Placement step of a scaffold layout that positions already measured top bar, body, bottom bar,
 * snackbar and floating action button placeables. All of them start at x 0 except the button,
 * which uses the left of fabPlacement. The body sits at the origin and the top bar at topOffset.
 * Bottom items are placed at layoutHeight minus a given height. Groups are placed in this order,
 * so later groups draw over earlier ones where they overlap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material.FabPlacement
import androidx.compose.ui.layout.Placeable

class ScaffoldContentPlacer(
    private val topBarPlaceables: ArrayList<Placeable>,
    private val bodyPlaceables: ArrayList<Placeable>,
    private val bottomBarPlaceables: ArrayList<Placeable>,
    private val snackbarPlaceables: ArrayList<Placeable>,
    private val fabPlaceables: ArrayList<Placeable>,
    private val topOffset: Int,
    private val layoutHeight: Int,
    private val bottomBarHeight: Int,
    private val snackbarHeight: Int?,
    private val fabPlacement: FabPlacement?,
    private val fabHeight: Int?
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (placeable in topBarPlaceables) {
            with(scope) { placeable.place(0, topOffset) }
        }

        for (placeable in bodyPlaceables) {
            with(scope) { placeable.place(0, 0) }
        }

        for (placeable in bottomBarPlaceables) {
            // With layoutHeight 800 and bottomBarHeight 56, the bar's top lands at y 744.
            with(scope) { placeable.place(0, layoutHeight - bottomBarHeight) }
        }

        for (placeable in snackbarPlaceables) {
            with(scope) {
                placeable.place(
                    0,
                    layoutHeight - (if (snackbarHeight != null) snackbarHeight else 0)
                )
            }
        }

        for (placeable in fabPlaceables) {
            // A null fabPlacement falls back to x 0.
            val left = if (fabPlacement != null) fabPlacement.left else 0
            with(scope) {
                placeable.place(
                    left,
                    layoutHeight - (if (fabHeight != null) fabHeight else 0)
                )
            }
        }
    }
}
