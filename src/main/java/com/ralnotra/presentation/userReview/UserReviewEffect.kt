/*
 * One-off outputs of the user review view model: ask for a review prompt, or emit a navigation
 * event.
 */
package com.ralnotra.presentation.userReview

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class UserReviewEffect: RevolverEffect {
    data object RequestUserReview: UserReviewEffect()
    data class Navigation(val navigationEvent: NavigationEvent): UserReviewEffect()
}
