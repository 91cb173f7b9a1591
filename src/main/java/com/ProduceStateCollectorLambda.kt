/*
 * Suspending block that collects the flow into a ProduceStateCollector for the given produceState
 * scope. Mode 0 passes 2 to that collector, and any other mode passes 4.
 */
package com

import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ProduceStateCollectorLambda(
    @JvmField val flow: Flow<Any?>,
    @JvmField val scope: ProduceStateScope<Any?>,
    @JvmField val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> flow.collect(ProduceStateCollector(scope, 2))
            else -> flow.collect(ProduceStateCollector(scope, 4))
        }
    }
}
