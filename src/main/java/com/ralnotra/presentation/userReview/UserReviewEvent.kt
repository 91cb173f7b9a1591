/*
 * Inputs the user review screen sends its view model: appearance with a params string, and three
 * separate button presses.
 */
package com.ralnotra.presentation.userReview

import com.telnevel.revolver.RevolverEvent

sealed class UserReviewEvent: RevolverEvent {
    data class ViewAppeared(val params: String): UserReviewEvent()
    data object PrimaryButtonPressed : UserReviewEvent()
    data object SecondaryButtonPressed : UserReviewEvent()
    data object DismissPressed : UserReviewEvent()
}
