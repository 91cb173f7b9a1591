/*
 * Holds the state of a suspended asC3LoginResponse call. Its fields keep saved locals, the last
 * result and the step label between resumptions, and invokeSuspend calls the converter again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.authentication.datasources.c3.converters.asC3LoginResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class C3LoginResponseContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var firstLocal: Any? = null
    @JvmField var secondLocal: Any? = null
    @JvmField var thirdLocal: Any? = null
    @JvmField var fourthLocal: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    @Throws(KmmException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label lets the converter treat the next call as a resumption
        // with this continuation rather than a fresh call.
        label = label or Int.MIN_VALUE
        // Re-enters the converter with this continuation carrying its state.
        @Suppress("UNCHECKED_CAST")
        return (HttpResponse::asC3LoginResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
