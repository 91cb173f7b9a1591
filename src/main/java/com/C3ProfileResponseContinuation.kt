/*
 * Holds the suspended state of a call to asC3ProfileResponse: two spilled values, the last result
 * and a resume label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3account.converters.asC3ProfileResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class C3ProfileResponseContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var firstSpilled: Any? = null
    var secondSpilled: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * Stores the resumed result and sets the sign bit of label to mark a resumption, then
     * re-enters asC3ProfileResponse with this continuation.
     */
    @Throws(KmmException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (HttpResponse::asC3ProfileResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
