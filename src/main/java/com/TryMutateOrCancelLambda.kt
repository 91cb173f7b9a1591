/*
 * Runs a block as a mutation on an InternalMutatorMutex. It wraps the caller's Job in a MutatorJob
 * that carries the given priority and passes it to tryMutateOrCancel. It then runs the block
 * inside withLock on the mutex's b, and afterwards clears the mutator it set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class TryMutateOrCancelLambda(
    private val priority: MutatePriority,
    private val mutatorMutex: InternalMutatorMutex,

    private val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // checkNotNull throws IllegalStateException when the scope's context has no Job, so this
        // must be invoked from a scope that has one.
        val currentJob = checkNotNull(scope.coroutineContext[Job])
        val mutatorJob = MutatorJob(priority, currentJob)


        mutatorMutex.tryMutateOrCancel(mutatorJob)

        return mutatorMutex.b.withLock {

             try {
                block()
            } finally {
                // Clear the current mutator only while it is still this one
                val reference = mutatorMutex.a
                // The loop retries only while the reference still holds this job. If another job
                // has already replaced it, the loop exits and leaves that job in place.
                while (!reference.compareAndSet(mutatorJob, null) && reference.get() === mutatorJob) {
                }
            }
        }
    }
}
