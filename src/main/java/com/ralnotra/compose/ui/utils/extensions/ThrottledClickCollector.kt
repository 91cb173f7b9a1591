/*
 * Collector wrapper that emits a click only when more than thresholdMs has passed since the time
 * stored in the shared state.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottledClickCollector(
    private val collector: FlowCollector<() -> Unit>,
    private val thresholdMs: Long,
    private var state: MutableState<Long>
) : FlowCollector<() -> Unit> {
    override suspend fun emit(value: () -> Unit) {
        val currentMs = System.currentTimeMillis()
        // The check is strictly greater: with a threshold of 500 and a last emit at 1000, a click
        // at 1500 is dropped and one at 1501 passes.
        if (currentMs - state.value > thresholdMs) {
            collector.emit(value)
            // The time is stored only after an emit, so dropped clicks don't extend the window.
            state.value = currentMs
        }
    }
}
