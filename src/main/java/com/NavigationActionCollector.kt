/*
 * Turns each StorybookHomeAction that a flow emits into one navigation call, picking the route
 * builder from the action's subtype. Component lists also get the section and item titles, while
 * assets and tokens get only the flag.
 */
package com

import androidx.navigation.NavController
import com.ralnotra.storybook.ui.StorybookRoutes
import com.ralnotra.storybook.ui.home.StorybookHomeAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigates to the storybook route that matches each emitted StorybookHomeAction.
 */
class NavigationActionCollector(val navController: NavController) : FlowCollector<StorybookHomeAction> {
    override suspend fun emit(value: StorybookHomeAction) {
        // Every destination receives the section's isGalsaVik flag unchanged.
        when (value) {
            is StorybookHomeAction.NavigateToComponents -> {
                // For example, a NavigateToComponents action builds its route from the section
                // title, the item title and the flag, in that order.
                navController.navigate(
                    StorybookRoutes.componentList(
                        value.section.title,
                        value.item.title,
                        value.section.isGalsaVik
                    )
                )
            }
            is StorybookHomeAction.NavigateToAssets -> {
                navController.navigate(StorybookRoutes.assets(value.section.isGalsaVik))
            }
            is StorybookHomeAction.NavigateToTokens -> {
                navController.navigate(StorybookRoutes.tokensMenu(value.section.isGalsaVik))
            }
        }
    }
}
