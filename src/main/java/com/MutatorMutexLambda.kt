/*
 * Body of a MutatorMutex mutation. It registers a mutator for the current job at the given
 * priority through tryMutateOrCancel. It then runs the block while holding the mutex. Finally, it
 * clears its own mutator and releases the lock, even if the block throws.
 */
package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class MutatorMutexLambda(
    @JvmField val priority: MutatePriority,
    @JvmField val mutatorMutex: MutatorMutex,
    @JvmField val block: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws if the scope's context carries no Job.
        val currentJob: Job = scope.coroutineContext[Job]!!
        val mutator: Mutator = Mutator(priority, currentJob)
        mutatorMutex.tryMutateOrCancel(mutator)
        val mutex: Mutex = mutatorMutex.b
        mutex.lock()
        return try {
            block()
        } finally {
            try {
                // Clears the current mutator only while this one still holds it
                val atomicReference = mutatorMutex.a
                while (!atomicReference.compareAndSet(mutator, null) && atomicReference.get() === mutator) {
                }
            } finally {
                // The unlock sits in its own finally block, so the mutex is released even if
                // clearing the mutator throws.
                mutex.unlock()
            }
        }
    }
}
