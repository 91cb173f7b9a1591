/*
 * Keeps the state OrderingBaseFragmentLce.isNewRestaurantId needs across suspensions: a saved
 * object, a saved int, a step label and the last result. invokeSuspend stores the result and calls
 * isNewRestaurantId again with this continuation as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IsNewRestaurantIdContinuation(
    val orderingBaseFragmentLce: OrderingBaseFragmentLce,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue:Any? = null
    var savedIntValue: Int = 0
    var labelState: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption rather than a fresh start.
        labelState = labelState or Int.MIN_VALUE
        return (orderingBaseFragmentLce::isNewRestaurantId as (Continuation<Any?>) -> Any?)(this)
    }

}
