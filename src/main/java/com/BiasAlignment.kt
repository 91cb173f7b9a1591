package com

import android.util.SizeF
import androidx.camera.viewfinder.core.impl.Alignment
import androidx.camera.viewfinder.core.impl.OffsetF

/** An [Alignment] that aligns children closer to one side than the other depending on a ratio. */
class BiasAlignment(
    /** -1 = start/left margins, 1 = end/right margins. See [horizontalBias] and [verticalBias]. */
    private val horizontalBias: Float,
    private val verticalBias: Float,
) : Alignment {
    override fun align(size: SizeF, space: SizeF, layoutDirection: Int): OffsetF {
        // Example: space width 100 and size 40 give centerX 30; bias -1 puts x at 0, bias 0 at 30,
        // bias 1 at 60.
        val centerX = (space.width - size.width) / 2f
        val centerY = (space.height - size.height) / 2f
        // A non-zero layout direction mirrors the horizontal bias.
        val resolvedHorizontalBias = if (layoutDirection != 0) horizontalBias * -1 else horizontalBias

        return OffsetF(
            centerX * (1 + resolvedHorizontalBias),
            centerY * (1 + verticalBias),
        )
    }

    /**
     * compareTo treats NaN as equal to NaN and 0.0 as unlike -0.0, matching Float.hashCode used
     * below.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is BiasAlignment &&
                horizontalBias.compareTo(other.horizontalBias) == 0 &&
                verticalBias.compareTo(other.verticalBias) == 0
        }

    override fun hashCode(): Int = 31 * horizontalBias.hashCode() + verticalBias.hashCode()

    override fun toString(): String =
        "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
}
