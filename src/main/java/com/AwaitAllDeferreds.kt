/*
 * Suspends the caller while a completion handler is registered on each of a fixed array of
 * deferreds. Each handler is a DeferredJobHandle built from this instance and the shared
 * continuation. A countdown field starts at the number of deferreds and is changed only through
 * the companion's atomic updater. After all handlers exist, a single DisposeHandlersOnCancel over
 * every handle is attached to each of them. It is disposed at once if the continuation has already
 * completed, and otherwise on cancellation.
 */
package com

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAllDeferreds(
    val deferreds: Array<Deferred<*>>
) {
    // Updated through notCompletedCountUpdater, which finds it by name.
    @Volatile private var `notCompletedCount$volatile` = deferreds.size

    suspend fun awaitAll(): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            val array = deferreds
            val handles = arrayOfNulls<DeferredJobHandle>(array.size)

            for (i in array.indices) {
                val jobAt = array[i]
                // start() launches a lazily started deferred, which would otherwise never
                // complete.
                jobAt.start()
                val handle = DeferredJobHandle(this, continuation).apply {
                    this.completionHandle = jobAt.invokeOnCompletion(handler = this)
                }
                handles[i] = handle
            }

            val disposer = DisposeHandlersOnCancel(handles)
            // The disposer is attached only after the loop above has filled every slot, so the !!
            // cannot fail and the disposer covers the whole array.
            for (i in handles.indices) {
                val handle = handles[i]!!
                DeferredJobHandle.disposerUpdater.set(handle, disposer)
            }

            // A handler may finish the continuation while the handlers are still being registered.
            // Then no cancellation will come, so the handlers are disposed right away.
            if (continuation.isCompleted) {
                disposer.disposeHandles()
            } else {
                continuation.invokeOnCancellation(disposer)
            }
        }
    }

    companion object {
        /**
         * The string must match the field's name exactly. If it does not, newUpdater throws when
         * the companion is initialized.
         */
        @JvmField
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAllDeferreds> =
            AtomicIntegerFieldUpdater.newUpdater(
                AwaitAllDeferreds::class.java,
                "notCompletedCount\$volatile"
            )
    }
}
