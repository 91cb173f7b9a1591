/*
 * Applies the requested tab bar visibility and then emits a ViewAppeared event, carrying the given
 * source string, to the registration view model.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

class AdditionalRegistrationAppearedEffect(
    private val tabBarDelegate: TabBarDelegate,
    private val showTabBar: Boolean,
    private val viewModel: AdditionalRegistrationViewModel,
    private val source: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Visibility is written before the emit, so the tab bar state is already set when the view
        // model receives ViewAppeared.
        tabBarDelegate.showTabBar.value = showTabBar
        val appeared = AdditionalRegistrationEvent.ViewAppeared(source)
        viewModel.emit(appeared)
    }
}
