@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.material.`BottomSheetScaffoldKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`
import androidx.compose.ui.unit.Velocity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state of the connection's onPostFling while it is suspended.
 */
class PostFlingContinuation(
    @JvmField val connection: `BottomSheetScaffoldKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * A Velocity packed into a Long, stored while the call is suspended.
     */
    @JvmField var savedVelocity: Long = 0L
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as being resumed, so onPostFling continues from the
        // saved label and does not allocate a new continuation.
        label = label or Int.MIN_VALUE
        // Re-enters onPostFling with this continuation; the zero velocities are placeholders
        // because the saved state is used when resuming.
        return (connection::onPostFling as (Velocity, Velocity, Continuation<Any?>) -> Any?)(
            Velocity.Zero,
            Velocity.Zero,
            this
        )
    }
}
