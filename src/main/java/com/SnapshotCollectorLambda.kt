package com

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the snapshot state read by [read] and hands each value to [onChange] within this scope.
 */
suspend fun CoroutineScope.collectSnapshotChanges(read: () -> Any?, onChange: Function2<Any?, Any?, Any?>) {
    // Holds the last value seen across emissions; it starts as null and is shared with the
    // collector.
    val previous = Ref.ObjectRef<Any?>()
    snapshotFlow(read).collect(SnapshotValueCollector(previous, this, onChange))
}
