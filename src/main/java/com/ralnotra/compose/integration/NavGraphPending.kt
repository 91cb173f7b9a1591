package com.ralnotra.compose.integration

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.utils.extensions.mcComposable
import mcdonalds.app.OrderActivityComposeScreen
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import org.koin.compose.koinInject
import shared.ui.delegates.TabBarDelegate

/**
 * Destinations of the nav graph whose screens or view models are not in the build yet. Each block
 * moves into [NavGraph] as its screen comes in; this file is not built (README).
 */
@Suppress("UnusedReceiverParameter")
internal fun NavGraphBuilder.pendingDestinations(
    navController: NavHostController,
    toastDelegate: ToastDelegate,
    tabBarDelegate: TabBarDelegate,
    sheetShapeDelegate: SheetShapeDelegate,
) {
    mcComposable(Screen.OrderActivityComposeScreen.route, navController, false) { navigationButton, showTabBar, params ->
        OrderActivityComposeScreen(
            navController = navController,
            mopKmpIntegration = koinInject<MopKmpIntegration>(),
            tabBarDelegate = tabBarDelegate,
            showTabBar = showTabBar,
            params = params,
            toBag = false,
        )
    }
    mcComposable(Screen.OrderActivityToBagComposeScreen.route, navController, false) { navigationButton, showTabBar, params ->
        OrderActivityComposeScreen(
            navController = navController,
            mopKmpIntegration = koinInject<MopKmpIntegration>(),
            tabBarDelegate = tabBarDelegate,
            showTabBar = showTabBar,
            params = params,
            toBag = true,
        )
    }
}
