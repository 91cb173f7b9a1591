/*
 * Continuation frame for a suspended dispatchPostFling call on dispatcher: it keeps the outcome it
 * was resumed with and a label, and resuming it calls that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostFlingContinuation5(
    val dispatcher: NestedScrollDispatcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits of label, so label 1 becomes Int.MIN_VALUE or
        // 1, which is -2147483647.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation
        @Suppress("UNCHECKED_CAST")
        val dispatchPostFling = dispatcher::dispatchPostFling as (Velocity, Velocity, Continuation<Any?>) -> Any?
        return dispatchPostFling(Velocity.Zero, Velocity.Zero, this)
    }
}
