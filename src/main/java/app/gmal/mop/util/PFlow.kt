/*
 * Thin Flow wrapper that passes collection straight through to the wrapped flow.
 */
package app.gmal.mop.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PFlow<out T>(
    private val flow: Flow<T>
) : Flow<T> {

    /**
     * No operators or context changes are added; the collector receives exactly what the wrapped
     * flow emits.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }

}

fun <T> Flow<T>.asPFlow(): com.ralnotra.core.utils.PFlow<T> = com.ralnotra.core.utils.PFlow(this)
