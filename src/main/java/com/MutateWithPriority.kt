/*
 * Runs a block as a prioritised mutation. It first makes a MutatorJob for the caller's Job and
 * hands it to tryMutateOrCancel. It then runs the block while holding the mutex. Last, it clears
 * that mutation from the current-mutator slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class MutateWithPriority(
    private val priority: MutatePriority,
    private val mutatorMutex: InternalMutatorMutex,
    private val block: suspend (Any?) -> Any?,
    private val argument: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The !! makes a Job in the scope's context a precondition; without one this throws before
        // anything is registered.
        val job = scope.coroutineContext[Job]!!
        val mutation = MutatorJob(priority, job)

        mutatorMutex.tryMutateOrCancel(mutation)

        // In the finally loop, compareAndSet is retried until it either clears this mutation or
        // finds another mutator in the slot.
        return mutatorMutex.mutex.withLock {
            try {
                block(argument)
            } finally {
                // Clear the current mutator unless another one has already replaced it
                do {} while (
                    !mutatorMutex.currentMutator.compareAndSet(mutation, null) &&
                    mutatorMutex.currentMutator.get() === mutation
                )
            }
        }
    }
}
