/*
 * Flow transform body that forwards click lambdas from upstream to this collector, dropping those
 * arriving within thresholdMs of the last forwarded one.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<() -> Unit>.throttleClickTransform(
    upstream: Flow<() -> Unit>,
    thresholdMs: Long,
    state: MutableState<Long>
) {
    // The last emit time lives in the shared state, so throttling persists across collections.
    upstream.collect(ThrottledClickCollector(this, thresholdMs, state))
}
