/*
 * Converts any Number to Float and passes it to b together with the stored range and both refs,
 * returning b's result.
 */
package com

import androidx.compose.material.b
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class RangeSliderScaleFunction(private val range: ClosedFloatingPointRange<Float>, private val startRef: Ref.FloatRef, private val endRef: Ref.FloatRef) : Function1<Number, Float> {
    override fun invoke(value: Number): Float {
        return b(range, startRef, endRef, value.toFloat())
    }
}
