/*
 * Holds the suspended state of CachingCacheStorage.find. The fields keep its working values across
 * suspension, and label records where it resumes. invokeSuspend stores the incoming result and
 * calls find again with null arguments, passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url
import io.ktor.util.collections.ConcurrentMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of CachingCacheStorage.find.
class CacheFindContinuation(
    @JvmField val storage: CachingCacheStorage,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var url: Url? = null

    @JvmField
    var map: Map<*, *>? = null

    @JvmField
    var store: ConcurrentMap<*, *>? = null

    @JvmField
    var cacheUrl: Url? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the highest bit of label and keeps the lower bits, which still hold the resume
        // point.
        label = label or Int.MIN_VALUE
        return (storage::find as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
