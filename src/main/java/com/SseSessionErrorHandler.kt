/*
 * A three-argument suspend block whose behaviour is picked by variant. Invoke builds a fresh
 * instance bound to the continuation in the third argument and runs it at once. Variant 0 captures
 * the second argument as a Throwable, while variant 1 carries over the SliderState captured by
 * this instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SliderState
import io.ktor.client.plugins.sse.LOGGER
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Variant 0 logs and rethrows SSE session errors except cancellation; variant 1 runs the slider's gesture end action.
class SseSessionErrorHandler : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    var captured: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        variant = 0
    }

    constructor(state: SliderState, completion: Continuation<Any?>?) : super(3, completion) {
        variant = 1
        captured = state
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                // The first argument is ignored in both variants, and the second is used only
                // here.
                val handler = SseSessionErrorHandler(3, p3 as Continuation<Any?>)
                handler.captured = p2 as Throwable
                // invokeSuspend runs directly, so for variant 0 a non-cancellation cause escapes
                // as an exception from invoke itself.
                return handler.invokeSuspend(Result.success(Unit))
            }
            else -> {
                return SseSessionErrorHandler(captured as SliderState, p3 as Continuation<Any?>)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val cause = captured as Throwable
                // On the JVM, the coroutine CancellationException is this class, so a cancelled
                // session ends quietly with Unit instead of being logged.
                if (cause is CancellationException) {
                    return Unit
                }
                val logger = LOGGER
                // The message string is only built when trace logging is enabled.
                if (logger.isTraceEnabled) {
                    logger.trace("Error during SSE session processing: $cause")
                }
                throw cause
            }
            else -> {
                (captured as SliderState).gestureEndAction.invoke()
                return Unit
            }
        }
    }
}
