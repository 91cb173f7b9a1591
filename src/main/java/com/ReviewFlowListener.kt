/*
 * Handles the outcome of requesting review info. On success it launches the review flow and leaves
 * resuming the coroutine to the listener on that launch. On failure it logs the error and resumes
 * the coroutine normally, so the caller carries on without a review.
 */
package com

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class ReviewFlowListener(val reviewManager: ReviewManager, val context: Context, val continuation: CancellableContinuation<Unit>) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // The stored context must be an Activity, or this cast throws.
            val launchTask = reviewManager.launchReviewFlow(context as Activity, reviewInfo)
            launchTask.addOnCompleteListener(ReviewResumeListener(continuation))
            return
        }
        val message = task.exception?.message ?: "Unknown error"
        Timber.tag("User review").e("Error showing user review: " + message)
        continuation.resumeWith(Result.success(Unit))
    }
}
