/*
 * Holds the suspended state of a callSuperWith call, and its saved values and label persist
 * between suspensions. Each resume stores the result and calls callSuperWith again with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CallSuperWithContinuation(
    val callable: OriginalCallable,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue1: Any? = null
    var savedValue2: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return callable.callSuperWith(null, null, this)
    }
}
