/*
 * Holds the suspended state of a getDeviceLocation call: its label, a location reference and the
 * value it resumes with. On resume, invokeSuspend stores the result and calls getDeviceLocation
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.mobileapp.providers.LocationHandlerProviderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class LocationRequestContinuation(val provider: LocationHandlerProviderImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0
    var locationRef: Ref.ObjectRef<Any?>? = null
    var resumeValue: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeValue = result
        // OR-ing in Int.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return (provider::getDeviceLocation as (Continuation<Any?>) -> Any?)(this)
    }
}
