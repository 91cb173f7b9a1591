/*
 * Keeps the state of a suspended getDaypartBundle call so it can be resumed. invokeSuspend records
 * the result, flags the label and calls getDaypartBundle again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for C3RestaurantMenuRepositoryImpl.getDaypartBundle.
class DaypartBundleContinuation(
    @JvmField val repository: C3RestaurantMenuRepositoryImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var capturedValue: Any? = null
    @JvmField var capturedString: String? = null
    @JvmField var result: Any? = null
    /**
     * Negative after any resumption, because invokeSuspend sets its sign bit.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the call as a resumption
        label = label or Int.MIN_VALUE
        // The function reference is cast so it can be called with two null arguments and this
        // continuation.
        return (repository::getDaypartBundle as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
