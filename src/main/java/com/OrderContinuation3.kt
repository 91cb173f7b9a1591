/*
 * Resumes OrderImplementation.processAdyenAction after it has suspended, acting as that call's
 * saved continuation. The savedArg and savedImplementation fields hold state across the
 * suspension. invokeSuspend records the result, marks label and calls processAdyenAction again
 * with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation

import com.ralnotra.core.errors.GmalMopException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OrderContinuation3(
    val implementation: OrderImplementation,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedArg0: Any? = null
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null
    var savedArg6: Any? = null
    var savedImplementation: OrderImplementation? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    @Throws(GmalMopException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so the low bits still hold the step
        // number. For example, label 3 becomes Int.MIN_VALUE + 3.
        label = label or Int.MIN_VALUE
        return (implementation::processAdyenAction as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
