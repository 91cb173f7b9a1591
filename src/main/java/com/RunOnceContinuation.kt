/*
 * Continuation frame for a suspended runIfNeeded call on runOnce, with slots for a RunOnce
 * reference and a Mutex that last across suspensions; resuming it calls runIfNeeded again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.datastore.core.RunOnce
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RunOnceContinuation(
    val runOnce: RunOnce,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var runOnceRef: RunOnce? = null
    var mutex: Mutex? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // label keeps its low bits and gains the sign bit, so 2 becomes Int.MIN_VALUE or 2, which
        // is -2147483646.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation
        @Suppress("UNCHECKED_CAST")
        val runIfNeeded = runOnce::runIfNeeded as (Continuation<Any?>) -> Any?
        return runIfNeeded(this)
    }
}
