/*
 * Resumes getCurrentDaypart on the stored repository after a suspension. invokeSuspend saves the
 * delivered result and marks label, then calls the function again with two null arguments and this
 * continuation, which carries the function's progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [C3RestaurantMenuRepositoryImpl.getCurrentDaypart]. */
class CurrentDaypartContinuation(
    @JvmField val repository: C3RestaurantMenuRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while the low bits keep the state number, so state 2 becomes
        // Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its own state.
        return (C3RestaurantMenuRepositoryImpl::getCurrentDaypart as (C3RestaurantMenuRepositoryImpl, Any?, Any?, Continuation<Any?>) -> Any?)(
            repository, null, null, this
        )
    }
}
