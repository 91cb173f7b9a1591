/*
 * Resumes the conversion of an HttpResponse into a C3 delete-eligibility response: a resumption
 * stores the result, sets the top bit of resumeState and re-enters asC3DeleteEligibilityResponse
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3account.converters.asC3DeleteEligibilityResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteEligibilityContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var request: Any? = null
    var response: Any? = null
    var resumeValue: Any? = null
    var resumeState: Int = 0

    @Throws(KmmException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // Only the top bit changes: 2 becomes 0x80000002.
        resumeState = resumeState or Int.MIN_VALUE
        return (HttpResponse::asC3DeleteEligibilityResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
