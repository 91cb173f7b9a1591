/*
 * Runs action while holding mutex, locked on behalf of owner and released even if action throws.
 */
package com

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexLockContinuation2(
    private val mutex: Mutex,
    private val owner: Any?,
    private val action: () -> Unit
) {
    suspend fun invokeSuspend() = mutex.withLock(owner) {
        action.invoke()
    }
}
