@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.patloew.colocation.CoGeocoderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the result and state label of a suspended getAddressFromLocation call, and re-enters that
 * function with itself on resume.
 */
class AddressFromLocationContinuation(val geocoder: CoGeocoderImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        // The sign bit marks a resumption, so the suspend function restores its saved state
        this.label = this.label or Int.MIN_VALUE
        // The null arguments are not used on resume, because the call restores its state from this
        // continuation.
        return geocoder.getAddressFromLocation(null, null, this)
    }
}
