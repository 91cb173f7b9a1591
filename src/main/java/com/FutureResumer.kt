/*
 * Completes a suspended coroutine's continuation with the outcome of a Guava ListenableFuture.
 * Argument order picks the mode: continuation-first builds kind 0 and future-first builds kind 1.
 * Both modes read the future with a blocking get, so this Runnable does not wait only when run
 * after the future is done.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package com

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuationImpl

class FutureResumer(
    private val future: ListenableFuture<*>,
    private val continuation: CancellableContinuationImpl<*>,
    private val kind: Int
) : Runnable {

    constructor(continuation: CancellableContinuationImpl<*>, future: ListenableFuture<*>) : this(future, continuation, 0)

    constructor(future: ListenableFuture<*>, continuation: CancellableContinuationImpl<*>) : this(future, continuation, 1)

    override fun run() {
        when (kind) {
            // Any exception from get, including an ExecutionException wrapper or a cancellation,
            // is passed to the continuation unchanged as a failure.
            0 -> {
                try {
                    (continuation as CancellableContinuationImpl<Any?>).resumeWith(
                        Result.success(
                            future.get()
                        )
                    )
                } catch (t: Exception) {
                    (continuation as CancellableContinuationImpl<Any?>).resumeWith(Result.failure(t))
                }
                return
            }

            else -> {
                // A cancelled future cancels the continuation rather than failing it.
                if (future.isCancelled) {
                    (continuation as CancellableContinuationImpl<Any?>).cancel()
                } else {
                    // getUninterruptibly keeps waiting through thread interrupts. An
                    // ExecutionException is unwrapped so the continuation fails with the future's
                    // own cause.
                    try {
                        (continuation as CancellableContinuationImpl<Any?>).resumeWith(
                            Result.success(
                                Uninterruptibles.getUninterruptibly(
                                    future
                                )
                            )
                        )
                    } catch (t: ExecutionException) {
                        (continuation as CancellableContinuationImpl<Any?>).resumeWith(Result.failure(t.cause!!))
                    }
                }
            }
        }
    }
}
