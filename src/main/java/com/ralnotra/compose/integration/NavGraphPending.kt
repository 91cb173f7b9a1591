package com.ralnotra.compose.integration

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.ralnotra.compose.feature.account.ProfileScreen
import com.ralnotra.compose.feature.registration.AdditionalInfoScreen
import com.ralnotra.compose.feature.registration.PreRegistrationScreen
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.utils.extensions.mcComposable
import com.ralnotra.compose.util.KmpViewModelFactory
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.ralnotra.presentation.profile.ProfileViewModel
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
    mcComposable(Screen.AdditionalInfo.route, navController, false) { navigationButton, showTabBar, params ->
        AdditionalInfoScreen(
            viewModel = viewModel<AdditionalRegistrationViewModel>(factory = KmpViewModelFactory(AdditionalRegistrationViewModel::class)),
            navController = navController,
            selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
            tabBarDelegate = tabBarDelegate,
            hidesTabBarOnAppear = showTabBar,
            navigationButton = navigationButton,
            params = params,
        )
    }
    mcComposable(Screen.PreRegistration.route, navController, false) { navigationButton, showTabBar, params ->
        PreRegistrationScreen(
            viewModel = viewModel<PreRegistrationViewModel>(factory = KmpViewModelFactory(PreRegistrationViewModel::class)),
            navController = navController,
            selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
            tabBarDelegate = tabBarDelegate,
            isFromDeepLink = showTabBar,
            navigationButton = navigationButton,
            params = params,
        )
    }
    mcComposable(Screen.ProfileDetails.route, navController, false) { navigationButton, showTabBar, params ->
        ProfileScreen(
            viewModel = viewModel<ProfileViewModel>(factory = KmpViewModelFactory(ProfileViewModel::class)),
            navController = navController,
            selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
            tabBarDelegate = tabBarDelegate,
            forceRefresh = showTabBar,
            navigationButton = navigationButton,
            params = params,
        )
    }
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
