/*
 * Turns a navigation back-stack entry into one call of the content lambda. It reads the
 * showTabBar, navigationButton, params and modalIndex arguments, using defaults when they are
 * missing, and records the modal index on the NavController. It then invokes content, wrapped in
 * withSafeArea when useComposableLambda is true and directly otherwise.
 */
package com

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.utils.extensions.setModalIndex
import com.ralnotra.compose.ui.utils.extensions.withSafeArea

class McComposableRouteWrapper(
    val navController: NavController,
    val useComposableLambda: Boolean,
    val content: @Composable (NavigationButton, Boolean, String) -> Unit
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        val showTabBar = entry.arguments?.getBoolean("showTabBar") ?: false
        // If navigationButton is missing, "NONE" is used; any name that is not a NavigationButton
        // constant makes valueOf throw IllegalArgumentException.
        val button: NavigationButton =
            NavigationButton.valueOf(entry.arguments?.getString("navigationButton") ?: "NONE")
        val params: String = entry.arguments?.getString("params") ?: ""
        // A missing modalIndex sets index 0; a non-numeric string makes toInt throw
        // NumberFormatException.
        navController.setModalIndex(entry.arguments?.getString("modalIndex")?.toInt() ?: 0)
        if (useComposableLambda) {
            withSafeArea {
                content.invoke(button, showTabBar, params)
            }
        } else {
            content.invoke(button, showTabBar, params)
        }
    }
}
