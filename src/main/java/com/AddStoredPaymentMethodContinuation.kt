/*
 * Keeps the state of a suspended addStoredPaymentMethod call on the repository so that call can
 * resume later. saved and result carry values across the suspension, and label records the step
 * the call had reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.dataprovider.mop.McMPaymentRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// kotlin.coroutines.Continuation<java.lang.Object>
class AddStoredPaymentMethodContinuation(@JvmField val repository: McMPaymentRepository, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField
    var saved: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Stores the delivered value and sets the sign bit of label so the callee can tell a
     * resumption from a fresh call. It then re-enters addStoredPaymentMethod with this object,
     * passing null in place of its argument.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (repository::addStoredPaymentMethod as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
