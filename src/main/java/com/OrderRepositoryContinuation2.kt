/*
 * Holds the suspended state of C3OrderRepositoryImpl.updateActiveOrder, keeping two active orders
 * and the label across suspensions; each resume records the outcome in result and calls
 * updateActiveOrder again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.order.C3OrderRepositoryImpl
import com.ralnotra.repository.order.models.C3ActiveOrder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OrderRepositoryContinuation2(
    val repository: C3OrderRepositoryImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var firstActiveOrder: C3ActiveOrder? = null
    var secondActiveOrder: C3ActiveOrder? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resume of the saved frame.
        label = label or Int.MIN_VALUE
        return (repository::updateActiveOrder as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
