@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlinx.coroutines.flow.ThrowingCollector

suspend fun collectAndRethrow(collector: ThrowingCollector, collector1: suspend (ThrowingCollector, Throwable?) -> Unit, e: Throwable?) {
    try {
        collector1(collector, e)
    } catch (cause: Throwable) {
        // Keep the original failure attached unless it is the one being rethrown
        if (e != null && e !== cause) {
            cause.addSuppressed(e)
        }
        // Rethrows cause itself, so callers see the new failure, not e.
        throw cause
    }
}
