/*
 * Starts a Play in-app review request and waits on it: the call returns only once
 * ReviewFlowListener resumes the continuation, or ends if the coroutine is cancelled.
 */
package com.ralnotra.compose.ui.utils

import android.content.Context
import com.ReviewFlowListener
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun requestInAppReview(context: Context) {
    val reviewManager = ReviewManagerFactory.create(context)
    val request = reviewManager.requestReviewFlow()
    suspendCancellableCoroutine { continuation ->
        request.addOnCompleteListener(ReviewFlowListener(reviewManager,context, continuation))
    }
}
