/*
 * Continuation frame for a suspended DealsRepositoryImpl.hasExpiringPoints call. On resume it
 * stores the result, flags the label and calls hasExpiringPoints again with itself as the only
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HasExpiringPointsContinuation(@JvmField val repository: DealsRepositoryImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the re-entered function that this frame is being resumed rather than
        // passed by a new caller.
        label = label or Int.MIN_VALUE
        return (repository::hasExpiringPoints as (Continuation<Any?>) -> Any?)(this)
    }
}
