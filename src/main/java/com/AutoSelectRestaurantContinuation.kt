/*
 * Holds the suspension state for integration.autoSelectRestaurant: invokeSuspend stores the
 * resumed result, flags the frame as resumed and calls the suspend function again with this object
 * as its continuation, so it continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import android.location.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration

class AutoSelectRestaurantContinuation(
    val integration: MopKmpIntegration,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    var location: Location? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result
        // Setting the sign bit tells the re-entered function that it is resuming an existing frame
        // rather than starting a new call.
        this.label = label or Int.MIN_VALUE
        val target: suspend (Location) -> Int? = integration::autoSelectRestaurant
        (target as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

}
