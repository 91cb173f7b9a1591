/*
 * Registers navigation destinations that share one set of optional query arguments (showTabBar,
 * showModalAnimation, modalIndex, navigationButton, params), either as full screens or as bottom
 * sheets. When a destination composes, it reads its arguments, copies modalIndex into the current
 * back stack entry's saved state through setModalIndex, and passes the rest to the caller's
 * content. The NavController helpers later read that stored index to tell whether a modal flow is
 * open. Full screens can be wrapped in WithSafeArea, and sheets are drawn through the
 * SheetShapeDelegate's Bottomsheet.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.ralnotra.compose.ui.delegates.Bottomsheet
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.NavigationButton

/**
 * Fills the space with the main surface colour and insets the content by the system bars, so it
 * stays clear of the status and navigation bars and is pinned to the top start.
 */
@Composable
internal fun WithSafeArea(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.mainLayer())
            .windowInsetsPadding(WindowInsets.systemBars),
        contentAlignment = Alignment.TopStart,
    ) {
        content.invoke()
    }
}

/**
 * Appends every shared argument as a query placeholder, so the route "menu" becomes
 * "menu?showTabBar={showTabBar}&...&params={params}". Navigating to "menu?modalIndex=1&params=abc"
 * gives content NONE, true and "abc", and stores 1 as the modal index.
 */
fun NavGraphBuilder.mcComposable(
    route: String,
    navController: NavController,
    applySafeArea: Boolean,
    content: @Composable (navigationButton: NavigationButton, showTabBar: Boolean, action: String) -> Unit,
) {
    // The defaults are showTabBar true, modalIndex 0, navigationButton NONE and params null. A
    // null params reaches content as "".
    val defaultArguments: List<NamedNavArgument> = listOf(
        navArgument("showTabBar") { type = NavType.BoolType; defaultValue = true },
        navArgument("showModalAnimation") { type = NavType.BoolType; defaultValue = true },
        navArgument("modalIndex") { type = NavType.IntType; defaultValue = 0 },
        navArgument("navigationButton") { type = NavType.EnumType(NavigationButton::class.java); defaultValue = NavigationButton.NONE },
        navArgument("params") { type = NavType.StringType; defaultValue = null; nullable = true },
    )

    // The non-null cast of navigationButton depends on the argument always having a value, which
    // its declared default NONE provides when the caller leaves it out.
    composable(
        route = "$route?showTabBar={showTabBar}&showModalAnimation={showModalAnimation}&modalIndex={modalIndex}&navigationButton={navigationButton}&params={params}",
        arguments = defaultArguments,
        content = {
            val navigationButton = it.arguments?.getSerializable("navigationButton") as NavigationButton
            val showTabBar = it.arguments?.getBoolean("showTabBar") ?: true
            val action = it.arguments?.getString("params") ?: ""

            navController.setModalIndex(it.arguments?.getInt("modalIndex") ?: 0)

            if (applySafeArea) {
                // With applySafeArea set, the content gets the surface background and system bar
                // padding. Otherwise it is drawn edge to edge, as in the else branch.
                WithSafeArea {
                    content.invoke(navigationButton, showTabBar, action)
                }
            } else {
                content.invoke(navigationButton, showTabBar, action)
            }
        },
    )
}

/**
 * Registers a bottom sheet destination with the same argument list. The route template has no
 * navigationButton placeholder, and content receives only showTabBar and action.
 */
fun NavGraphBuilder.mcBottomSheet(
    route: String,
    navController: NavController,
    sheetShapeDelegate: SheetShapeDelegate,
    content: @Composable (showTabBar: Boolean, action: String) -> Unit,
) {
    val defaultArguments: List<NamedNavArgument> = listOf(
        navArgument("showTabBar") { type = NavType.BoolType; defaultValue = true },
        navArgument("showModalAnimation") { type = NavType.BoolType; defaultValue = true },
        navArgument("modalIndex") { type = NavType.IntType; defaultValue = 0 },
        navArgument("navigationButton") { type = NavType.EnumType(NavigationButton::class.java); defaultValue = NavigationButton.NONE },
        navArgument("params") { type = NavType.StringType; defaultValue = null; nullable = true },
    )

    // The one modalIndex value is used twice: it is stored in saved state for the NavController
    // helpers, and it is passed to Bottomsheet as its index alongside the showModalAnimation flag.
    bottomSheet(
        route = "$route?showTabBar={showTabBar}&showModalAnimation={showModalAnimation}&modalIndex={modalIndex}&params={params}",
        arguments = defaultArguments,
        content = { backStackEntry ->
            val showTabBar = backStackEntry.arguments?.getBoolean("showTabBar") ?: true
            val action = backStackEntry.arguments?.getString("params") ?: ""
            val modalIndex = backStackEntry.arguments?.getInt("modalIndex") ?: 0
            val showModalAnimation = backStackEntry.arguments?.getBoolean("showModalAnimation") ?: true

            navController.setModalIndex(modalIndex)

            sheetShapeDelegate.Bottomsheet(
                index = modalIndex,
                showModalAnimation = showModalAnimation,
                modifier = Modifier,
            ) {
                // The caller's content is drawn inside the sheet that the delegate provides.
                content.invoke(showTabBar, action)
            }
        },
    )
}
