/*
 * Resumes a suspended withTimeoutOrNull call. invokeSuspend stores the incoming result, marks
 * label and calls withTimeoutOrNull again with this object as its continuation, passing 0L and a
 * null block instead of the first call's timeout and block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

// Continuation of `withTimeoutOrNull`, holding the state kept across its suspension points.
class TimeoutOrNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var timeoutRef: Ref.ObjectRef<*>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var block: Function2<*, *, *>? = null
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set to mark the re-entered call as a resumption rather than a fresh
        // start, while the lower bits keep the step number.
        label = label or Int.MIN_VALUE
        // Re-enters withTimeoutOrNull with this continuation as its completion.
        val reentry: suspend (Long, suspend CoroutineScope.() -> Any?) -> Any? = ::withTimeoutOrNull
        return (reentry as Function3<Long, Any?, Continuation<Any?>, Any?>).invoke(0L, null, this)
    }
}
