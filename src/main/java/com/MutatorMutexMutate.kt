/*
 * Runs block on receiver while mutatorMutex.b stays locked, after registering the calling
 * coroutine's job with the given priority through tryMutateOrCancel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun <T, R> CoroutineScope.mutateWith(
    priority: MutatePriority,
    mutatorMutex: MutatorMutex,
    block: suspend T.() -> R,
    receiver: T
): R {
    // Throws NullPointerException if the coroutine context holds no Job.
    val currentJob = coroutineContext[Job]!!
    val newMutatorJob = MutatorJob(priority, currentJob)
    mutatorMutex.tryMutateOrCancel(newMutatorJob)
    val mutex = mutatorMutex.b
    mutex.lock()
    try {
        try {
            return receiver.block()
        } finally {
            // Clear the current mutator only if no other mutator has replaced it meanwhile
            mutatorMutex.a.compareAndSet(newMutatorJob, null)
        }
    } finally {
        // The inner finally runs first, so the compareAndSet happens while the lock is still held,
        // even when block throws.
        mutex.unlock()
    }
}
