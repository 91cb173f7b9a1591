/*
 * Keeps the locals of a suspended findAll call on a CachingCacheStorage so the call can pick up
 * where it stopped. The url, map and current-url fields carry state across suspension points, and
 * label records the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url
import io.ktor.util.collections.ConcurrentMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [CachingCacheStorage.findAll], holding its state between suspensions. */
class FindAllContinuation(
    @JvmField val storage: CachingCacheStorage,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField var url: Url? = null
    @JvmField var concurrentMap: ConcurrentMap<*, *>? = null
    @JvmField var currentUrl: Url? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The re-entered findAll body reads the resumed value from this field.
        this.result = result.value
        // Marks the continuation as being resumed.
        label = label or Int.MIN_VALUE
        // The call passes a null url because the resumed body restores its state from this
        // object's fields, not from the argument.
        @Suppress("UNCHECKED_CAST")
        val findAll = storage::findAll as (Url?, Continuation<Any?>) -> Any?
        return findAll(null, this)
    }
}
