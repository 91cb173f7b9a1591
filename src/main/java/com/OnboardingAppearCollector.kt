/*
 * Runs when an onboarding screen appears: it sets tab bar visibility, reports the first appearance
 * to the view model and then mirrors each emitted state into flowState.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

class OnboardingAppearCollector(
    val delegate: TabBarDelegate,
    val showTabBar: Boolean,
    val hasAppeared: androidx.compose.runtime.MutableState<Boolean>,
    val viewModel: OnboardingViewModel,
    val screenName: String,
    val flowState: androidx.compose.runtime.MutableState<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delegate.showTabBar.value = showTabBar
        // hasAppeared guards the event, so later runs with the same state holder do not emit
        // ViewAppeared again.
        if (!hasAppeared.value) {
            viewModel.emit(OnboardingEvent.ViewAppeared(screenName))
            hasAppeared.value = true
        }
        viewModel.state.collect { newState ->
            flowState.value = newState
        }
    }
}
