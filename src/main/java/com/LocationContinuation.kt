/*
 * Continuation frame for LocationHandlerImpl.getDeviceLocation. On resumption it stores the
 * result, sets the label's sign bit and calls getDeviceLocation again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.location.LocationHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocationContinuation(
    @JvmField val handler: LocationHandlerImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // The bound reference is cast to a one-argument function so that this frame can be passed
        // as the call's continuation.
        return (this.handler::getDeviceLocation as (Continuation<Any?>) -> Any?)(this)
    }
}
