@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.plugins.auth.providers.AuthTokenHolder
import kotlinx.coroutines.sync.withLock

/**
 * Under the holder's lock, runs [action] and stores its result when [newValue] still equals the
 * held value or when [force] is set, then returns the value held afterwards.
 */
internal class AuthTokenLockedUpdate(
    private val holder: AuthTokenHolder<Any?>,
    private val newValue: Any?,
    private val force: Boolean,
    private val action: suspend () -> Any?
) {
    suspend fun update(): Any? {
        val mutex = holder.c
        mutex.withLock {
            // The check runs inside the lock, so concurrent callers holding the same stale value
            // run action once; later callers skip it.
            if (newValue == holder.value || force) {
                holder.value = action()
            }
            // Returned while still locked, so the caller sees the value as of its own update.
            return holder.value
        }
    }
}
