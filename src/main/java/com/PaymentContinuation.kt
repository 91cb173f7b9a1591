/*
 * Holds the suspended state of RalvoLixHelper.startPayment. On resumption it stores the result,
 * flags label and calls startPayment again with five null arguments and itself as continuation.
 * Its eight saved slots and result are public fields that this class never reads, so their meaning
 * is fixed only by the code that fills them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.payment.domain.RalvoLixHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentContinuation(
    @JvmField val helper: RalvoLixHelper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var saved0: Any? = null

    @JvmField
    var saved1: Any? = null

    @JvmField
    var saved2: Any? = null

    @JvmField
    var saved3: Any? = null

    @JvmField
    var saved4: Any? = null

    @JvmField
    var saved5: Any? = null

    @JvmField
    var saved6: Any? = null

    @JvmField
    var saved7: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Keeps the low bits of the resume point and sets the top bit, so label 3 becomes
        // 0x80000003 (-2147483645).
        label = label or Int.MIN_VALUE
        // Re-enters the suspending function with this continuation so it resumes at the saved label.
        return (helper::startPayment as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
            null, null, null, null, null, this
        )
    }
}
