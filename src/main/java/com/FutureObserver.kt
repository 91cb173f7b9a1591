/*
 * Passes the outcome of a Guava ListenableFuture to a suspended coroutine when run as a Runnable.
 * A cancelled future cancels the continuation. Otherwise the future's value resumes it, or the
 * cause taken from an ExecutionException resumes it exceptionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.work.impl.getUninterruptibly
import androidx.work.impl.nonNullCause
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuationImpl

class FutureObserver(
    val futureToObserve: ListenableFuture<*>,
    val continuation: CancellableContinuationImpl<Any?>,
) : Runnable {
    override fun run() {
        if (futureToObserve.isCancelled) {
            continuation.cancel()
        } else {
            try {
                continuation.resume(futureToObserve.getUninterruptibly())
            } catch (e: ExecutionException) {
                // Only ExecutionException is unwrapped here; any other exception escapes run and
                // leaves the continuation untouched.
                continuation.resumeWithException(e.nonNullCause())
            }
        }
    }
}
