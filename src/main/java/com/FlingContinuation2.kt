/*
 * Resume frame for ConditionalNestedScrollConnection.onPreFling that carries only the connection,
 * the last result and the label. Resuming stores the result, flags label and re-enters onPreFling
 * with a zero velocity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation2(
    val connection: ConditionalNestedScrollConnection,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    /**
     * label holds the step to continue from; invokeSuspend sets its sign bit before each re-entry.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Resumes the suspended fling with this continuation as its state
        val onPreFling = ConditionalNestedScrollConnection::onPreFling as
            (ConditionalNestedScrollConnection, Velocity, Continuation<Any?>) -> Any?
        return onPreFling(connection, Velocity.Zero, this)
    }
}
