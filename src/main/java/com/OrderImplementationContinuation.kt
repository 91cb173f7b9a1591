/*
 * Keeps the state of a suspended resolveConflict call on the order implementation so it can
 * resume. Three saved slots carry values across the suspension, and label tracks the step reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// kotlin.coroutines.Continuation<java.lang.Object>
class OrderImplementationContinuation(@JvmField val implementation: OrderImplementation, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Stores the resumed value, flags label with its sign bit, and re-enters resolveConflict with
     * two nulls and this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (implementation::resolveConflict as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
