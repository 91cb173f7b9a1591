/*
 * Forwards a Float to a wrapped suspending block and completes with Unit. invoke builds a fresh
 * instance holding the Float and runs it. State 0 calls the block; if the block suspends, the
 * later resume enters state 1, which rethrows a failed result or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FloatBlockSuspendLambda(
    private val block: Function2<Float, Continuation<Unit?>?, Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<CoroutineScope?, Float?, Continuation<Any?>?, Any?> {

    override fun invoke(scope: CoroutineScope?, floatValue: Float?, continuation: Continuation<Any?>?): Any? {
        val lambda = FloatBlockSuspendLambda(block, continuation)
        // A null Float throws NullPointerException here, before the block runs.
        lambda.value = floatValue!!
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (stateLabel) {
            0 -> {
                result.getOrThrow()
                val floatValue = value
                // The label must advance before the call, so a resume after suspension enters
                // state 1 instead of calling the block a second time.
                stateLabel = 1
                if (block.invoke(floatValue, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }

                Unit
            }

            1 -> {
                result.getOrThrow()
                Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    private var stateLabel: Int = 0

    private var value: Float = 0f
}
