/*
 * Places the already measured parts of a scaffold. The top bar and body go at the origin, and the
 * snackbar is centred in the inset-adjusted width. The bottom bar sits flush with the bottom edge,
 * and the floating action button is placed only when a placement exists. All positions come from
 * sizes and offsets passed to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPlacement
import androidx.compose.material3.ScaffoldKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope

class ScaffoldContentPlacer2(
    private val topBarPlaceable: Placeable,
    private val bodyPlaceable: Placeable,
    private val snackbarPlaceable: Placeable,
    private val layoutWidth: Int,
    private val contentWindowInsets: WindowInsets,
    private val measureScope: SubcomposeMeasureScope,
    private val layoutHeight: Int,
    private val snackbarHeight: Int,
    private val bottomBarPlaceable: Placeable,
    private val fabPlacement: FabPlacement?,
    private val fabPlaceable: Placeable,
    private val fabHeight: Int?
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {
            val scaffoldMeasurePolicy = ScaffoldKt.a
            topBarPlaceable.place(0, 0)
            bodyPlaceable.place(0, 0)
            // Adding the left inset and subtracting the right one shifts the centre by half their
            // difference. For example, width 400, snackbar 200, left 20 and right 0 give (400 -
            // 200 + 20 - 0) / 2 = 110.
            val snackbarXPos =
                (layoutWidth - snackbarPlaceable.width + contentWindowInsets.getLeft(
                    measureScope,
                    measureScope.layoutDirection
                ) - contentWindowInsets.getRight(measureScope, measureScope.layoutDirection)) / 2
            // The snackbar's top edge sits snackbarHeight above the layout's bottom edge.
            snackbarPlaceable.place(snackbarXPos, layoutHeight - snackbarHeight)
            bottomBarPlaceable.place(0, layoutHeight - bottomBarPlaceable.height)
            // fabHeight must be non-null whenever fabPlacement is, or the !! throws
            // NullPointerException.
            fabPlacement?.let { placement ->
                fabPlaceable.place(
                    x = placement.left,
                    y = layoutHeight - fabHeight!!
                )
            }
        }
    }
}
