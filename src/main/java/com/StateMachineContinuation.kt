/*
 * Continuation frame for a suspended invokeInitTasks call on owner; impl is the caller's
 * continuation, resumed when this frame completes, and resuming this frame calls invokeInitTasks
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    val owner: InitTasksRunOnce,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var initTasksRef: InitTasksRunOnce? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added, so a label of 0 becomes Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation
        @Suppress("UNCHECKED_CAST")
        val invokeInitTasks = owner::invokeInitTasks as (Continuation<Any?>) -> Any?
        return invokeInitTasks(this)
    }
}
