/*
 * Runs one of two suspend bodies against a SecureTextFieldController as a resumable state machine.
 * invoke builds a fresh instance through create and starts it, and invokeSuspend uses label to
 * tell the first run (0) from the resume after a suspension (1). Variant 0 waits in
 * observeHideEvents; variant 1 waits 1500 ms and then hides the password.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.SecureTextFieldController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Variant 0 observes the controller's hide events; variant 1 hides the password after a delay.
 */
class SecureTextFieldHideLambda(
    @JvmField val controller: SecureTextFieldController,
    continuation: Continuation<Any?>?,
    @JvmField val lambdaId: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Returns a new instance bound to the given completion, with the same controller and variant,
     * so runs share no label state; the scope or Unit argument is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (lambdaId) {
            0 -> SecureTextFieldHideLambda(controller, completion as Continuation<Any?>, 0)
            else -> SecureTextFieldHideLambda(controller, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    /**
     * p1 must be a CoroutineScope for variant 0 and Unit for variant 1; a wrong type fails the
     * cast before the body starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (lambdaId) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SecureTextFieldHideLambda)
                .invokeSuspend(Result.success(Unit))
            else -> (create(p1 as Unit, p2 as Continuation<*>) as SecureTextFieldHideLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (lambdaId) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows a failure delivered at start, such as cancellation, before any
                        // work is done.
                        result.getOrThrow()
                        // label becomes 1 before the suspending call, so a later resume enters the
                        // resume branch instead of starting again.
                        label = 1
                        val observeHideEvents: suspend () -> Unit = controller::observeHideEvents
                        if ((observeHideEvents as (Continuation<Any?>) -> Any?)(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        val delayFunction: suspend (Long) -> Unit = ::delay
                        if ((delayFunction as (Long, Continuation<Any?>) -> Any?)(1500L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when delay returns without suspending and after a resume, so the
                // hide follows the wait unless the result carries an exception.
                controller.passwordInputTransformation.hide()
                return Unit
            }
        }
    }
}
