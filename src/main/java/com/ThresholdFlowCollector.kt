/*
 * Forwards each emitted value downstream while counting emissions in a shared counter. Once the
 * count reaches the threshold, FlowCollectHelper.emitLast receives the value together with the
 * stored extra value.
 */
package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ThresholdFlowCollector(
    val counter: Ref.IntRef,
    private val threshold: Int,
    private val downstream: FlowCollector<Any?>,
    private val value: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The counter is bumped before the comparison, so with a threshold of 3 the third value
        // takes the emitLast branch.
        val i = counter.element + 1
        counter.element = i
        if (i >= threshold) {
            FlowCollectHelper.emitLast(downstream, value, this.value)
        } else {
            downstream.emit(value)
        }
    }
}
