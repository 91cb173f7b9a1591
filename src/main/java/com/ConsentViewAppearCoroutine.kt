package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.consent.ConsentEffect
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
        // The compiled collectors' two cases, as the consents screen's own start runs them: the
        // logout dialog effect sets the first state, every view state goes to the second.
        @Suppress("UNCHECKED_CAST")
        scope.launch { viewModel.effect.collect { if (it is ConsentEffect.ShowLogoutDialog) (firstState as MutableState<Any?>).value = true } }
        @Suppress("UNCHECKED_CAST")
        scope.launch { viewModel.state.collect { (secondState as MutableState<Any?>).value = it } }
    }
}
