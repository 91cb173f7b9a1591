/*
 * Maps a measured size to constraints that fix exactly that width and height, shared as one
 * INSTANCE.
 */
package com

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class FixedSizeConstraintsLambda : Lambda<Constraints>(2), Function2<IntSize, Constraints, Constraints> {
    public override fun invoke(size: IntSize, constraints: Constraints): Constraints {
        // Incoming constraints are ignored: a 120x40 size yields width and height fixed at 120 and
        // 40.
        return Constraints.fixed(size.width, size.height)
    }

    public companion object {
        public val INSTANCE: FixedSizeConstraintsLambda = FixedSizeConstraintsLambda()
    }
}
