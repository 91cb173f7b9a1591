/*
 * Holds resumption state for the suspending HttpResponse.asC3DealsResponse call: two saved values,
 * a step label and the last result are kept across each suspension, and invokeSuspend re-enters
 * that function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.repository.c3deals.converters.asC3DealsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class C3DealsResponseContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var savedValue1:Any? = null
    var savedValue2:Any? = null
    var labelState: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of the label so the re-entered function can tell a resumption from a
        // fresh call.
        labelState = labelState or Int.MIN_VALUE
        return (HttpResponse::asC3DealsResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

}
