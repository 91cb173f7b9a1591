/*
 * Holds resumption state for a suspend call to awaitConstraintsNotMet. invokeSuspend stores the
 * resumed Result and sets the sign bit of stateFlags, then calls that function again with null
 * arguments and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.workers.awaitConstraintsNotMet
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitConstraintsContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var stateFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return (WorkConstraintsTracker::awaitConstraintsNotMet as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
