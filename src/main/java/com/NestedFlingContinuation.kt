/*
 * Keeps the velocity of a suspended onPostFling call across its suspension and re-enters that call
 * once the awaited result arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.material3.`EnterAlwaysScrollBehavior$nestedScrollConnection$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the state of a suspended onPostFling call of the scroll connection.
class NestedFlingContinuation(
    val receiver: `EnterAlwaysScrollBehavior$nestedScrollConnection$1`,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var savedVelocity: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // With label's sign bit set, onPostFling is expected to restore savedVelocity and its step
        // from this object rather than use the 0L arguments.
        return receiver.`onPostFling-RZ2iAVY`(0L, 0L, this)
    }
}
