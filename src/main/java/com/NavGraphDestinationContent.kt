/*
 * Renders one Compose screen per navigation destination and picks it by an integer index fixed at
 * construction. Each call to invoke passes the shared nav controller and tab bar delegate to that
 * screen, along with the navigation button, the nav bar visibility flag and the params string for
 * that call. Most branches get their view model from the lifecycle viewModel() helper through
 * KmpViewModelFactory, and a few also resolve dependencies from Koin during composition. Any index
 * outside 0 to 11 falls through to the additional-info registration screen.
 */
package com

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.galsavik.consent.C3ConsentScreen
import com.ralnotra.compose.feature.account.AccountDetailsScreen
import com.ralnotra.compose.feature.account.AccountScreen
import com.ralnotra.compose.feature.c3authenticationtest.C3AuthenticationTestScreen
import com.ralnotra.compose.feature.marketpicker.MarketPickerListScreen
import com.ralnotra.compose.feature.marketpicker.MarketPickerUnsupportedScreen
import com.ralnotra.compose.feature.notimplemented.NotYetImplementedScreen
import com.ralnotra.compose.feature.phonenumber.PhoneNumberInputCountryOptionListScreen
import com.ralnotra.compose.feature.privacyanddata.PrivacyAndDataScreen
import com.ralnotra.compose.feature.registration.AdditionalInfoScreen
import com.ralnotra.compose.feature.reportanissue.ReportAnIssueScreen
import com.ralnotra.compose.feature.video.VideoDetailScreen
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.util.KmpViewModelFactory
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountViewModel
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.video.VideoViewModel
import mcdonalds.app.OrderActivityComposeScreen
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import org.koin.compose.koinInject
import shared.ui.delegates.TabBarDelegate

/**
 * Content of a navigation graph destination; [routeIndex] selects which screen is shown.
 */
class NavGraphDestinationContent(
    private val navController: NavHostController,
    private val tabBarDelegate: TabBarDelegate,
    private val routeIndex: Int
) {
    /**
     * Takes the delegate and the controller in swapped order and forwards them to the primary
     * constructor, so callers can use either order; the two parameters have distinct types, so the
     * overloads never clash.
     */
    constructor(tabBarDelegate: TabBarDelegate, navController: NavHostController, routeIndex: Int) :
        this(navController, tabBarDelegate, routeIndex)

    /**
     * As an operator, an instance can be called like a composable function, for example
     * content(button, true, "x"), but only from inside a composition because of the annotation.
     */
    @Composable
    operator fun invoke(navigationButton: NavigationButton, showNavigationBar: Boolean, params: String) {
        // routeIndex never changes, so each recomposition takes the same branch and an instance
        // always shows one screen; 12 or -1, for example, both end up in the else branch.
        when (routeIndex) {
            0 -> {
                // koinInject resolves the integration from the Koin container while composing, so
                // a definition for this type must be registered before this destination is shown.
                val mopKmpIntegration = koinInject<MopKmpIntegration>()
                OrderActivityComposeScreen(navController, mopKmpIntegration, tabBarDelegate, showNavigationBar, params, true)
            }

            // viewModel() returns the existing instance of this class from the current
            // ViewModelStoreOwner and only calls the factory when none exists yet, so state
            // survives recomposition.
            1 -> VideoDetailScreen(
                    viewModel<VideoViewModel>(factory = KmpViewModelFactory(VideoViewModel::class)), tabBarDelegate, showNavigationBar, navController, navigationButton, params)

            // These calls pass arguments by position and the order differs from screen to screen,
            // here with params first, so any reordering of a screen's parameters has to be
            // mirrored in its call.
            2 -> PhoneNumberInputCountryOptionListScreen(
                params, viewModel<CountryOptionsListViewModel>(factory = KmpViewModelFactory(CountryOptionsListViewModel::class)), navController, tabBarDelegate, showNavigationBar)

            3 -> MarketPickerListScreen(navController, viewModel<MarketPickerListViewModel>(factory = KmpViewModelFactory(MarketPickerListViewModel::class)), tabBarDelegate,
                    showNavigationBar, navigationButton, params)

            4 -> ReportAnIssueScreen(
                viewModel<ReportAnIssueViewModel>(factory = KmpViewModelFactory(ReportAnIssueViewModel::class)),
                tabBarDelegate, showNavigationBar, navigationButton,
                navController, params
            )

            5 -> C3AuthenticationTestScreen(
                viewModel<C3AuthenticationTestViewModel>(factory = KmpViewModelFactory(C3AuthenticationTestViewModel::class)), tabBarDelegate,
                showNavigationBar, navigationButton, navController, params
            )

            6 -> MarketPickerUnsupportedScreen(
                viewModel<MarketPickerUnsupportedViewModel>(factory = KmpViewModelFactory(MarketPickerUnsupportedViewModel::class)), navController, tabBarDelegate,
                showNavigationBar, navigationButton, params,
            )

            7 -> C3ConsentScreen(
                viewModel<C3ConsentViewModel>(factory = KmpViewModelFactory(C3ConsentViewModel::class)), tabBarDelegate, navController, showNavigationBar, params
            )

            // This branch takes neither a view model nor params, so whatever params string arrives
            // for index 8 is dropped.
            8 -> NotYetImplementedScreen(
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                showNavBar = showNavigationBar,
                navigationButton = navigationButton
            )

            // SelectedMarketAndLanguage is resolved from Koin on each composition and handed to
            // the screen next to its view model; indices 10 and the fallback do the same.
            9 -> AccountScreen(
                navController,
                viewModel<AccountViewModel>(factory = KmpViewModelFactory(AccountViewModel::class)),
                koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate,
                showNavigationBar,
                navigationButton,
                params
            )

            10 -> AccountDetailsScreen(
                navController,
                viewModel<AccountDetailsViewModel>(factory = KmpViewModelFactory(AccountDetailsViewModel::class)),
                koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate,
                showNavigationBar,
                navigationButton,
                params
            )

            11 -> {
                // Unlike the branches above, this one puts the view model second, after
                // navController, so the positional order must match this screen's own parameter
                // order.
                PrivacyAndDataScreen(navController, viewModel<PrivacyAndDataViewModel>(factory = KmpViewModelFactory(PrivacyAndDataViewModel::class)), tabBarDelegate, showNavigationBar, navigationButton, params)
            }

            else -> {
                // Named arguments are used here, and params is passed as redirectRoute rather than
                // as a generic params value.
                AdditionalInfoScreen(
                    viewModel = viewModel<AdditionalRegistrationViewModel>(factory = KmpViewModelFactory(AdditionalRegistrationViewModel::class)),
                    navController = navController,
                    selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                    tabBarDelegate = tabBarDelegate,
                    showNavBar = showNavigationBar,
                    navigationButton = navigationButton,
                    redirectRoute = params
                )
            }
        }
    }
}
