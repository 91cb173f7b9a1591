/*
 * Continuation for the suspending PaymentHostImpl.continueAdyenThreeDSFlow call. It keeps the
 * host, a saved value, the last result and a step label. On resume it records the result, sets the
 * label's sign bit and calls the flow again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.domain.PaymentHostImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdyenThreeDSContinuation(
    @JvmField val host: PaymentHostImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (host::continueAdyenThreeDSFlow as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
