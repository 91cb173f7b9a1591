/*
 * Forwards values to a wrapped collector: mode 0 passes each value on once the caller is known to
 * be active, and any other mode treats the value as a Flow and re-emits its elements.
 */
package com

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlowEmitter2(
    val collector: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Throws if the current job is cancelled, so nothing is emitted after
                // cancellation.
                currentCoroutineContext().ensureActive()
                collector.emit(value)
            }
            else -> collect(value as Flow<Any?>)
        }
    }

    suspend fun collect(flow: Flow<Any?>) {
        collector.emitAll(flow)
    }
}
