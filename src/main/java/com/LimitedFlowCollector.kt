package com

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Skips the first [limit] values, then forwards every further value downstream.
class LimitedFlowCollector<T>(val counter: Ref.IntRef, val limit: Int, val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A limit of zero or less forwards every value. The count lives in the shared ref, so it
        // persists beyond this collector.
        if (counter.element < limit) {
            counter.element++
        } else {
            downstream.emit(value)
        }
    }

}
