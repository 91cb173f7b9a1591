/*
 * Continuation frame for a suspending onPostFling call on a nested scroll connection. When
 * resumed, it stores the result, sets the sign bit of label, and calls onPostFling again with zero
 * consumed and available velocities, passing itself as the continuation. The value of that call is
 * returned.
 */
@file:Suppress("EXPOSED_SUPER_CLASS", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

// ContinuationImpl is internal to the standard library

package com

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NestedFlingContinuation3(
    private val connection: NestedScrollConnection,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var velocity = 0L

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // Resumes onPostFling with this continuation
        val onPostFling = this.connection::onPostFling as (Velocity, Velocity, Continuation<Any?>) -> Any?
        return onPostFling(Velocity.Zero, Velocity.Zero, this)
    }
}
