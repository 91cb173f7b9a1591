package com

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

/** Resumes the in-app review request once the review flow has ended, whatever its outcome. */
class ReviewResumeListener(val continuation: CancellableContinuation<Unit>) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        continuation.resumeWith(Result.success(Unit))
    }
}
