/*
 * Resumes a suspended save of an HttpClientCall by storing the resumed value, marking labelField
 * and calling save again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of a suspended HttpClientCall.save() call.
class SavedCallContinuation(
    c: Continuation<Any?>?
) : ContinuationImpl(c) {

    var result: Any? = null
    var labelField: Int = 0
    var caller: HttpClientCall? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit of labelField marks, for the re-entered save, that this continuation
        // is resuming rather than starting.
        labelField = labelField or Integer.MIN_VALUE
        return (HttpClientCall::save as (HttpClientCall?, Continuation<Any?>) -> Any?)(null, this)
    }
}
