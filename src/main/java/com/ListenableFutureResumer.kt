/*
 * A Runnable that passes a completed ListenableFuture's outcome to a waiting cancellable
 * coroutine. It cancels the coroutine if the future was cancelled. Otherwise it resumes the
 * coroutine with what AbstractResolvableFuture.g returns for the future, or with the failure's
 * cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.concurrent.futures.nonNullCause
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuationImpl
import java.util.concurrent.ExecutionException

// java.lang.Runnable
class ListenableFutureResumer(@JvmField val future: ListenableFuture<*>, @JvmField val continuation: CancellableContinuationImpl<Any?>) : Runnable {

    override fun run() {
        // Checked first so that a cancelled future cancels the coroutine instead of being read.
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resumeWith(Result.success(AbstractResolvableFuture.g(future)))
        } catch (e: ExecutionException) {
            // Unwraps the ExecutionException so the coroutine resumes with the underlying cause.
            continuation.resumeWith(Result.failure(e.nonNullCause()))
        }
    }
}
