/*
 * Exposes a Deferred's outcome as a ListenableFuture by acting as the Continuation that receives
 * it. resumeWith completes the inner ResolvableFuture, and every Future method reads or cancels
 * that same object. Cancelling from the future side also cancels the Deferred.
 */
package com

import androidx.concurrent.futures.ResolvableFuture
import androidx.concurrent.futures.SuspendToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred

class DeferredListenableFuture(val deferred: Deferred<*>) : ListenableFuture<Any?>, Continuation<Any?> {

    val resolvableFuture = ResolvableFuture.create<Any?>()

    override fun get(): Any? = resolvableFuture.get()

    override fun get(timeout: Long, unit: TimeUnit): Any? = resolvableFuture.get(timeout, unit)

    override fun addListener(listener: Runnable, executor: Executor) {
        resolvableFuture.addListener(listener, executor)
    }

    /**
     * The Deferred is cancelled only when the future actually moved to cancelled. A future that
     * has already completed returns false and leaves the Deferred untouched.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val cancelled = resolvableFuture.cancel(mayInterruptIfRunning)
        if (cancelled) {
            deferred.cancel()
        }
        return cancelled
    }

    override fun isCancelled(): Boolean = resolvableFuture.isCancelled

    override fun isDone(): Boolean = resolvableFuture.isDone

    override val context: CoroutineContext
        get() = SuspendToFutureAdapter.b

    /**
     * A CancellationException becomes a cancelled future rather than a failed one, so get throws
     * CancellationException instead of ExecutionException. A successful null result is stored as a
     * plain null value.
     */
    override fun resumeWith(result: Result<Any?>) {
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            resolvableFuture.set(result.getOrNull())
        } else if (throwable is CancellationException) {
            resolvableFuture.cancel(false)
        } else {
            resolvableFuture.setException(throwable)
        }
    }
}
