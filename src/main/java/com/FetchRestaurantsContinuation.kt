/*
 * Resume frame for InitializationRestaurantStrategyImpl.fetchRestaurants. It keeps the strategy,
 * one saved value, the last result and the label, and each resume re-enters fetchRestaurants with
 * this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.initialization.strategies.InitializationRestaurantStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchRestaurantsContinuation(
    val strategy: InitializationRestaurantStrategyImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue: Any? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The cast exposes the continuation parameter, so the suspend member can be called
        // directly from this non-suspend method.
        val fetchRestaurants = InitializationRestaurantStrategyImpl::fetchRestaurants as
            (InitializationRestaurantStrategyImpl, Continuation<Any?>) -> Any?
        return fetchRestaurants(strategy, this)
    }
}
