/*
 * Resumption object for RestaurantRepositoryImpl's getRestaurantById. When resumed, it records the
 * outcome, sets its resumed flag and re-enters getRestaurantById with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.restaurant.RestaurantRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The [Continuation] of [RestaurantRepositoryImpl]'s getRestaurantById suspend function.
 */
class GetRestaurantByIdContinuation(
    @JvmField val repository: RestaurantRepositoryImpl,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    @JvmField
    var restaurantId: String? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    // This needs to immediately delegate back into the getRestaurantById function.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, value or failure wrapper, for the re-entered call to read.
        this.result = result.value
        // Sets only the sign bit and keeps the low resume-point bits.
        stateBits = stateBits or Int.MIN_VALUE
        // Null is passed for the id, so any id the resumed call uses has to come from this object.
        return (RestaurantRepositoryImpl::getRestaurantById
            as (RestaurantRepositoryImpl, String?, Continuation<Any?>) -> Any?)
            .invoke(repository, null, this)
    }
}
