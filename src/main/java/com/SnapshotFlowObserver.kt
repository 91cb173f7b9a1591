/*
 * Collects a snapshotFlow over the given reader inside the caller's scope. Each value goes to
 * ScopedFlowCollector together with block, the scope and the job ref, which all values share.
 */
package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

    class SnapshotFlowObserver(
        val snapshotFlow: () -> Any?,
        val block: suspend (Any?) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Holds the job launched for the latest emitted value.
            val job = Ref.ObjectRef<Job?>()
            androidx.compose.runtime.snapshotFlow(snapshotFlow).collect(ScopedFlowCollector(job, scope, block))
        }
    }
