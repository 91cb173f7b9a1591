/*
 * One no-argument action serving two uses, picked by the constructor. In kind 0, it gives a
 * DrawerState a new density and rebuilds its drag anchors from the value. In kind 1, it converts
 * the value into a distance using the camera's current map projection. Because each constructor
 * fixes both the kind and the type of state together, the casts in invoke match what was stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.DraggableAnchors
import androidx.compose.material.DrawerState
import androidx.compose.ui.unit.Density
import com.google.android.gms.maps.Projection
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.widgets.ScaleBarKt

class DrawerOrScaleBarAction : Function0<Any?> {
    /**
     * Set only by the constructors: 0 goes with a DrawerState and 1 goes with a
     * CameraPositionState.
     */
    @JvmField
    val kind: Int

    @JvmField
    val state: Any

    @JvmField
    val density: Density

    @JvmField
    val value: Float

    constructor(state: DrawerState, density: Density, value: Float) {
        kind = 0
        this.state = state
        this.density = density
        this.value = value
    }

    constructor(state: CameraPositionState, value: Float, density: Density) {
        kind = 1
        this.state = state
        this.value = value
        this.density = density
    }

    override fun invoke(): Any? {
        val state = this.state
        val density = this.density
        val value = this.value
        if ((kind == 0)) {
            (state as DrawerState).density = (density)
            (state as DrawerState).anchoredDraggableState.updateAnchors(
                DraggableAnchors(
                    ComposeConfigAction(value, 1)
                )
            )
            return Unit
        } else {
            val projection: Projection? = (state as CameraPositionState).projection
            // When the camera has no projection, the result is 0f and the distance calculation is
            // skipped.
            return if (projection != null) ScaleBarKt.calculateDistance_lG28NQ4(projection, value, density) else 0f
        }
    }
}
