/*
 * Holds the resumption state for OrderImplementation.processMidtransAction. Three untyped slots
 * keep values across the suspension. invokeSuspend stores the Result, marks the resume and calls
 * processMidtransAction again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import com.ralnotra.core.errors.GmalMopException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OrderOperationContinuation(
    val implementation: OrderImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var resultData: Any? = null
    var resultState: Int = 0

    @Throws(GmalMopException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultData = result
        // Flags the continuation as resumed before re-entering the suspend function
        resultState = resultState or Int.MIN_VALUE
        return (implementation::processMidtransAction as (Continuation<Any?>) -> Any?)(this)
    }
}
