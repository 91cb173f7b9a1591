/*
 * A coroutine that is also its own Deferred. Awaiting it, directly or through select, goes through
 * the AbstractCoroutine internals, and the stored result is cast to T.
 */
package com

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1

/**
 * Coroutine whose result is exposed as a [Deferred].
 */
@OptIn(InternalForInheritanceCoroutinesApi::class, InternalCoroutinesApi::class)
internal open class DeferredCoroutine<T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<T>(parentContext, initParentJob, active), Deferred<T> {
    /**
     * awaitInternal suspends until completion and returns the stored value or rethrows the
     * failure, and the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    final override suspend fun await(): T = awaitInternal() as T
    @Suppress("UNCHECKED_CAST")
    final override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>
}
