/*
 * Resumption frame for LocationHandlerImpl.isLocationEnabled: it keeps the handler, the last
 * result and a state label, and each resume calls that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.lib.location.LocationHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LocationEnabledContinuation(
    @JvmField val locationHandler: LocationHandlerImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the frame as resumed while the low bits keep the state number.
        `label` = `label` or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its frame
        return (LocationHandlerImpl::isLocationEnabled as (LocationHandlerImpl, Continuation<*>) -> Any?)
            .invoke(locationHandler, this)
    }
}
