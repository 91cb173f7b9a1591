/*
 * A composable lambda that draws the measurer's debug bounds in the given box scope at the given
 * scale, reusing the change flags captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.Measurer

import kotlin.jvm.internal.Lambda

class DebugBoundsDrawer(
    @JvmField val measurer: Measurer,
    @JvmField val scope: BoxScope,
    @JvmField val scale: Float,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The composer passed in is used, and the p2 argument is not read.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Redraws with the caller's changed flags, forcing the recompose bit
        val changed = changedFlags or 1
        measurer.drawDebugBounds(scope, scale, p1, changed)
    }
}
