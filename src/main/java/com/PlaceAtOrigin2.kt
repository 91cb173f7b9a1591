/*
 * Placement callback that places the captured Placeable at offset (0, 0) in the placement scope it
 * is given.
 */
package com

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class PlaceAtOrigin(@JvmField val placeable: Placeable) :
    Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
