/*
 * A one-step suspend lambda over five captured transition values: create copies them into a fresh
 * instance bound to a completion, and invokeSuspend hands the value returned by c to
 * coroutineScope, which completes only after every child launched in it has finished.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.c
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.coroutineScope

// Runs the seek of a transition inside its own coroutine scope.
class TransitionSeekLambda(
    val startValue: Any?,
    val endValue: Any?,
    val transitionState: SeekableTransitionState<*>,
    val transition: Transition<*>,
    val fraction: Float,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    /**
     * 0 means not started and 1 means waiting on coroutineScope; any other value fails in
     * invokeSuspend.
     */
    var label: Int = 0

    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        return TransitionSeekLambda(
            startValue,
            endValue,
            transitionState,
            transition,
            fraction,
            completion as Continuation<Any?>
        )
    }

    /**
     * Each call works on a new copy, so this instance's label stays 0 and the lambda can be
     * invoked again.
     */
    override fun invoke(completion: Any?): Any? {
        return (create(completion as Continuation<*>) as TransitionSeekLambda).invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val block = c(startValue, endValue, transitionState, transition, fraction, null)
            // Set before the call so a resume after suspension takes the label-1 branch and only
            // checks for failure.
            this.label = 1
            if (coroutineScope(block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
