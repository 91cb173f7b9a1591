/*
 * Holds a fixed debug menu and turns clicks into effects. The state flow is built once with two
 * sections and is never updated here, so the screen only reads it. Clicks arrive through
 * onCloseClicked and onMenuItemClicked. These either navigate through the supplied NavController
 * or call one of the caller's callbacks.
 */
package com.ralnotra.compose.tooling.debugmenu

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DebugMenuViewModel(
    private val navController: NavController,
    private val onClose: () -> Unit,
    private val onClearLogs: () -> Unit
): ViewModel() {

    /**
     * This is the only place the menu's contents are defined, and it is exposed read-only through
     * uiState. To add an entry, add a MenuSection or MenuItem here.
     */
    private val mutableUiState = MutableStateFlow(
        DebugMenuUiState(
            sections = listOf(
                MenuSection(
                    title = "Design",
                    items = listOf(
                        MenuItem(
                            title = "Storybook",
                            description = "View UI components and tokens, and assets",
                            action = MenuItemAction.OpenStorybook
                        )
                    )
                ),
                MenuSection(
                    title = "Development",
                    items = listOf(
                        MenuItem(
                            title = "Clear Logs",
                            description = "Clear application logs from device",
                            action = MenuItemAction.ClearLogs
                        )
                    )
                )
            )
        )
    )

    val uiState: StateFlow<DebugMenuUiState> = mutableUiState.asStateFlow()

    fun onCloseClicked() {
        onClose()
    }

    fun onMenuItemClicked(section: MenuSection, item: MenuItem) {
        // The branch is chosen only by the item's action, and section is unused. Each new
        // MenuItemAction needs a branch here.
        when (item.action) {
            is MenuItemAction.OpenStorybook -> {
                val route = DebugRoute.Storybook.route
                // Navigates to "debug/storybook". NavController.navigate throws if the navigation
                // graph has no destination with this route.
                navController.navigate(route)
            }
            is MenuItemAction.ClearLogs -> {
                onClearLogs()
            }
        }
    }
}
