/*
 * Continuation frame for the suspend call to autoSelectRestaurant: when resumed, it stores the
 * result and calls the same method again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration

class AutoSelectRestaurantContinuation2(
    @JvmField val integration: MopKmpIntegration,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this frame as being resumed; the lower bits keep the suspension
        // state.
        label = label or Integer.MIN_VALUE
        val target: suspend () -> Int? = integration::autoSelectRestaurant
        return (target as (Continuation<Any?>) -> Any?)(this)
    }
}
