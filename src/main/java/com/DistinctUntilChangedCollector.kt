/*
 * Drops an upstream value when its transformed key matches the last key that was passed on. The
 * NULL marker in lastValue means nothing has passed yet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

import kotlin.jvm.internal.Ref

class DistinctUntilChangedCollector(
    val owner: DistinctUntilChangedFlow,
    val lastValue: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * For example, with transform as string length and combiner as equality, "ab" then "cd" gives
     * 2 and 2, so "cd" is dropped.
     */
    override suspend fun emit(value: Any?) {
        val transformed = owner.transform.invoke(value)
        val prev = lastValue.element as Any?
        if (prev === NULL || !(owner.combiner.invoke(prev, transformed) as Boolean)) {
            // The transformed key is kept, but the original value is what goes downstream.
            lastValue.element = transformed
            downstream.emit(value)
        }
    }
}
