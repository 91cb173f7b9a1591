/*
 * Holds the suspended state of building an HttpCacheEntry: a saved flag, the response being
 * cached, the latest result and a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.cache.HttpCacheEntry
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpCacheEntryContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    
    var savedFlag: Boolean = false
    var response: HttpResponse? = null
    
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Resumes by calling HttpCacheEntry again with this object as the continuation, after the
        // sign bit set just above has marked the call as a resumption.
        return HttpCacheEntry(false, null, this)
    }
}
