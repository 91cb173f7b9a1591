package com

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Collects the snapshot flow of [snapshotSource] with a collector that shares an
 * object holder, this scope and [action].
 */
suspend fun CoroutineScope.stateSnapshotCollector(
    snapshotSource: () -> Any?,
    action: (Any?, Any?) -> Any?,
) {
    // Created once per call and shared by every emission, so the collector can carry a value from
    // one emission to the next.
    val previousValue = Ref.ObjectRef<Any?>()
    snapshotFlow(snapshotSource)
        .collect(ReLaunchingCollector(previousValue, this, action))
}
