/*
 * Chooses one of twenty-eight screen composables from an integer fixed at construction, and
 * supplies that screen with its view model and navigation context. A NavGraphScreenRenderer is
 * built once with a tab-bar delegate and an index. It is then invoked as a composable lambda with
 * a tab button, a current-route flag and a route string. Each invocation branches on the index,
 * gets a view model of that branch's own class through the Compose viewModel helper with a
 * KmpViewModelFactory, and passes the delegate, flag and route into the screen. Indices 2 and 3
 * also resolve a SelectedMarketAndLanguage from Koin, and any index outside zero through
 * twenty-six renders MoreScreen.
 */
package com

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galsavik.account.C3LoginScreen
import com.galsavik.account.C3MfaScreen
import com.galsavik.account.C3RegistrationScreen
import com.galsavik.home.C3HomeWallScreen
import com.galsavik.loyalty.C3OfferDetailsOversheet
import com.galsavik.loyalty.C3OffersScreen
import com.galsavik.mobilecode.C3MobileCodeScreen
import com.galsavik.order.C3OrderWallScreen
import com.galsavik.order.C3OrderWallTutorialScreen
import com.galsavik.order.fulfillment.C3OrderFulfillmentRestaurantSelectionScreen
import com.galsavik.order.fulfillment.pod.selection.C3OrderFulfillmentPodSelectionScreen
import com.galsavik.order.fulfillment.restaurant.hours.OrderFulfillmentRestaurantHoursScreen
import com.galsavik.order.fulfillment.search.OrderFulfillmentSearchScreen
import com.galsavik.order.location.C3OrderLocationScreen
import com.galsavik.order.pod.fulfillment.location.OrderFulfillmentPodLocationScreen
import com.galsavik.profile.C3PersonalInformationScreen
import com.galsavik.profile.C3ProfileScreen
import com.ralnotra.compose.feature.account.AccountTransferScreen
import com.ralnotra.compose.feature.consents.ConsentsScreen
import com.ralnotra.compose.feature.consents.PartnerInformationScreen
import com.ralnotra.compose.feature.deals.DealsScreen
import com.ralnotra.compose.feature.home.HomeScreen
import com.ralnotra.compose.feature.initialization.AppInitialization
import com.ralnotra.compose.feature.more.MoreScreen
import com.ralnotra.compose.feature.onboarding.OnboardingMarketWelcomeScreen
import com.ralnotra.compose.feature.onetimepassword.OneTimePasswordScreen
import com.ralnotra.compose.feature.secondaryworkspaceprevention.SecondaryWorkspacePreventionScreen
import com.ralnotra.compose.feature.update.UpdateScreen
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.util.KmpViewModelFactory
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsViewModel
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3home.C3HomeViewModel
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourViewModel
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialViewModel
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
import com.ralnotra.presentation.c3profile.C3ProfileViewModel
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import com.ralnotra.presentation.update.UpdateViewModel
import org.koin.compose.koinInject
import shared.ui.delegates.TabBarDelegate

/** Renders the navigation graph screen selected by [screenIndex]. */
class NavGraphScreenRenderer(
    private val tabBarDelegate: TabBarDelegate,
    private val screenIndex: Int,
) : @Composable (NavigationButton, Boolean, String) -> Unit {
    @Composable
    override fun invoke(
        tabBarButton: NavigationButton,
        isCurrentRoute: Boolean,
        routeValue: String,
    ) {
        // screenIndex is a constructor val, so a given instance takes the same branch on every
        // recomposition and its set of composables and remembered state stays stable. Showing a
        // different screen needs a new renderer. Branches are matched top to bottom: for example,
        // 13 renders C3ProfileScreen, while -1 or 27 reach else.
        when (screenIndex) {
            0 -> {
                // No key is given, so viewModel looks up an MfaViewModel in the current
                // LocalViewModelStoreOwner by class. The factory is used only when no instance
                // exists yet. Recompositions therefore get the same view model, even though a new
                // factory object is built on each call.
                val mFaViewModel =
                    viewModel<MfaViewModel>(
                        factory = KmpViewModelFactory(MfaViewModel::class),
                    )
                // This is one of three branches, along with 1 and 12, that pass tabBarButton on.
                // In every branch, isCurrentRoute becomes isTabActive and routeValue becomes
                // navigationRoute.
                OneTimePasswordScreen(
                    mFaViewModel = mFaViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    tabBarButton = tabBarButton,
                    navigationRoute = routeValue,
                )
            }

            1 -> {
                val cViewModel =
                    viewModel<ConsentViewModel>(
                        factory = KmpViewModelFactory(ConsentViewModel::class),
                    )
                // ConsentsScreen receives the view model under the name consentViewModel and, like
                // index 0, also gets the tab button.
                ConsentsScreen(
                    consentViewModel = cViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    tabBarButton = tabBarButton,
                    navigationRoute = routeValue,
                )
            }

            2 -> {
                val initViewModel =
                    viewModel<InitializationViewModel>(
                        factory = KmpViewModelFactory(InitializationViewModel::class),
                    )
                // The market selection is resolved from the Koin container each time this branch
                // composes. Koin raises an error when no SelectedMarketAndLanguage definition is
                // registered, so this branch and index 3 both depend on that definition being
                // available.
                val selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>()
                // AppInitialization gets no tabBarButton. It receives only the view model,
                // delegate, market selection, flag and route.
                AppInitialization(
                    initializationViewModel = initViewModel,
                    tabBarDelegate = tabBarDelegate,
                    selectedMarketAndLanguage = selectedMarketAndLanguage,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            3 -> {
                val dealsViewModel =
                    viewModel<DealsViewModel>(
                        factory = KmpViewModelFactory(DealsViewModel::class),
                    )
                // This is the same injection as index 2. DealsScreen takes the market selection
                // alongside its own DealsViewModel.
                val selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>()
                DealsScreen(
                    selectedMarketAndLanguage = selectedMarketAndLanguage,
                    dealsViewModel = dealsViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            4 -> {
                // Index 4 pairs C3DealsViewModel with C3OffersScreen, while index 3 uses the
                // separate DealsViewModel class. Because lookup is by class, the two never share
                // an instance within one store owner.
                val c3DealsViewModel =
                    viewModel<C3DealsViewModel>(
                        factory = KmpViewModelFactory(C3DealsViewModel::class),
                    )
                C3OffersScreen(
                    c3DealsViewModel = c3DealsViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            5 -> {
                val c3DealDetailsViewModel =
                    viewModel<C3DealDetailsViewModel>(
                        factory = KmpViewModelFactory(C3DealDetailsViewModel::class),
                    )
                // The oversheet is rendered through the same path as the full screens. It gets its
                // own C3DealDetailsViewModel instead of reusing the instance from index 4.
                C3OfferDetailsOversheet(
                    c3DealDetailsViewModel = c3DealDetailsViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            6 -> {
                val c3MobileCodeViewModel =
                    viewModel<C3MobileCodeViewModel>(
                        factory = KmpViewModelFactory(C3MobileCodeViewModel::class),
                    )
                // This branch needs no extra dependencies: only the view model, delegate, flag and
                // route. Most of the branches that follow share this shape.
                C3MobileCodeScreen(
                    c3MobileCodeViewModel = c3MobileCodeViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            7 -> {
                val onboardingViewModel =
                    viewModel<OnboardingViewModel>(
                        factory = KmpViewModelFactory(OnboardingViewModel::class),
                    )
                // OnboardingMarketWelcomeScreen does not receive the injected market selection
                // that indices 2 and 3 get. Only the view model is passed in.
                OnboardingMarketWelcomeScreen(
                    onboardingViewModel = onboardingViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            8 -> {
                // HomeViewModel here and C3HomeViewModel at index 16 are different classes.
                // Rendering both under one store owner yields two independent instances with
                // separate state.
                val homeViewModel =
                    viewModel<HomeViewModel>(
                        factory = KmpViewModelFactory(HomeViewModel::class),
                    )
                HomeScreen(
                    homeViewModel = homeViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            9 -> {
                val updateViewModel =
                    viewModel<UpdateViewModel>(
                        factory = KmpViewModelFactory(UpdateViewModel::class),
                    )
                // UpdateScreen gets the same four arguments as most branches. The view model is
                // created under the current store owner like every other branch.
                UpdateScreen(
                    updateViewModel = updateViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            10 -> {
                val secViewModel =
                    viewModel<SecondaryWorkspacePreventionViewModel>(
                        factory = KmpViewModelFactory(SecondaryWorkspacePreventionViewModel::class),
                    )
                // The abbreviated local secViewModel is passed as
                // secondaryWorkspacePreventionViewModel. It is still looked up by its class, not
                // by the local name.
                SecondaryWorkspacePreventionScreen(
                    secondaryWorkspacePreventionViewModel = secViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            11 -> {
                // The class is written fully qualified instead of imported. Keep the type argument
                // and the factory's class pointing at the same type, because the type argument
                // sets the lookup key and return type, while the factory is given the class it is
                // built for.
                val atViewModel =
                    viewModel<com.ralnotra.presentation.accounttransfer.AccountTransferViewModel>(
                        factory = KmpViewModelFactory(com.ralnotra.presentation.accounttransfer.AccountTransferViewModel::class),
                    )
                AccountTransferScreen(
                    accountTransferViewModel = atViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            12 -> {
                val partnerViewModel =
                    viewModel<com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel>(
                        factory = KmpViewModelFactory(com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel::class),
                    )
                // This is the third and last branch that passes tabBarButton, after indices 0 and
                // 1. Any new screen that needs the button must add it explicitly.
                PartnerInformationScreen(
                    partnerInformationViewModel = partnerViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    tabBarButton = tabBarButton,
                    navigationRoute = routeValue,
                )
            }

            13 -> {
                val profileViewModel =
                    viewModel<C3ProfileViewModel>(
                        factory = KmpViewModelFactory(C3ProfileViewModel::class),
                    )
                // The local profileViewModel is passed under the parameter name
                // c3ProfileViewModel. C3PersonalInformationViewModel at index 14 is a separate
                // class, so profile and personal-information state stay apart.
                C3ProfileScreen(
                    c3ProfileViewModel = profileViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            14 -> {
                val infoViewModel =
                    viewModel<C3PersonalInformationViewModel>(
                        factory = KmpViewModelFactory(C3PersonalInformationViewModel::class),
                    )
                C3PersonalInformationScreen(
                    c3PersonalInformationViewModel = infoViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            15 -> {
                val selectViewModel =
                    viewModel<C3OrderFulfillmentRestaurantSelectionViewModel>(
                        factory = KmpViewModelFactory(C3OrderFulfillmentRestaurantSelectionViewModel::class),
                    )
                // C3OrderFulfillmentRestaurantSelectionScreen takes its view model under the
                // matching name c3OrderFulfillmentRestaurantSelectionViewModel.
                C3OrderFulfillmentRestaurantSelectionScreen(
                    c3OrderFulfillmentRestaurantSelectionViewModel = selectViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            16 -> {
                val homeWallViewModel =
                    viewModel<C3HomeViewModel>(
                        factory = KmpViewModelFactory(C3HomeViewModel::class),
                    )
                // C3HomeWallScreen is given C3HomeViewModel. The same instance is returned on
                // recomposition while this renderer's store owner is alive.
                C3HomeWallScreen(
                    c3HomeViewModel = homeWallViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            17 -> {
                val orderViewModel =
                    viewModel<C3OrderWallViewModel>(
                        factory = KmpViewModelFactory(C3OrderWallViewModel::class),
                    )
                // The order wall uses C3OrderWallViewModel, a class distinct from the tutorial's
                // at index 18.
                C3OrderWallScreen(
                    c3OrderWallViewModel = orderViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            18 -> {
                val tutorialViewModel =
                    viewModel<C3OrderWallTutorialViewModel>(
                        factory = KmpViewModelFactory(C3OrderWallTutorialViewModel::class),
                    )
                // The tutorial gets its own C3OrderWallTutorialViewModel. Its state is therefore
                // held apart from the order wall instance at index 17, even under the same store
                // owner.
                C3OrderWallTutorialScreen(
                    c3OrderWallTutorialViewModel = tutorialViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            19 -> {
                val loginViewModel =
                    viewModel<C3LoginViewModel>(
                        factory = KmpViewModelFactory(C3LoginViewModel::class),
                    )
                // C3LoginScreen receives the view model as c3LoginViewModel. Indices 19 to 21 each
                // create a different view model class.
                C3LoginScreen(
                    c3LoginViewModel = loginViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            20 -> {
                // The class is fully qualified as at index 11. The type argument and the factory's
                // class need to stay the same type for the lookup key and the created instance to
                // agree.
                val registrationViewModel =
                    viewModel<com.ralnotra.presentation.c3registration.C3RegistrationViewModel>(
                        factory = KmpViewModelFactory(com.ralnotra.presentation.c3registration.C3RegistrationViewModel::class),
                    )
                C3RegistrationScreen(
                    c3RegistrationViewModel = registrationViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            21 -> {
                val c3MfaViewModel =
                    viewModel<C3MfaViewModel>(
                        factory = KmpViewModelFactory(C3MfaViewModel::class),
                    )
                // C3MfaViewModel is passed under the parameter name mfaViewModel. It is a
                // different class from index 0's MfaViewModel, so the two screens never share an
                // instance.
                C3MfaScreen(
                    mfaViewModel = c3MfaViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            22 -> {
                val locationViewModel =
                    viewModel<C3OrderLocationViewModel>(
                        factory = KmpViewModelFactory(C3OrderLocationViewModel::class),
                    )
                // C3OrderLocationViewModel goes to the parameter orderLocationViewModel, without
                // the prefix used by most other screens.
                C3OrderLocationScreen(
                    orderLocationViewModel = locationViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            23 -> {
                val podSelectionViewModel =
                    viewModel<C3OrderFulfillmentPodSelectionViewModel>(
                        factory = KmpViewModelFactory(C3OrderFulfillmentPodSelectionViewModel::class),
                    )
                // The pod-selection view model is looked up by its own class, separate from the
                // pod-location one at index 26.
                C3OrderFulfillmentPodSelectionScreen(
                    c3OrderFulfillmentPodSelectionViewModel = podSelectionViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            24 -> {
                // A C3OrderFulfillmentOpeningHourViewModel is requested here and passed as
                // orderFulfillmentRestaurantHoursViewModel. The names differ, but this is the type
                // the screen is given.
                val hoursViewModel =
                    viewModel<C3OrderFulfillmentOpeningHourViewModel>(
                        factory = KmpViewModelFactory(C3OrderFulfillmentOpeningHourViewModel::class),
                    )
                OrderFulfillmentRestaurantHoursScreen(
                    orderFulfillmentRestaurantHoursViewModel = hoursViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            25 -> {
                val searchViewModel =
                    viewModel<C3OrderFulfillmentSearchViewModel>(
                        factory = KmpViewModelFactory(C3OrderFulfillmentSearchViewModel::class),
                    )
                // OrderFulfillmentSearchScreen receives its view model as
                // c3OrderFulfillmentSearchViewModel. Like most branches, it gets no market
                // selection or tab button.
                OrderFulfillmentSearchScreen(
                    c3OrderFulfillmentSearchViewModel = searchViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            26 -> {
                // Index 26 is the highest mapped value. A new screen needs its own numbered branch
                // placed before else, otherwise its index falls through to MoreScreen.
                val podLocationViewModel =
                    viewModel<C3OrderFulfillmentPodLocationViewModel>(
                        factory = KmpViewModelFactory(C3OrderFulfillmentPodLocationViewModel::class),
                    )
                OrderFulfillmentPodLocationScreen(
                    c3OrderFulfillmentPodLocationViewModel = podLocationViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }

            else -> {
                // Every index not listed lands here, including negative values and anything from
                // 27 up. An unmapped index still renders content, MoreScreen with its own
                // MoreViewModel, instead of raising an error.
                val moreViewModel =
                    viewModel<MoreViewModel>(
                        factory = KmpViewModelFactory(MoreViewModel::class),
                    )
                // MoreScreen gets the same four arguments as most branches. The tab button is not
                // passed on here.
                MoreScreen(
                    moreViewModel = moreViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isTabActive = isCurrentRoute,
                    navigationRoute = routeValue,
                )
            }
        }
    }
}
