/*
 * Placement block whose kind selects the arrangement. Kind 0 places the single placeable, then
 * every list entry, at the origin, so later ones draw on top. Kind 1 puts two entries side by side
 * and centres the extra placeable horizontally on their seam. Any other kind stacks two entries
 * and centres it vertically on their seam.
 */
package com

import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.ui.layout.Placeable

internal class PlacementBlock2(
    val placeables: ArrayList<Placeable>,
    val placeable: Placeable,
    val kind: Int
) : Function1<Placeable.PlacementScope, Unit> {

    constructor(placeable: Placeable, placeables: ArrayList<Placeable>) : this(placeables, placeable, 0)

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                0 -> {
                    val backdropValue = BackdropScaffoldKt.a

                    placeable.placeRelative(0, 0)

                    for (child in placeables) {
                        child.placeRelative(0, 0)
                    }
                }
                1 -> {
                    // Kinds other than 0 need at least two entries in placeables, or indexing
                    // throws IndexOutOfBoundsException.
                    placeables[0].place(0, 0)
                    placeables[1].place(placeables[0].width, 0)
                    val anchor = placeables[0].width
                    val extra = placeable
                    // With a first width of 100 and an extra width of 24, x is 100 - 12 = 88, so
                    // it spans 88 to 112.
                    extra.place(anchor - extra.width / 2, 0)
                }
                else -> {
                    placeables[0].place(0, 0)
                    placeables[1].place(0, placeables[0].height)
                    val anchorHeight = placeables[0].height
                    val extra = placeable
                    extra.place(0, anchorHeight - extra.height / 2)
                }
            }
        }
    }
}
