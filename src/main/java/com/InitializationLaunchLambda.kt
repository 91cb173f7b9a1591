/*
 * A launch block that shows or hides the tab bar, sets the shared loading value to 95, applies the
 * selected market's locale, and then tells the view model the named screen appeared.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context

import androidx.compose.runtime.MutableState

import com.ralnotra.compose.feature.initialization.updateLocale
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.initialization.InitializationEvent
import com.ralnotra.presentation.initialization.InitializationViewModel

import kotlinx.coroutines.CoroutineScope

import shared.ui.delegates.TabBarDelegate

class InitializationLaunchLambda(
    private val tabBarDelegate: TabBarDelegate,
    private val showTabBar: Boolean,
    private val language: SelectedMarketAndLanguage,
    private val context: Context,
    private val viewModel: InitializationViewModel,
    private val screenName: String,
    private val loadingState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The tab bar and loading values are written first, so they are already set if the locale
     * update or the emit throws or suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        tabBarDelegate.showTabBar.value = showTabBar
        loadingState.value = 95
        updateLocale(language, context)
        viewModel.emit(InitializationEvent.ViewAppeared(screenName))
    }
}
