package com

import com.airbnb.lottie.LottieListener

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with a Lottie result ([kind] 0) or with a Lottie failure (any other [kind]).
 */
internal class CancellableLottieListener(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int
) : LottieListener<Any?> {

    override fun onResult(result: Any?) {
        when (kind) {
            // The isCompleted checks keep a late or repeated callback from resuming a continuation
            // that has already finished or been cancelled.
            0 -> if (!continuation.isCompleted) {
                continuation.resume(result)
            }
            else -> if (!continuation.isCompleted) {
                // Any kind except 0 expects the result to be a Throwable.
                continuation.resumeWithException(result as Throwable)
            }
        }
    }
}
