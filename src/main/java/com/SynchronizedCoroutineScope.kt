@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.core.CoroutineMutex
import androidx.camera.camera2.pipe.core.lockAndSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

internal class SynchronizedCoroutineScope<T>(
    private val mutex: CoroutineMutex
) {
    // Builds a block that runs [block] in a child scope while holding the mutex and returns its result
    operator fun invoke(block: suspend CoroutineScope.() -> T): suspend CoroutineScope.() -> T = {
        ensureActive()
        val lock = mutex.mutex
        lock.lockAndSuspend()
        try {
            // coroutineScope returns only after every child launched by block finishes, so those
            // children also run under the lock.
            coroutineScope(block)
        } finally {
            // Unlocking in finally releases the mutex even when block throws or is cancelled.
            lock.unlock()
        }
    }

    // Like invoke, but the built block drops the result of [block]
    fun discardingResult(block: suspend CoroutineScope.() -> T): suspend CoroutineScope.() -> Unit = {
        ensureActive()
        val lock = mutex.mutex
        lock.lockAndSuspend()
        try {
            coroutineScope(block)
        } finally {
            lock.unlock()
        }
    }
}
