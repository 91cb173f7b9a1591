/*
 * Reports the user's answer on a consent slide and then advances the pager. When the slide has a
 * type, a PermissionAccepted event with the slide id, that type and the accepted flag is emitted
 * to the view model first.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.pager.PagerState
import com.ralnotra.compose.feature.onboarding.content.ConsentSlideData
import com.ralnotra.compose.feature.onboarding.content.nextSlide
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingViewModel

suspend fun ConsentSlideAcceptor(
    slideData: ConsentSlideData,
    pagerState: PagerState,
    viewModel: OnboardingViewModel,
    accepted: Boolean,
) {
    // Only slides that carry a permission type report an acceptance event
    slideData.type?.also {
        viewModel.emit(
            OnboardingEvent.PermissionAccepted(
                slideData.id,
                it,
                accepted
            )
        )
    }
    // The pager advances whether or not an event was emitted, so slides without a type still move
    // forward.
    pagerState.nextSlide(slideData.pageNumber, viewModel)
}
