/*
 * Wraps a MutableState and adds a coroutine context so the wrapper can act as the
 * ProduceStateScope. Reads, writes and destructuring all go to the wrapped state.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ProduceStateScopeImpl<T> (
    state: MutableState<T>,
    override val coroutineContext: CoroutineContext
) : ProduceStateScope<T>, MutableState<T> {

    private val state = state

    override var value: T
        get() = state.value

        set(value) {
            state.value = value
        }

    override operator fun component1() = state.component1()

    override operator fun component2() = state.component2()

    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            // The empty block never resumes, so only cancellation ends this wait; the finally
            // block then runs onDispose before the exception propagates.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
