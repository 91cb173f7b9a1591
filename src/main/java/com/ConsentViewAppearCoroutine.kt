package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.consent.ConsentEvent
import com.ralnotra.presentation.consent.ConsentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

/**
 * When the consent view appears: sets the tab bar visibility, reports the appearance
 * and launches a ConsentFlowCollector for each of the two states.
 */
class ConsentViewAppearCoroutine(
    private val tabBarDelegate: TabBarDelegate,
    private val visible: Boolean,
    private val viewModel: ConsentViewModel,
    private val screenName: String,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The tab bar is updated before the appearance event is emitted.
        tabBarDelegate.showTabBar.value = visible
        viewModel.emit(ConsentEvent.ViewAppeared(screenName))
        // Both collectors are launched as children of scope, so they run concurrently, end with
        // it, and this function returns without waiting.
        scope.launch(block = ConsentFlowCollector(viewModel, firstState, null, 0))
        scope.launch(block = ConsentFlowCollector(viewModel, secondState, null, 1))
    }
}
