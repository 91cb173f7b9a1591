/*
 * Holds the suspended state of CoGeocoderImpl.getAddressFromLocation. When resumed, it records the
 * outcome and re-enters that method with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.patloew.colocation.CoGeocoderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GeocodeAddressContinuation(
    private val geocoder: CoGeocoderImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // The call passes zero coordinates and null, and returns either the final value or the
        // suspension marker.
        return geocoder.getAddressFromLocation(0.0, 0.0, null, this)
    }
}
