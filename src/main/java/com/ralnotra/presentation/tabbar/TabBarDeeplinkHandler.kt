/*
 * Forwards an incoming route to the tab bar view model as a deeplink event; a null route, or any
 * route the navigation declines, emits nothing.
 */
package com.ralnotra.presentation.tabbar

import com.ralnotra.core.navigation.models.RouteInstance

class TabBarDeeplinkHandler(
    private val viewModel: TabBarViewModel
) {
    suspend operator fun invoke(route: RouteInstance?) {
        route?.takeIf { viewModel.navigation.shouldTabbarHandleDeeplink() }?.let {
            viewModel.emit(TabBarEvent.DeeplinkReceived(it))
        }
    }
}
