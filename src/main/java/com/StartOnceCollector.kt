/*
 * Turns a stream of subscriber counts into a single START command. The shared flag flips on the
 * first positive count, and later counts, including drops to zero, emit nothing.
 */
package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/** Emits [SharingCommand.START] once, on the first positive value. */
class StartOnceCollector(
    private val started: Ref.BooleanRef,
    private val collector: FlowCollector<SharingCommand>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0 && !started.element) {
            started.element = true
            collector.emit(SharingCommand.START)
        }
    }
}
