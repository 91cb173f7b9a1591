/*
 * Holds the suspended state of a CachingCacheStorage remove call. Its fields keep values across
 * suspension points, and resuming re-enters remove with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url
import io.ktor.util.collections.ConcurrentMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CacheRemoveContinuation(
    val storage: CachingCacheStorage, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var key: Any? = null
    var cache: ConcurrentMap<*, *>? = null
    var url: Url? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is stored, not its unwrapped value.
        this.result = result
        // Setting the sign bit of label marks this continuation as resumed, so the re-entered call
        // can tell it apart from a fresh call.
        label = label or Int.MIN_VALUE
        // Both ordinary arguments are null, so only this continuation carries state into the call.
        return (storage::remove as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
