/*
 * A suspending function object that emits a ViewAppeared event carrying reviewId to the view model
 * on each call. The scope argument is ignored.
 */
package com

import com.ralnotra.presentation.userReview.UserReviewEvent
import com.ralnotra.presentation.userReview.UserReviewViewModel
import kotlinx.coroutines.CoroutineScope

class EmitViewAppearedLambda(
    private val viewModel: UserReviewViewModel,
    private val reviewId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.emit(UserReviewEvent.ViewAppeared(reviewId))
    }
}
