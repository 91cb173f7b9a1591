/*
 * A suspend block that fails the given ktor ByteChannel with a fresh SocketTimeoutException; the
 * three variants behave the same in every method. invoke builds a new instance through create and
 * runs its body at once, so the block finishes without suspending and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.close
import java.net.SocketTimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend block that closes the channel with a timeout exception.
internal class TimeoutCloseLambda(
    private val channel: ByteChannel,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * Keeps channel and variant, swapping in the caller's completion.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            0 -> TimeoutCloseLambda(channel, continuation, 0)
            1 -> TimeoutCloseLambda(channel, continuation, 1)
            else -> TimeoutCloseLambda(channel, continuation, 2)
        }
    }

    override operator fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation<*>
        return when (variant) {
            // The Unit result passed in is not read by invokeSuspend.
            0 -> (create(continuation) as TimeoutCloseLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(continuation) as TimeoutCloseLambda).invokeSuspend(Result.success(Unit))
            else -> (create(continuation) as TimeoutCloseLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                // Each run creates its own exception, so closes from separate runs never share a
                // cause object.
                val exception = SocketTimeoutException()
                channel.close(exception)
                Unit
            }
            1 -> {
                val exception = SocketTimeoutException()
                channel.close(exception)
                Unit
            }
            else -> {
                val exception = SocketTimeoutException()
                channel.close(exception)
                Unit
            }
        }
    }
}
