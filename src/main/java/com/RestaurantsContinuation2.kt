/*
 * Resumable state for C3RestaurantDataSourceImpl.getRestaurants: invokeSuspend keeps the outcome
 * in result, sets the sign bit of label and re-enters getRestaurants on the captured repository.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of getRestaurants; its fields hold the locals kept across suspension
class RestaurantsContinuation2(
    private val repository: C3RestaurantDataSourceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var spill0: Any? = null
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var spill3: Any? = null
    @JvmField var spill4: Any? = null
    @JvmField var spill5: Any? = null
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Casting the bound reference to a plain two-argument function lets the call pass this
        // object directly as the continuation argument.
        return (repository::getRestaurants as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
