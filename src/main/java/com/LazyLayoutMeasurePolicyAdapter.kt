/*
 * Lets a plain two-argument function serve as a LazyLayoutMeasurePolicy. measure passes the
 * receiver scope and the constraints to that function and returns its MeasureResult unchanged.
 */
package com

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import kotlin.Function
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionAdapter

class LazyLayoutMeasurePolicyAdapter(
    @JvmField val function: Function2<LazyLayoutMeasureScope, Constraints, MeasureResult>
) : LazyLayoutMeasurePolicy, FunctionAdapter {

    override fun LazyLayoutMeasureScope.measure(
        constraints: Constraints
    ): MeasureResult = function.invoke(this, constraints)

    /**
     * Two adapters are equal when they wrap the same function, and hashCode is taken from that
     * function, so equal adapters hash alike. other must be both a policy and a FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LazyLayoutMeasurePolicy) return false
        if (other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = function.hashCode()
}
