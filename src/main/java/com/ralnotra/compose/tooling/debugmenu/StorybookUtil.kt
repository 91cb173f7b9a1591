package com.ralnotra.compose.tooling.debugmenu

import androidx.compose.runtime.Composable

/**
 * Storybook entry for the debug menu; currently renders nothing.
 */
@Composable
fun getStorybook(navController: androidx.navigation.NavHostController) {
}
