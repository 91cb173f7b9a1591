/*
 * Holds the suspended state of DeliveryImplementation.fetchGisSearchAddressList; on resumption it
 * stores the result, flags label and calls that function again with null and itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.delivery.DeliveryImplementation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GisSearchContinuation(
    @JvmField val delivery: DeliveryImplementation,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var saved0: Any? = null

    @JvmField
    var saved1: Any? = null

    @JvmField
    var saved2: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Keeps the low bits of the resume point and sets the top bit, so label 1 becomes
        // 0x80000001 (-2147483647).
        label = label or Int.MIN_VALUE
        // Re-enters the suspending function with this continuation so it resumes at the saved label.
        return (delivery::fetchGisSearchAddressList as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
