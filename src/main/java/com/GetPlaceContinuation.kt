/*
 * Resumes `PlacesApi.getPlace` after a suspension. It unwraps the outcome into `savedArg3`, marks
 * the state and calls back with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.mds.address.PlacesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetPlaceContinuation(
    val placesApi: PlacesApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedArg0: Any? = null
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Unlike the other continuations, this one stores `result.value` rather than the `Result`
        // object; `savedArg0` to `savedArg2` are not written here.
        this.savedArg3 = result.value
        // Sets the sign bit and keeps the lower 31 bits of the state.
        this.savedState = this.savedState or Int.MIN_VALUE
        return (placesApi::getPlace as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
