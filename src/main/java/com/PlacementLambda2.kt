/*
 * Places two measured children inside a layout's placement scope, with dispatchCase choosing
 * absolute or direction-aware coordinates. In case 0, first sits at (firstOffset, 0) and second at
 * (secondX, width). Any other case uses firstOffset as first's vertical position instead.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlacementLambda2(
    val first: Placeable, val firstOffset: Int,
    val second: Placeable,
    val secondX: Int,
    val width: Int, val dispatchCase: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        val scope = p as Placeable.PlacementScope
        when (dispatchCase) {
            0 -> {
                with(scope) {
                    first.place(firstOffset, 0)
                    second.place(secondX, width)
                }
            }
            else -> {
                with(scope) {
                    // placeRelative mirrors x in right-to-left layouts, so secondX counts from the
                    // right edge there; width is the y coordinate in both branches.
                    first.placeRelative(0, firstOffset)
                    second.placeRelative(secondX, width)
                }
            }
        }
    }
}
