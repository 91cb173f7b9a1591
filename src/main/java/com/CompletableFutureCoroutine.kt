/*
 * Links a coroutine to a CompletableFuture. When the coroutine completes normally, the future is
 * completed with the same value. When it is cancelled or fails, the future is completed
 * exceptionally with that cause.
 */
package com

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class CompletableFutureCoroutine(
    parentContext: CoroutineContext,
    private val future: CompletableFuture<Any?>
) : AbstractCoroutine<Any?>(parentContext, true, true), BiFunction<Any?, Throwable?, Unit> {
    override fun onCompleted(value: Any?) {
        Unit.also { future.complete(value) }
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        Unit.also { future.completeExceptionally(cause) }
    }

    /**
     * Both arguments are ignored, so any call cancels the coroutine, whatever value or exception
     * is passed.
     */
    override fun apply(t: Any?, u: Throwable?) {
        cancel()
    }
}
