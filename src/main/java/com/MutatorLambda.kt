/*
 * Runs block on argument while holding the InternalMutatorMutex lock. It first registers a
 * MutatorJob that carries the caller's priority and its Job. tryMutateOrCancel is called before
 * the lock is taken. When the block finishes, the finally step clears the current-mutator slot
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.material.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

suspend fun <T, R> CoroutineScope.mutateWith(priority: MutatePriority, mutatorMutexField: InternalMutatorMutex, block: suspend T.() -> R, argument: T): R
{
    // Requires a Job in the coroutine context; without one the !! throws NullPointerException.
    val currentJob = coroutineContext[Job]!!
    val newJob = MutatorJob(priority, currentJob)
    mutatorMutexField.tryMutateOrCancel(newJob)
    return mutatorMutexField.mutex.withLock {

        try
            {
                argument.block()
            }
        finally
        {
            // Clear the current mutator only if it is still this one.
            while (!mutatorMutexField.currentMutator.compareAndSet(newJob, null) && mutatorMutexField.currentMutator.get() === newJob)
            {
            }
        }
    }
}
