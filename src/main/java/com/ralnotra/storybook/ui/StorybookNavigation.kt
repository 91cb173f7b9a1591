/*
 * Builds the storybook's navigation graph: one NavHost registers the home, component list, story
 * detail, assets and tokens menu destinations, and every change between them is a 300 ms fade.
 * Each destination reads its typed route arguments from its back stack entry and builds its view
 * model from them. The home screen moves forward by collecting route strings from its view model.
 * The other screens go back with navigateUp. A registry read once at the top supplies stories to
 * the list and detail screens.
 */
package com.ralnotra.storybook.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.ralnotra.storybook.Storybook
import com.ralnotra.storybook.StorybookRegistry
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListEvent
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreen
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListViewModel
import com.ralnotra.storybook.ui.detail.StorybookDetailScreen
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel
import com.ralnotra.storybook.ui.home.StorybookHomeScreen
import com.ralnotra.storybook.ui.home.StorybookHomeViewModel

@Composable
fun Storybook(
    onDismiss: () -> Unit
) {
    val navController = rememberNavController()
    // Remembered above the NavHost rather than inside the home destination, so the home list keeps
    // its scroll position when the user goes forward and later returns.
    val rootScrollState = rememberLazyListState()
    val context = LocalContext.current
    // Read once and kept for the life of this composable, so a later reassignment of
    // Storybook.registry is not seen by these screens.
    val registry = remember { Storybook.registry }

    NavHost(
        navController = navController,
        startDestination = StorybookRoutes.HOME,
        enterTransition = { fadeIn(animationSpec = tween(300)) },
        exitTransition = { fadeOut(animationSpec = tween(300)) },
        popEnterTransition = { fadeIn(animationSpec = tween(300)) },
        popExitTransition = { fadeOut(animationSpec = tween(300)) },
    ) {
        // Home screen
        composable(StorybookRoutes.HOME) { backStackEntry ->
            HomeRoute(
                onBack = onDismiss,
                state = rootScrollState,
                navController = navController
            )
        }

        // Component list screen
        composable(
            route = StorybookRoutes.COMPONENT_LIST,
            arguments = listOf(
                navArgument("sectionTitle") { type = NavType.StringType },
                navArgument("itemTitle") { type = NavType.StringType },
                navArgument("isGalsaVik") { type = NavType.BoolType }
            )
        ) { backStackEntry ->
            ComponentListRoute(
                backStackEntry = backStackEntry,
                navController = navController,
                registry = registry
            )
        }

        // Story detail screen
        composable(
            route = StorybookRoutes.DETAIL,
            arguments = listOf(
                navArgument("packageName") { type = NavType.StringType },
                navArgument("functionName") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            DetailRoute(
                backStackEntry = backStackEntry,
                navController = navController,
                context = context,
                registry = registry
            )
        }
        // Assets destination. If the isGalsaVik argument is missing, it defaults to true, the same
        // default the other version-dependent destinations use.
        composable(
            route = StorybookRoutes.ASSETS,
            arguments = listOf(
                navArgument("isGalsaVik") { type = NavType.BoolType }
            )
        ) { backStackEntry ->
            val isGalsaVik =
                backStackEntry.arguments?.getBoolean("isGalsaVik") ?: true
            // Has no remember keys, so the view model keeps the isGalsaVik value read when this
            // destination first composed.
            val viewModel = remember {
                StorybookAssetsViewModel(
                    isGalsaVik = isGalsaVik
                )
            }

            StorybookAssetsScreen(
                viewModel = viewModel,
                onBack = {
                    navController.navigateUp()
                }
            )
        }
        composable(
            route = StorybookRoutes.TOKENS_MENU,
            arguments = listOf(
                navArgument("isGalsaVik") { type = NavType.BoolType }
            )
        ) { backStackEntry ->
            val isGalsaVik =
                backStackEntry.arguments?.getBoolean("isGalsaVik") ?: true
            // Same pattern as the assets destination: the flag is captured once per composition of
            // this entry.
            val viewModel = remember {
                StorybookTokenViewModel(
                    isGalsaVik = isGalsaVik
                )
            }

            TokensMenuScreen(
                viewModel = viewModel,
                onBack = {
                    navController.navigateUp()
                }
            )
        }
    }
}

@Composable
private fun HomeRoute(
    onBack: () -> Unit,
    state: LazyListState,
    navController: NavController
) {
    // One view model per composition of the home destination. The effect below is keyed on it, so
    // collection restarts only when a new view model is created.
    val viewModel = remember { StorybookHomeViewModel() }

    LaunchedEffect(viewModel) {
        // Each route string the view model emits is pushed onto the back stack as it arrives, for
        // as long as the home destination stays composed.
        viewModel.navigationEvent.collect { route ->
            navController.navigate(route)
        }
    }

    StorybookHomeScreen(
        onBack = onBack,
        scrollState = state,
        viewModel = viewModel,
    )
}

@Composable
private fun ComponentListRoute(
    backStackEntry: NavBackStackEntry,
    navController: NavController,
    registry: StorybookRegistry
) {
    // Extract routing arguments
    val arguments = backStackEntry.arguments

    // Absent arguments fall back to "Components" for both titles and true for isGalsaVik.
    val sectionTitle = arguments?.getString("sectionTitle") ?: "Components"
    val itemTitle = arguments?.getString("itemTitle") ?: "Components"
    val isGalsaVik = arguments?.getBoolean("isGalsaVik") ?: true
    // Merges all group lists for the chosen version into one list. For example, two sections
    // holding 3 and 2 groups yield 5 groups.
    val groups = registry.getStoriesByGmaVersion(isGalsaVik).values.flatten()

    val scrollState = rememberLazyListState()
    // Restores a query stored under "component_list_search_query" in the current entry's saved
    // state. If none was saved, the search starts empty.
    val previousSearchQuery =
        navController.currentBackStackEntry?.savedStateHandle
            ?.get<String>("component_list_search_query") ?: ""
    // A change in title, groups or restored query rebuilds the view model. List keys compare by
    // content, so re-flattening identical groups on recomposition does not trigger a rebuild.
    val viewModel = remember(sectionTitle, groups, previousSearchQuery) {
        StorybookComponentListViewModel(
            sectionTitle = sectionTitle,
            groups = groups,
            initialSearchQuery = previousSearchQuery
        )
    }

    // A search press is passed to the view model together with the nav controller, so the view
    // model decides where to navigate.
    StorybookComponentListScreen(
        viewModel = viewModel,
        scrollState = scrollState,
        itemTitle = itemTitle,
        onBack = {
            navController.navigateUp()
        },
        onSearch = {
            viewModel.onEvent(StorybookComponentListEvent.PressSearch, navController)
        }
    )
}

@Composable
private fun DetailRoute(
    backStackEntry: NavBackStackEntry,
    navController: NavController,
    context: Context,
    registry: StorybookRegistry
) {
    val arguments = backStackEntry.arguments

    // Read the route arguments
    val rawPackage = arguments?.getString("packageName") ?: ""
    val rawFunction = arguments?.getString("functionName") ?: ""

    // Locate the target component in the global list
    val component = registry.stories.find {
        // Both names must match exactly, and the first matching story wins. Missing arguments
        // become empty strings, which match only stories whose names are empty.
        it.packageName == rawPackage && it.functionName == rawFunction
    }

    // Guard Clause: Return to prevent crashing if component cannot be found
    if (component == null) {
        // No content is composed for this destination when no story matches. The user sees the
        // toast and stays until they navigate back.
        Toast.makeText(context, "Could not find story", Toast.LENGTH_SHORT).show()
        return
    }

    val isSystemInDarkTheme = isSystemInDarkTheme()
    // Keyed on the system dark theme, so switching themes while this screen is open replaces the
    // view model with one built for the new theme.
    val viewModel = remember(component, isSystemInDarkTheme) {
        StorybookDetailViewModel(
            component = component,
            isSystemInDarkTheme = isSystemInDarkTheme
        )
    }

    StorybookDetailScreen(
        viewModel = viewModel,
        onBack = {
            navController.navigateUp()
        }
    )
}
