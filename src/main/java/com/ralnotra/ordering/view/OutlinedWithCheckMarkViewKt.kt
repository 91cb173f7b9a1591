/*
 * Maps the system font scale to a minimum height in pixels: up to 1.0 uses the x6 grid dimension,
 * up to 1.5 the x8 one, and anything larger x12.
 */
@file:JvmName("OutlinedWithCheckMarkViewKt")

package com.ralnotra.ordering.view

import android.view.View
import com.ralnotra.ordering.R

fun View.applyScaledMinHeight(): Int {
    val fontScale = resources.configuration.fontScale

    val height = when {
        fontScale <= 1f  -> R.dimen.material_baseline_grid_x6
        fontScale <= 1.5f  -> R.dimen.material_baseline_grid_x8
        else  -> R.dimen.material_baseline_grid_x12
    }

    return resources.getDimensionPixelSize(height)
}
