package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ScopedSuspendLambda(
    private val mode: Int,
    private val block: suspend CoroutineScope.() -> Any?,
) {
    // Mode 0 runs the block directly; any other mode first checks that the scope is still active.
    private suspend fun scopedSuspend(scope: CoroutineScope): Any? = when (mode) {
        0 -> block(scope)
        else -> {
            // ensureActive throws CancellationException when the scope's job is already cancelled,
            // so the block is never started then.
            scope.ensureActive()
            block.invoke(scope)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope): Any? = scopedSuspend(scope)
}
