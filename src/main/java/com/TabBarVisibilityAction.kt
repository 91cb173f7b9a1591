/*
 * Suspending action that sets the tab bar's visibility flag and, only for ON_RESUME, launches a
 * DealViewAppearedEmitter for the held view model and deal id.
 */
package com

import androidx.lifecycle.Lifecycle

import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import shared.ui.delegates.TabBarDelegate

class TabBarVisibilityAction(
    private val tabBarDelegate: TabBarDelegate,
    private val visible: Boolean,
    private val event: Lifecycle.Event,
    private val viewModel: DealsDetailsViewModel,
    private val dealId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tabBarDelegate.showTabBar.value = visible
        if (event == Lifecycle.Event.ON_RESUME) {
            // Launched as a child of the given scope, so this action does not wait for it, and it
            // is cancelled along with that scope.
            scope.launch(block = DealViewAppearedEmitter(viewModel, dealId))
        }
    }
}
