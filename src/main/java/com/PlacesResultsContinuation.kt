/*
 * Keeps a suspended places lookup's intermediate values and progress so that it can continue
 * later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.mds.address.PlacesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of PlacesApi.getResultsFromGeolocation; resuming re-enters that function.
class PlacesResultsContinuation(
    val placesApi: PlacesApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillHole: Any? = null
    
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks this call as a resumption, so the re-entered function
        // continues from the stored label instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return (placesApi::getResultsFromGeolocation as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
