/*
 * Holds the suspended state of asClosestRestaurantResult, which converts an HttpResponse into a
 * closest-restaurant result. It keeps three saved slots, the latest result and a label. On resume
 * it stores the result, flags the label and calls the converter again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.deals.datasources.converters.asClosestRestaurantResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DealsClosestRestaurantContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    
    var result: Any? = null
    var label: Int = 0

    @Throws(KmmException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores result.value, the payload or failure held inside Result, not the Result wrapper
        // itself.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (HttpResponse::asClosestRestaurantResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
