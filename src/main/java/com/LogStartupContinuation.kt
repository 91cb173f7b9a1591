/*
 * Keeps the state of a suspended ActivityRepositoryImpl.logStartup call across resumptions in
 * spilled, result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [ActivityRepositoryImpl.logStartup].
 */
class LogStartupContinuation(
    @JvmField val repository: ActivityRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var spilled: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Stores the outcome and sets the sign bit of label, then calls logStartup again with this
        // object as its continuation.
        label = label or Int.MIN_VALUE
        return (repository::logStartup as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
