/*
 * Collects a flow by running a suspending predicate on each value and counting, in the caller's
 * shared counter, how many values it accepts.
 */
package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CountingFlowCollector(
    private val transformation: suspend (Any?) -> Boolean,
    val counter: Ref.IntRef
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (transformation(value)) {
            counter.element++
        }
    }
}
