@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.mds.address.PlacesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [PlacesApi.getResultsFromGisGeolocation].
 */
class GisGeolocationContinuation(
    val api: PlacesApi,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    /**
     * savedLocal keeps a value of the suspend function across suspension. result holds the value
     * it resumed with.
     */
    var savedLocal: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        // Passing this continuation makes the function continue from label, not start over.
        return (api::getResultsFromGisGeolocation as (Continuation<Any?>) -> Any?)(this)
    }
}
