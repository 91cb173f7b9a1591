@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.SingleProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Suspended state of coordinator.lock; savedMutex and savedOwner keep the mutex and its owner
 * across suspension.
 */
class CoordinatorLockContinuation(
    @JvmField val coordinator: SingleProcessCoordinator,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedMutex: Mutex? = null
    @JvmField var savedOwner: Any? = null
    @JvmField var result: Any? = null
    @JvmField var stateFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed function expects the raw result object, not a boxed Result
        this.result = result.value
        // The sign bit marks a resumption, so lock continues from its saved state instead of
        // restarting.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Resumes the suspend function with this continuation holding its state
        val lockFunction: suspend (suspend () -> Any?) -> Any? = coordinator::lock
        // On resumption the first argument is not used; the state comes from this continuation.
        @Suppress("UNCHECKED_CAST")
        return (lockFunction as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
