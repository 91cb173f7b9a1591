/*
 * Resumes yieldMenuGroupItems after a suspension. invokeSuspend saves the delivered result and
 * marks label, then calls the function again with null for its receiver and argument and this
 * continuation last. The fields keep the sequence scope, the iterator, the counter and other
 * values between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.restaurantcatalog.repository.yieldMenuGroupItems
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [yieldMenuGroupItems]. */
class RestaurantCatalogSequenceContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var scope: SequenceScope<*>? = null
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var thirdSpill: Any? = null
    @JvmField var fourthSpill: Any? = null
    @JvmField var counter: Int = 0
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The low bits keep the state number under the sign bit, so state 3 becomes Int.MIN_VALUE
        // + 3.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its own state.
        return (SequenceScope<RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item>::yieldMenuGroupItems as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
