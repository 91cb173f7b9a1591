/*
 * Holds the resumption state for RestaurantRepositoryImpl.fetchRestaurants. When resumed, it
 * stores the result and calls fetchRestaurants again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.restaurant.RestaurantRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of RestaurantRepositoryImpl.fetchRestaurants.
internal class RestaurantsFetchContinuation(private val restaurantRepository: RestaurantRepositoryImpl, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    /**
     * Holds the latest value or failure this continuation was resumed with.
     */
    public var result: Result<Any?> = Result.success(null)

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // The sign bit of label is set before re-entering fetchRestaurants with this object.
        label = label or Int.MIN_VALUE;
        // fetchRestaurants runs directly on the current thread, and its return value, which may be
        // the suspension marker, goes back to the resumer.
        return restaurantRepository::fetchRestaurants.startCoroutineUninterceptedOrReturn(this);
    }
}
