/*
 * Three suspend bodies for a pull-to-refresh modifier node share one class, selected by kind. Kind
 * 0 snaps the indicator state to fully shown or hidden depending on whether the node is
 * refreshing. Kind 1 snaps it to the current drag fraction unless the state is animating. Kind 2
 * either calls the node's e method or animates to the threshold. invoke builds a fresh copy
 * through create and starts it. label records whether a body is waiting on a suspended call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// kotlin.coroutines.Continuation<java.lang.Object>
class PullToRefreshSuspendLambda(
    @JvmField val node: PullToRefreshModifierNode,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * 0 means the body has not run yet, and 1 or 2 means it is waiting on the call made at that
     * step.
     */
    @JvmField
    var label: Int = 0

    /**
     * Returns a new instance with the same node and kind, so every launch gets its own label
     * rather than sharing this one.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> return PullToRefreshSuspendLambda(node, completion as Continuation<Any?>, 0) as Continuation<Unit>
            1 -> return PullToRefreshSuspendLambda(node, completion as Continuation<Any?>, 1) as Continuation<Unit>
            else -> return PullToRefreshSuspendLambda(node, completion as Continuation<Any?>, 2) as Continuation<Unit>
        }
    }

    /**
     * The first argument is cast to CoroutineScope only for the type check; create ignores it.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        when (kind) {
            0 -> return (create(scope, continuation) as PullToRefreshSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> return (create(scope, continuation) as PullToRefreshSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as PullToRefreshSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * A body resumed with a failure rethrows it through getOrThrow. A label outside the values a
     * kind sets means resume came before invoke, which throws IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after snapTo finished; nothing remains to do except rethrow any
                    // failure.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val node = this.node
                    val state = node.state
                    // A refreshing node snaps to 1.0 and an idle one to 0.0.
                    val target = if (node.isRefreshing) 1.0f else 0.0f
                    // label is set before the call so that, if snapTo suspends, the resumption
                    // takes the branch above instead of snapping again.
                    this.label = 1
                    // Calls the suspend function directly with this continuation.
                    if ((PullToRefreshState::snapTo as (PullToRefreshState, Float, Continuation<Any?>) -> Any?)(state, target, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }

            1 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val node = this.node
                    // Skipped while the state is animating, so a drag update does not interrupt a
                    // running animation.
                    if (!node.state.isAnimating) {
                        val state = node.state
                        // The fraction is the vertical offset divided by node.g(); if g() returned
                        // 120, an offset of 60 would snap to 0.5.
                        val target = node.verticalOffset / node.g()
                        this.label = 1
                        if ((PullToRefreshState::snapTo as (PullToRefreshState, Float, Continuation<Any?>) -> Any?)(state, target, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                return Unit
            }

            else -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    // Kind 2 accepts both 1 and 2 because either of its two calls may be the one
                    // that suspended.
                    if (currentLabel != 1 && currentLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val node = this.node
                    // An idle node goes through node.e, and a refreshing node animates to the
                    // threshold. The label differs per path, though both resumptions finish the
                    // same way.
                    if (!node.isRefreshing) {
                        this.label = 1
                        if (node.e(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        this.label = 2
                        if ((PullToRefreshModifierNode::animateToThreshold as (PullToRefreshModifierNode, Continuation<Any?>) -> Any?)(node, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                return Unit
            }
        }
    }
}
