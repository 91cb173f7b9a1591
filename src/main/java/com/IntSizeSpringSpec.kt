/*
 * Supplies a size-animation spec that ignores both sizes and always returns a spring with
 * stiffness 400 and IntSize's visibility threshold.
 */
package com

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

object IntSizeSpringSpec : ((IntSize, IntSize) -> SpringSpec<IntSize>) {
    override fun invoke(initialSize: IntSize, targetSize: IntSize): SpringSpec<IntSize> {
        return spring(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold);
    }
}
