/*
 * Effect that sets the tab bar's visibility, then starts a child coroutine in the given scope that
 * runs a shared suspend block with the view model and state.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.homesplash.HomeSplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

class ShowTabBarEffect(
    private val delegate: TabBarDelegate,
    private val visible: Boolean,
    private val viewModel: HomeSplashViewModel,
    private val state: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is set before launch, so it applies even if the launched block is cancelled.
        delegate.showTabBar.value = visible
        // 19 selects the body inside the shared suspend lambda class.
        scope.launch(
            block = MergedSuspendLambda(viewModel, state, null, 19) as suspend CoroutineScope.() -> Unit
        )
    }
}
