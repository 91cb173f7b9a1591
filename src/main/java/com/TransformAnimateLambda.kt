/*
 * Runs as a suspend lambda over a TransformScope that animates a float from current.element to
 * target using animationSpec, with a TransformGestureAction built from current, the scope and
 * packedOffset as the per-frame block. create stores its first argument as scope on the new copy,
 * and invoke always runs that copy. Step 0 starts animateTo with this object as completion and
 * returns COROUTINE_SUSPENDED if it parks; step 1 only rethrows a failure, and both steps end by
 * returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class TransformAnimateLambda(
    @JvmField val current: Ref.FloatRef,
    @JvmField val target: Float,
    @JvmField val animationSpec: AnimationSpec<Float>,
    @JvmField val packedOffset: Long,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Receiver passed to invoke; step 0 casts it to TransformScope, so any other type throws
     * ClassCastException.
     */
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TransformAnimateLambda(current, target, animationSpec, packedOffset, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as TransformAnimateLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = this.scope as TransformScope
                val current = this.current
                // Copies the float held in current at this moment, so later writes to current do
                // not change where the animation starts.
                val state = AnimationState(current.element)
                // Offset(packedOffset) rebuilds the offset value from the Long it was packed into.
                val block = TransformGestureAction(current, scope, Offset(packedOffset), 0)
                // Set before the animation starts so that a later resume of this object enters
                // step 1.
                label = 1
                // Runs the animation with this lambda as completion, so it resumes at label 1.
                val animation: suspend () -> Any? = { state.animateTo(target, animationSpec, block = block) }
                if (animation.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
