/*
 * Builds the debug menu's navigation graph: a remembered NavController drives a NavHost that
 * starts at the Home route and can reach the Storybook route. Every enter, exit and pop transition
 * is None, so screens switch instantly without animation.
 */
package com.ralnotra.compose.tooling.debugmenu

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * The root NavHost. The START destination is always [DebugRoute.Home].
 */
@Composable
internal fun DebugNavHost(onClearLogs: () -> Unit, onClose: () -> Unit) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = DebugRoute.Home.route,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        composable(DebugRoute.Home.route) {
            DebugMenuScreen(navController = navController, onClearLogs = onClearLogs, onClose = onClose)
        }
        // Both destinations get the same navController, so any navigation they trigger stays
        // within this graph.
        composable(DebugRoute.Storybook.route) { getStorybook(navController) }
    }
}
