@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutatorMutex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * A lambda object which runs at a predefined priority in the given mutex.
 */
class MutateWithPriorityLambda<T>(
    private val priority: MutatePriority,
    private val mutatorMutex: MutatorMutex,
    private val block: suspend () -> T,
) {
    suspend fun run(coroutineScope: CoroutineScope): T {
        // Throws NullPointerException if the scope's context has no Job.
        val job = coroutineScope.coroutineContext[Job]!!
        val myMutator = MutatorJobHolder(priority, job)
        mutatorMutex.tryMutateOrCancel(myMutator)
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // Clear the current mutator only if it is still this one
                val reference = mutatorMutex.a
                // The loop stops once the reference no longer holds myMutator. A newer mutator
                // installed in the meantime is left in place.
                while (!reference.compareAndSet(myMutator, null) && reference.get() === myMutator) {
                }
            }
        }
    }
}
