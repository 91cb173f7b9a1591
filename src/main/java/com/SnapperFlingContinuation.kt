/*
 * Holds resumption state for SnapperFlingBehavior's method b. Its fields keep the behaviour,
 * scroll scope, offset and velocity across suspensions. invokeSuspend stores the result value and
 * sets the sign bit of stateFlags, then calls b on the stored owner with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package com

import androidx.compose.foundation.gestures.ScrollScope
import dev.chrisbanes.snapper.SnapperFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapperFlingContinuation(
    private val owner: SnapperFlingBehavior,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var spilledBehavior: SnapperFlingBehavior? = null
    var scrollScope: ScrollScope? = null
    var offset: Int = 0
    var velocity: Float = 0.0f
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.b(null, 0, 0.0f, this)
    }
}
