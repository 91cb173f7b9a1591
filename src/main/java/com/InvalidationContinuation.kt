@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.concurrent.CloseBarrier
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of tracker.a; savedTracker and savedBarrier keep the tracker and close barrier
 * across suspension.
 */
class InvalidationContinuation(
    @JvmField val tracker: TriggerBasedInvalidationTracker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedTracker: TriggerBasedInvalidationTracker? = null
    @JvmField var result: Any? = null
    @JvmField var savedBarrier: CloseBarrier? = null
    @JvmField var stateFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed function expects the raw result object, not a boxed Result
        this.result = result.value
        // The sign bit marks a resumption, so the function continues from its saved state instead
        // of restarting.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Resumes the suspend function with this continuation holding its state
        val trackerFunction: suspend () -> Any? = tracker::a
        @Suppress("UNCHECKED_CAST")
        return (trackerFunction as (Continuation<Any?>) -> Any?)(this)
    }
}
