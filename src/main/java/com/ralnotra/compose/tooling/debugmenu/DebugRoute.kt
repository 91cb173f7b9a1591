/*
 * Maps each debug destination to the route string passed to NavController.navigate.
 */
package com.ralnotra.compose.tooling.debugmenu

sealed class DebugRoute(val route: String) {

    data object Home: DebugRoute("debug/home")

    data object Storybook: DebugRoute("debug/storybook")

}
