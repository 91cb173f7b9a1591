/*
 * Keeps the suspended state of getRestaurants on a C3RestaurantRepositoryImpl: the repository, one
 * spilled value, the latest result and the state label. invokeSuspend records the result and calls
 * the method again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import com.ralnotra.repository.restaurant.C3RestaurantRepositoryImpl
import com.ralnotra.repository.restaurant.models.C3RestaurantBundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetRestaurantsContinuation(
    val repository: C3RestaurantRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilled: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the top bit, so label 1 becomes 1 | 0x80000000 while the low bits still read
        // 1.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending call, which resumes from the state saved in this continuation
        val target: suspend () -> C3RestaurantBundle? = repository::getRestaurants
        // Casting the suspend reference to a plain one-argument function exposes its continuation
        // parameter, so this object can be passed straight in.
        return (target as (Continuation<Any?>) -> Any?)(this)
    }
}
