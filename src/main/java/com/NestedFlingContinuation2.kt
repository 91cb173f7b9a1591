/*
 * Continuation for the drawer connection's onPostFling. On resume it stores the result and sets
 * label's sign bit so the call continues from saved state, then calls onPostFling again with zero
 * velocities and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.material.`DrawerKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`
import androidx.compose.ui.unit.Velocity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NestedFlingContinuation2(
    val connection: `DrawerKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    var velocity: Long = 0L

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return connection.onPostFling(Velocity.Zero, Velocity.Zero, this)
    }
}
