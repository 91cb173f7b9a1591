/*
 * Keeps nine untyped slots, a Boolean, the last result and a label for createReservation on one
 * DealsOffersDataSourceImpl instance. invokeSuspend stores the result, sets the label's sign bit
 * and calls createReservation on that same instance with null, false, null and null, so the real
 * arguments must be restored from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.deals.datasources.DealsOffersDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of DealsOffersDataSourceImpl.createReservation.
class DealsReservationContinuation(
    @JvmField val `this$0`: DealsOffersDataSourceImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var `L$5`: Any? = null
    @JvmField var `L$6`: Any? = null
    @JvmField var `L$7`: Any? = null
    @JvmField var `L$8`: Any? = null
    @JvmField var `Z$0`: Boolean = false
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Casting the bound reference to a function over Any? lets these literal values be passed
        // whatever createReservation's declared parameter types are.
        return (`this$0`::createReservation as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, false, null, null, this)
    }
}
