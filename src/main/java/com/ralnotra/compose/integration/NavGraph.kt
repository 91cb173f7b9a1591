/*
 * Defines the navigation graph that the NavGraph composable hosts. A NavHost builder registers
 * each destination by pairing a Screen route with its screen composable, through mcComposable or,
 * for the six entries that also take the SheetShapeDelegate, mcBottomSheet. Each destination gets
 * a view model from viewModel() with a KmpViewModelFactory for its class, Koin-resolved
 * dependencies where needed, and the navController, ToastDelegate, TabBarDelegate and
 * SheetShapeDelegate passed into NavGraph. The values those helpers hand to each lambda
 * (navigationButton, showTabBar, params) are forwarded, often under other parameter names. Before
 * building the host, the function counts and logs its own compositions.
 */
package com.ralnotra.compose.integration

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.galsavik.account.C3LoginScreen
import com.galsavik.account.C3MfaScreen
import com.galsavik.account.C3RegistrationScreen
import com.galsavik.consent.C3ConsentScreen
import com.galsavik.home.C3HomeWallScreen
import com.galsavik.loyalty.C3OfferDetailsOversheet
import com.galsavik.loyalty.C3OffersScreen
import com.galsavik.loyalty.C3RewardsListScreen
import com.galsavik.mobilecode.C3MobileCodeScreen
import com.galsavik.order.C3MenuSelectorScreen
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
import com.ralnotra.compose.feature.account.AccountDetailsScreen
import com.ralnotra.compose.feature.account.AccountScreen
import com.ralnotra.compose.feature.account.AccountTransferScreen
import com.ralnotra.compose.feature.account.ProfileScreen
import com.ralnotra.compose.feature.c3authenticationtest.C3AuthenticationTestScreen
import com.ralnotra.compose.feature.changepassword.ChangePasswordScreen
import com.ralnotra.compose.feature.consents.ConsentsScreen
import com.ralnotra.compose.feature.consents.PartnerInformationScreen
import com.ralnotra.compose.feature.deals.DealDetailScreen
import com.ralnotra.compose.feature.deals.DealsScreen
import com.ralnotra.compose.feature.deals.DealsStackedListScreen
import com.ralnotra.compose.feature.deals.DealsTermsAndConditionsScreen
import com.ralnotra.compose.feature.deals.RewardsListScreen
import com.ralnotra.compose.feature.deals.ScanToRedeemScreen
import com.ralnotra.compose.feature.deals.redemption.DealsRedemptionScreen
import com.ralnotra.compose.feature.dealsscan.DealsScanScreen
import com.ralnotra.compose.feature.dealstutorial.DealsTutorialScreen
import com.ralnotra.compose.feature.globalcampaign.GlobalCampaignScreen
import com.ralnotra.compose.feature.helpandsupport.HelpAndSupportScreen
import com.ralnotra.compose.feature.home.HomeScreen
import com.ralnotra.compose.feature.homesplash.HomeSplashScreen
import com.ralnotra.compose.feature.initialization.AppInitialization
import com.ralnotra.compose.feature.invoicemethod.InvoiceMethodSelectionScreen
import com.ralnotra.compose.feature.login.LoginScreen
import com.ralnotra.compose.feature.loyaltyInfo.LoyaltyInfoScreen
import com.ralnotra.compose.feature.loyaltyfollowup.LoyaltyFollowUpScreen
import com.ralnotra.compose.feature.marketpicker.MarketPickerListScreen
import com.ralnotra.compose.feature.marketpicker.MarketPickerScreen
import com.ralnotra.compose.feature.marketpicker.MarketPickerUnsupportedScreen
import com.ralnotra.compose.feature.more.MoreScreen
import com.ralnotra.compose.feature.notimplemented.NotYetImplementedScreen
import com.ralnotra.compose.feature.onboarding.OnboardingMarketWelcomeScreen
import com.ralnotra.compose.feature.onetimepassword.OneTimePasswordScreen
import com.ralnotra.compose.feature.phonenumber.PhoneNumberInputCountryOptionListScreen
import com.ralnotra.compose.feature.pickuplocationinput.PickupLocationInputScreen
import com.ralnotra.compose.feature.points.MyPointsGlossaryScreen
import com.ralnotra.compose.feature.points.MyPointsHistoryScreen
import com.ralnotra.compose.feature.points.MyPointsScreen
import com.ralnotra.compose.feature.privacyanddata.PrivacyAndDataScreen
import com.ralnotra.compose.feature.problemsscanning.ProblemsScanningScreen
import com.ralnotra.compose.feature.registration.AdditionalInfoScreen
import com.ralnotra.compose.feature.registration.PreRegistrationScreen
import com.ralnotra.compose.feature.registration.RegistrationScreen
import com.ralnotra.compose.feature.registrationtutorial.RegistrationTutorialScreen
import com.ralnotra.compose.feature.reportanissue.ReportAnIssueScreen
import com.ralnotra.compose.feature.resetpassword.ResetPasswordScreen
import com.ralnotra.compose.feature.restaurant.AutoSelectRestaurantScreen
import com.ralnotra.compose.feature.restaurant.RestaurantDetails
import com.ralnotra.compose.feature.restaurant.RestaurantFinderFilterScreen
import com.ralnotra.compose.feature.restaurant.RestaurantFinderScreen
import com.ralnotra.compose.feature.restaurant.RestaurantOpeningHours
import com.ralnotra.compose.feature.restaurant.RestaurantSearch
import com.ralnotra.compose.feature.scanner.ScannerScreen
import com.ralnotra.compose.feature.secondaryworkspaceprevention.SecondaryWorkspacePreventionScreen
import com.ralnotra.compose.feature.smartwebview.SmartWebViewScreen
import com.ralnotra.compose.feature.update.UpdateScreen
import com.ralnotra.compose.feature.userreview.UserReviewScreen
import com.ralnotra.compose.feature.video.VideoDetailScreen
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.Ref
import com.ralnotra.compose.ui.utils.extensions.mcBottomSheet
import com.ralnotra.compose.ui.utils.extensions.mcComposable
import com.ralnotra.compose.util.KmpViewModelFactory
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel
import com.ralnotra.presentation.account.AccountViewModel
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsViewModel
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
import com.ralnotra.presentation.c3home.C3HomeViewModel
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel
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
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListViewModel
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.homesplash.HomeSplashViewModel
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.ralnotra.presentation.login.LoginViewModel
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.presentation.update.UpdateViewModel
import com.ralnotra.presentation.userReview.UserReviewViewModel
import com.ralnotra.presentation.video.VideoViewModel
import org.koin.compose.koinInject
import com.ralnotra.presentation.mop.providers.MopAccountProvider
import mcdonalds.app.OrderActivityComposeScreen
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName
import timber.log.Timber

/**
 * Main navigation host of the Compose UI.
 */
@Composable
internal fun NavGraph(
    navController: NavHostController,
    toastDelegate: ToastDelegate,
    tabBarDelegate: TabBarDelegate,
    startDestination: String,
    sheetShapeDelegate: SheetShapeDelegate,
) {
    // Logs how often this composable is recomposed
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Ref is held in remember, so the counter survives recompositions of NavGraph and starts again
    // at 0 only when NavGraph leaves the composition and later re-enters it.
    val compositions = remember { Ref(0) }
    // SideEffect runs after each composition that is actually applied, so the counter grows once
    // per committed pass, and a pass that is discarded does not add to it.
    SideEffect { compositions.value = compositions.value + 1 }
    // This runs during composition, before the SideEffect of the same pass, so it prints the
    // number of earlier committed passes: the first composition logs 0 and the third logs 2. The
    // message begins with the simplified enclosing JVM method name, or with nothing when that name
    // cannot be found.
    Timber.tag("MCDInspect").d("$composableName - Compositions: NavGraph ${compositions.value}")

    // Registers every destination below under MAIN_GRAPH_ROUTE. startDestination must equal one of
    // the routes added in this builder, because the navigation library rejects a graph whose start
    // destination is not among its destinations. All four transitions return None, so forward and
    // back navigation switch screens without animation unless a destination sets its own. The
    // backgroundSecondary fill sits behind every screen. If two registrations ever produce the
    // same route, the graph keeps only the one added later.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize().background(Colors.backgroundSecondary()),
        route = MAIN_GRAPH_ROUTE,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) {
        // Each mcComposable call takes a route, the shared navController and a Boolean, then
        // composes its lambda with navigationButton, showTabBar and params. This entry builds no
        // view model and leaves params unused, while the other three values reach the screen under
        // their own names.
        mcComposable(Screen.NotYetImplemented.route, navController, false) { navigationButton, showTabBar, params ->
            NotYetImplementedScreen(
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
            )
        }
        // viewModel() returns the instance already stored for this class in the current
        // ViewModelStoreOwner and builds one through KmpViewModelFactory only when none exists, so
        // while that owner lives the same InitializationViewModel is reused. isLoggedIn() is
        // called on the Koin-resolved provider during composition, and the screen receives
        // whatever it returns at that moment. navigationButton is unused and no navController is
        // passed.
        mcComposable(Screen.AppInitialization.route, navController, false) { navigationButton, showTabBar, params ->
            AppInitialization(
                initializationViewModel = viewModel<InitializationViewModel>(factory = KmpViewModelFactory(InitializationViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                isLoggedIn = koinInject<MopAccountProvider>().isLoggedIn(),
                params = params,
            )
        }
        // MarketPicker forwards all three lambda values together with navController; showTabBar
        // arrives as isTabBarVisible, and the view model comes from its own class through the
        // factory.
        mcComposable(Screen.MarketPicker.route, navController, false) { navigationButton, showTabBar, params ->
            MarketPickerScreen(
                viewModel = viewModel<MarketPickerViewModel>(factory = KmpViewModelFactory(MarketPickerViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // The list screen has a view model class separate from MarketPicker's, so the two screens
        // share no view-model instance through viewModel(); showTabBar is passed as
        // tabBarVisibility.
        mcComposable(Screen.MarketPickerList.route, navController, false) { navigationButton, showTabBar, params ->
            MarketPickerListScreen(
                navController = navController,
                viewModel = viewModel<MarketPickerListViewModel>(factory = KmpViewModelFactory(MarketPickerListViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                tabBarVisibility = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // The unsupported-market screen receives navController and navigationButton like the other
        // two market picker entries, with showTabBar passed under its own name.
        mcComposable(Screen.MarketPickerUnsupported.route, navController, false) { navigationButton, showTabBar, params ->
            MarketPickerUnsupportedScreen(
                viewModel = viewModel<MarketPickerUnsupportedViewModel>(factory = KmpViewModelFactory(MarketPickerUnsupportedViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // More is given neither navController nor navigationButton; it works only from its view
        // model, tabBarDelegate, showTabBar and params.
        mcComposable(Screen.More.route, navController, false) { navigationButton, showTabBar, params ->
            MoreScreen(
                viewModel = viewModel<MoreViewModel>(factory = KmpViewModelFactory(MoreViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // AutoSelectRestaurantScreen is called with no arguments, so the three lambda values are
        // dropped and the screen has nothing from this graph to work with.
        mcComposable(Screen.AutoSelectRestaurant.route, navController, false) { navigationButton, showTabBar, params ->
            AutoSelectRestaurantScreen()
        }
        // Login is among the entries that also take SelectedMarketAndLanguage from Koin through
        // koinInject, next to its own view model; showTabBar becomes isTabBarVisible, and
        // navController lets the screen navigate directly.
        mcComposable(Screen.Login.route, navController, false) { navigationButton, showTabBar, params ->
            LoginScreen(
                viewModel = viewModel<LoginViewModel>(factory = KmpViewModelFactory(LoginViewModel::class)),
                navController = navController,
                selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // ResetPassword passes showTabBar as tabBarVisible and keeps navController and
        // navigationButton, so the screen has the same navigation inputs as Login but no market
        // data.
        mcComposable(Screen.ResetPassword.route, navController, false) { navigationButton, showTabBar, params ->
            ResetPasswordScreen(
                viewModel = viewModel<ResetPasswordViewModel>(factory = KmpViewModelFactory(ResetPasswordViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                tabBarVisible = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // ChangePassword is one of two entries that receive toastDelegate, the same instance
        // NavGraph was given, so any toast it shows goes through the caller's delegate.
        mcComposable(Screen.ChangePassword.route, navController, false) { navigationButton, showTabBar, params ->
            ChangePasswordScreen(
                navController = navController,
                viewModel = viewModel<ChangePasswordViewModel>(factory = KmpViewModelFactory(ChangePasswordViewModel::class)),
                toastDelegate = toastDelegate,
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // Here the lambda's showTabBar value goes to the screen's isActivityResult parameter, so
        // whatever mcComposable supplies as its second value is what this screen reads under that
        // name.
        mcComposable(Screen.DealsTermsAndConditions.route, navController, false) { navigationButton, showTabBar, params ->
            DealsTermsAndConditionsScreen(
                navController = navController,
                viewModel = viewModel<DealsTermsAndConditionsViewModel>(factory = KmpViewModelFactory(DealsTermsAndConditionsViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isActivityResult = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // mcBottomSheet registrations also take sheetShapeDelegate, and their lambda gets only
        // showTabBar and params, with no navigationButton. UserReview keeps navController and
        // passes showTabBar under its own name.
        mcBottomSheet(Screen.UserReview.route, navController, sheetShapeDelegate) { showTabBar, params ->
            UserReviewScreen(
                navController = navController,
                viewModel = viewModel<UserReviewViewModel>(factory = KmpViewModelFactory(UserReviewViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // Opening hours for the restaurant finder use
        // RestaurantFinderDetailsOpeningHoursViewModel; the C3 opening-hours route further down
        // has a different screen and view model, so changes here do not reach it.
        mcComposable(Screen.RestaurantOpeningHours.route, navController, false) { navigationButton, showTabBar, params ->
            RestaurantOpeningHours(
                navController = navController,
                viewModel = viewModel<RestaurantFinderDetailsOpeningHoursViewModel>(factory = KmpViewModelFactory(RestaurantFinderDetailsOpeningHoursViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // UpdateScreen has no navController, leaves navigationButton unused and receives
        // showTabBar as sendAnalytics.
        mcComposable(Screen.Update.route, navController, false) { navigationButton, showTabBar, params ->
            UpdateScreen(
                viewModel = viewModel<UpdateViewModel>(factory = KmpViewModelFactory(UpdateViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                sendAnalytics = showTabBar,
                params = params,
            )
        }
        // SecondaryWorkspacePrevention receives showTabBar as enabled and gets no navController or
        // navigationButton.
        mcComposable(Screen.SecondaryWorkspacePrevention.route, navController, false) { navigationButton, showTabBar, params ->
            SecondaryWorkspacePreventionScreen(
                viewModel = viewModel<SecondaryWorkspacePreventionViewModel>(factory = KmpViewModelFactory(SecondaryWorkspacePreventionViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                enabled = showTabBar,
                params = params,
            )
        }
        // C3HomeWall needs only its view model, tabBarDelegate, showTabBar and params;
        // navigationButton is not used.
        mcComposable(Screen.C3HomeWall.route, navController, false) { navigationButton, showTabBar, params ->
            C3HomeWallScreen(
                viewModel = viewModel<C3HomeViewModel>(factory = KmpViewModelFactory(C3HomeViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // C3OrderWallTutorial takes the same four inputs as C3HomeWall, with its own view model
        // class.
        mcComposable(Screen.C3OrderWallTutorial.route, navController, false) { navigationButton, showTabBar, params ->
            C3OrderWallTutorialScreen(
                viewModel = viewModel<C3OrderWallTutorialViewModel>(factory = KmpViewModelFactory(C3OrderWallTutorialViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // AccountScreen is called with positional arguments, so their order must match the
        // screen's parameter list; swapping two arguments whose types match would still compile
        // and quietly exchange their values.
        mcComposable(Screen.Account.route, navController, false) { navigationButton, showTabBar, params ->
            AccountScreen(
                navController,
                viewModel<AccountViewModel>(factory = KmpViewModelFactory(AccountViewModel::class)),
                koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate,
                showTabBar,
                navigationButton,
                params,
            )
        }
        // LoyaltyInfo forwards all three lambda values and navController, with showTabBar passed
        // under its own name.
        mcComposable(Screen.LoyaltyInfo.route, navController, false) { navigationButton, showTabBar, params ->
            LoyaltyInfoScreen(
                navController = navController,
                viewModel = viewModel<LoyaltyInfoViewModel>(factory = KmpViewModelFactory(LoyaltyInfoViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // DealsTutorial receives showTabBar as isStateless, together with navController and
        // navigationButton.
        mcComposable(Screen.DealsTutorial.route, navController, false) { navigationButton, showTabBar, params ->
            DealsTutorialScreen(
                viewModel = viewModel<DealsTutorialViewModel>(factory = KmpViewModelFactory(DealsTutorialViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                isStateless = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // AccountTransfer gets neither navController nor navigationButton, only its view model,
        // tabBarDelegate, showTabBar and params.
        mcComposable(Screen.AccountTransfer.route, navController, false) { navigationButton, showTabBar, params ->
            AccountTransferScreen(
                viewModel = viewModel<AccountTransferViewModel>(factory = KmpViewModelFactory(AccountTransferViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // onDismiss pops the top back-stack entry, which is this sheet while it is the current
        // destination; popBackStack returns false and changes nothing when there is no entry to
        // pop.
        mcBottomSheet(Screen.C3MenuSelector.route, navController, sheetShapeDelegate) { showTabBar, params ->
            C3MenuSelectorScreen(
                viewModel = viewModel<C3MenuSelectorViewModel>(factory = KmpViewModelFactory(C3MenuSelectorViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
                onDismiss = { navController.popBackStack() },
            )
        }
        // The C3 opening-hours route reuses OrderFulfillmentRestaurantHoursScreen with
        // C3OrderFulfillmentOpeningHourViewModel, and showTabBar arrives as showCloseButton.
        mcComposable(Screen.C3OrderFulfillmentOpeningHours.route, navController, false) { navigationButton, showTabBar, params ->
            OrderFulfillmentRestaurantHoursScreen(
                viewModel = viewModel<C3OrderFulfillmentOpeningHourViewModel>(factory = KmpViewModelFactory(C3OrderFulfillmentOpeningHourViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showCloseButton = showTabBar,
                params = params,
            )
        }
        // LoyaltyFollowUp receives showTabBar as flag, along with navController and
        // navigationButton.
        mcComposable(Screen.LoyaltyFollowUp.route, navController, false) { navigationButton, showTabBar, params ->
            LoyaltyFollowUpScreen(
                navController = navController,
                viewModel = viewModel<LoyaltyFollowUpViewModel>(factory = KmpViewModelFactory(LoyaltyFollowUpViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                flag = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // C3AuthenticationTest forwards all three lambda values plus navController, with
        // showTabBar becoming isTabBarVisible.
        mcComposable(Screen.C3AuthenticationTest.route, navController, false) { navigationButton, showTabBar, params ->
            C3AuthenticationTestScreen(
                viewModel = viewModel<C3AuthenticationTestViewModel>(factory = KmpViewModelFactory(C3AuthenticationTestViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                navigationButton = navigationButton,
                navController = navController,
                params = params,
            )
        }
        // The ProblemsScanning route is backed by DealsProblemWithScanningViewModel, so the route
        // name and the view model name differ; look for either to find this entry.
        mcComposable(Screen.ProblemsScanning.route, navController, false) { navigationButton, showTabBar, params ->
            ProblemsScanningScreen(
                navController = navController,
                viewModel = viewModel<DealsProblemWithScanningViewModel>(factory = KmpViewModelFactory(DealsProblemWithScanningViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // MyPointsGlossary is a sheet that receives navController under the name controller and
        // showTabBar as isActive.
        mcBottomSheet(Screen.MyPointsGlossary.route, navController, sheetShapeDelegate) { showTabBar, params ->
            MyPointsGlossaryScreen(
                viewModel = viewModel<DealsMyPointsGlossaryViewModel>(factory = KmpViewModelFactory(DealsMyPointsGlossaryViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isActive = showTabBar,
                controller = navController,
                params = params,
            )
        }
        // C3Consent is the first of only three registrations that pass true as mcComposable's
        // third argument; the other two are C3OrderFulfillmentRestaurantSelection and C3Login.
        mcComposable(Screen.C3Consent.route, navController, true) { navigationButton, showTabBar, params ->
            C3ConsentScreen(
                viewModel = viewModel<C3ConsentViewModel>(factory = KmpViewModelFactory(C3ConsentViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                navController = navController,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // C3OfferDetailsOversheet is registered with mcComposable rather than mcBottomSheet, so it
        // gets no sheetShapeDelegate; showTabBar is passed as isActive and navigationButton is
        // unused.
        mcComposable(Screen.C3LoyaltyOfferDetails.route, navController, false) { navigationButton, showTabBar, params ->
            C3OfferDetailsOversheet(
                viewModel = viewModel<C3DealDetailsViewModel>(factory = KmpViewModelFactory(C3DealDetailsViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isActive = showTabBar,
                params = params,
            )
        }
        // C3RewardsList passes navController last but by name, so the argument order here does not
        // matter.
        mcComposable(Screen.C3LoyaltyRewardsList.route, navController, false) { navigationButton, showTabBar, params ->
            C3RewardsListScreen(
                viewModel = viewModel<C3DealsRewardsListViewModel>(factory = KmpViewModelFactory(C3DealsRewardsListViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
                navController = navController,
            )
        }
        // C3MobileCode gets only its view model, tabBarDelegate, showTabBar as isTabBarVisible,
        // and params.
        mcComposable(Screen.C3MobileCode.route, navController, false) { navigationButton, showTabBar, params ->
            C3MobileCodeScreen(
                viewModel = viewModel<C3MobileCodeViewModel>(factory = KmpViewModelFactory(C3MobileCodeViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                params = params,
            )
        }
        // The C3 fulfillment search route shows OrderFulfillmentSearchScreen and passes showTabBar
        // as visible.
        mcComposable(Screen.C3OrderFulfillmentSearch.route, navController, false) { navigationButton, showTabBar, params ->
            OrderFulfillmentSearchScreen(
                viewModel = viewModel<C3OrderFulfillmentSearchViewModel>(factory = KmpViewModelFactory(C3OrderFulfillmentSearchViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                visible = showTabBar,
                params = params,
            )
        }
        // C3OrderLocation receives showTabBar as isDeeplink, so the value mcComposable supplies
        // there decides that flag.
        mcComposable(Screen.C3OrderLocation.route, navController, false) { navigationButton, showTabBar, params ->
            C3OrderLocationScreen(
                viewModel = viewModel<C3OrderLocationViewModel>(factory = KmpViewModelFactory(C3OrderLocationViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isDeeplink = showTabBar,
                params = params,
            )
        }
        // The pod location route uses OrderFulfillmentPodLocationScreen with its C3 view model and
        // passes showTabBar under its own name.
        mcComposable(Screen.C3OrderFulfillmentPodLocation.route, navController, false) { navigationButton, showTabBar, params ->
            OrderFulfillmentPodLocationScreen(
                viewModel = viewModel<C3OrderFulfillmentPodLocationViewModel>(factory = KmpViewModelFactory(C3OrderFulfillmentPodLocationViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // The route constant is named C3PersonalInformationScreen, with a Screen suffix that most
        // Screen entries lack; use it as written. showTabBar becomes isTabBarVisible.
        mcComposable(Screen.C3PersonalInformationScreen.route, navController, false) { navigationButton, showTabBar, params ->
            C3PersonalInformationScreen(
                viewModel = viewModel<C3PersonalInformationViewModel>(factory = KmpViewModelFactory(C3PersonalInformationViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                params = params,
            )
        }
        // C3Profile takes the same four inputs as C3HomeWall, backed by C3ProfileViewModel.
        mcComposable(Screen.C3Profile.route, navController, false) { navigationButton, showTabBar, params ->
            C3ProfileScreen(
                viewModel = viewModel<C3ProfileViewModel>(factory = KmpViewModelFactory(C3ProfileViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // OnboardingMarketWelcome is backed by OnboardingViewModel and gets no navController or
        // navigationButton.
        mcComposable(Screen.OnboardingMarketWelcome.route, navController, false) { navigationButton, showTabBar, params ->
            OnboardingMarketWelcomeScreen(
                viewModel = viewModel<OnboardingViewModel>(factory = KmpViewModelFactory(OnboardingViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // HomeScreen names its view model parameter homeViewModel rather than viewModel, so a call
        // copied from a neighbouring entry needs that name changed.
        mcComposable(Screen.Home.route, navController, false) { navigationButton, showTabBar, params ->
            HomeScreen(
                homeViewModel = viewModel<HomeViewModel>(factory = KmpViewModelFactory(HomeViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // PartnerInformation receives showTabBar as needForce, the same parameter name the Consent
        // entry uses.
        mcComposable(Screen.PartnerInformation.route, navController, false) { navigationButton, showTabBar, params ->
            PartnerInformationScreen(
                viewModel = viewModel<PartnerInformationViewModel>(factory = KmpViewModelFactory(PartnerInformationViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                needForce = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // GlobalCampaign passes navigationButton after params; with named arguments the order has
        // no effect.
        mcComposable(Screen.GlobalCampaign.route, navController, false) { navigationButton, showTabBar, params ->
            GlobalCampaignScreen(
                navController = navController,
                viewModel = viewModel<GlobalCampaignViewModel>(factory = KmpViewModelFactory(GlobalCampaignViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
                navigationButton = navigationButton,
            )
        }
        // HelpAndSupport is the other entry, besides ChangePassword, that receives toastDelegate.
        mcComposable(Screen.HelpAndSupport.route, navController, false) { navigationButton, showTabBar, params ->
            HelpAndSupportScreen(
                navController = navController,
                viewModel = viewModel<HelpAndSupportViewModel>(factory = KmpViewModelFactory(HelpAndSupportViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                toastDelegate = toastDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // ReportAnIssue gets navController and navigationButton together with its view model, and
        // passes showTabBar under its own name.
        mcComposable(Screen.ReportAnIssue.route, navController, false) { navigationButton, showTabBar, params ->
            ReportAnIssueScreen(
                viewModel = viewModel<ReportAnIssueViewModel>(factory = KmpViewModelFactory(ReportAnIssueViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                navController = navController,
                params = params,
            )
        }
        // OneTimePassword is backed by MfaViewModel rather than a view model named after the
        // screen, and showTabBar is passed as visible.
        mcComposable(Screen.OneTimePassword.route, navController, false) { navigationButton, showTabBar, params ->
            OneTimePasswordScreen(
                viewModel = viewModel<MfaViewModel>(factory = KmpViewModelFactory(MfaViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                visible = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // The C3 offers route shows C3OffersScreen with C3DealsViewModel and passes showTabBar as
        // isTabBarVisible.
        mcComposable(Screen.C3LoyaltyOffers.route, navController, false) { navigationButton, showTabBar, params ->
            C3OffersScreen(
                viewModel = viewModel<C3DealsViewModel>(factory = KmpViewModelFactory(C3DealsViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                params = params,
            )
        }
        // This is the second registration that passes true as the third mcComposable argument;
        // showTabBar becomes isVisible.
        mcComposable(Screen.C3OrderFulfillmentRestaurantSelection.route, navController, true) { navigationButton, showTabBar, params ->
            C3OrderFulfillmentRestaurantSelectionScreen(
                viewModel = viewModel<C3OrderFulfillmentRestaurantSelectionViewModel>(factory = KmpViewModelFactory(C3OrderFulfillmentRestaurantSelectionViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isVisible = showTabBar,
                params = params,
            )
        }
        // C3OrderWall needs only its view model, tabBarDelegate, showTabBar and params.
        mcComposable(Screen.C3OrderWall.route, navController, false) { navigationButton, showTabBar, params ->
            C3OrderWallScreen(
                viewModel = viewModel<C3OrderWallViewModel>(factory = KmpViewModelFactory(C3OrderWallViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // C3Login is the third and last registration that passes true as the third argument.
        mcComposable(Screen.C3Login.route, navController, true) { navigationButton, showTabBar, params ->
            C3LoginScreen(
                viewModel = viewModel<C3LoginViewModel>(factory = KmpViewModelFactory(C3LoginViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // C3Registration and the C3Mfa entry below take the same four inputs, each with its own
        // view model class.
        mcComposable(Screen.C3Registration.route, navController, false) { navigationButton, showTabBar, params ->
            C3RegistrationScreen(
                viewModel = viewModel<C3RegistrationViewModel>(factory = KmpViewModelFactory(C3RegistrationViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // C3Mfa uses C3MfaViewModel, which is distinct from the MfaViewModel behind
        // OneTimePassword.
        mcComposable(Screen.C3Mfa.route, navController, false) { navigationButton, showTabBar, params ->
            C3MfaScreen(
                viewModel = viewModel<C3MfaViewModel>(factory = KmpViewModelFactory(C3MfaViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // showTabBar is passed to isC3NativeRestaurantMenuCacheFeatureEnabled, so the second value
        // mcComposable supplies decides that flag for the pod selection screen.
        mcComposable(Screen.C3OrderFulfillmentPodSelectionScreen.route, navController, false) { navigationButton, showTabBar, params ->
            C3OrderFulfillmentPodSelectionScreen(
                viewModel = viewModel<C3OrderFulfillmentPodSelectionViewModel>(factory = KmpViewModelFactory(C3OrderFulfillmentPodSelectionViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isC3NativeRestaurantMenuCacheFeatureEnabled = showTabBar,
                params = params,
            )
        }
        // RegistrationTutorial receives showTabBar as isTabPage, together with navController and
        // navigationButton.
        mcComposable(Screen.RegistrationTutorial.route, navController, false) { navigationButton, showTabBar, params ->
            RegistrationTutorialScreen(
                viewModel = viewModel<RegistrationTutorialViewModel>(factory = KmpViewModelFactory(RegistrationTutorialViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                isTabPage = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // HomeSplash is the only sheet whose screen also receives sheetShapeDelegate directly, in
        // addition to mcBottomSheet receiving it.
        mcBottomSheet(Screen.HomeSplash.route, navController, sheetShapeDelegate) { showTabBar, params ->
            HomeSplashScreen(
                viewModel = viewModel<HomeSplashViewModel>(factory = KmpViewModelFactory(HomeSplashViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                visible = showTabBar,
                params = params,
                sheetShapeDelegate = sheetShapeDelegate,
            )
        }
        // OrderActivityComposeScreen takes MopKmpIntegration from Koin instead of a view model;
        // this route opens it with toBag set to false.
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
        // The same screen as above under a separate route, where only toBag = true differs, so an
        // edit to one of these two calls has to be repeated in the other to keep the routes alike.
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
        // VideoDetailScreen is fed by VideoViewModel and receives showTabBar as isVisible, along
        // with navController and navigationButton.
        mcComposable(Screen.Video.route, navController, false) { navigationButton, showTabBar, params ->
            VideoDetailScreen(
                viewModel = viewModel<VideoViewModel>(factory = KmpViewModelFactory(VideoViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isVisible = showTabBar,
                navController = navController,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // Consent uses ConsentViewModel and, like PartnerInformation, passes showTabBar as
        // needForce; it is separate from the C3Consent entry, which has its own screen and view
        // model.
        mcComposable(Screen.Consent.route, navController, false) { navigationButton, showTabBar, params ->
            ConsentsScreen(
                viewModel = viewModel<ConsentViewModel>(factory = KmpViewModelFactory(ConsentViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                needForce = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // Registration injects SelectedMarketAndLanguage and receives showTabBar as animate.
        mcComposable(Screen.Registration.route, navController, false) { navigationButton, showTabBar, params ->
            RegistrationScreen(
                viewModel = viewModel<RegistrationViewModel>(factory = KmpViewModelFactory(RegistrationViewModel::class)),
                navController = navController,
                selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate = tabBarDelegate,
                animate = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // AdditionalInfo is backed by AdditionalRegistrationViewModel and passes showTabBar as
        // hidesTabBarOnAppear.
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
        // The ProfileDetails route composes ProfileScreen with ProfileViewModel and passes
        // showTabBar as forceRefresh.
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
        // PreRegistration injects SelectedMarketAndLanguage and passes showTabBar as
        // isFromDeepLink.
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
        // PrivacyAndData forwards all three lambda values under their own names, plus
        // navController.
        mcComposable(Screen.PrivacyAndData.route, navController, false) { navigationButton, showTabBar, params ->
            PrivacyAndDataScreen(
                navController = navController,
                viewModel = viewModel<PrivacyAndDataViewModel>(factory = KmpViewModelFactory(PrivacyAndDataViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // The country option list receives only params, its view model, navController and
        // tabBarDelegate, so showTabBar and navigationButton are unused.
        mcComposable(Screen.CountryOptionList.route, navController, false) { navigationButton, showTabBar, params ->
            PhoneNumberInputCountryOptionListScreen(
                params = params,
                viewModel = viewModel<CountryOptionsListViewModel>(factory = KmpViewModelFactory(CountryOptionsListViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
            )
        }
        // DealsScan uses DealsScanLoyaltyCardViewModel and also takes SelectedMarketAndLanguage
        // from Koin.
        mcComposable(Screen.DealsScan.route, navController, false) { navigationButton, showTabBar, params ->
            DealsScanScreen(
                navController = navController,
                viewModel = viewModel<DealsScanLoyaltyCardViewModel>(factory = KmpViewModelFactory(DealsScanLoyaltyCardViewModel::class)),
                selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // SmartWebView passes showTabBar as updateTabBar, with navController and navigationButton.
        mcComposable(Screen.SmartWebView.route, navController, false) { navigationButton, showTabBar, params ->
            SmartWebViewScreen(
                viewModel = viewModel<SmartWebViewViewModel>(factory = KmpViewModelFactory(SmartWebViewViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                navController = navController,
                updateTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // MyPointsHistory is backed by DealsMyPointsHistoryViewModel, imported from a different
        // package than the other deals view models, and passes showTabBar as forceUnloggedHeader.
        mcComposable(Screen.MyPointsHistory.route, navController, false) { navigationButton, showTabBar, params ->
            MyPointsHistoryScreen(
                navController = navController,
                viewModel = viewModel<DealsMyPointsHistoryViewModel>(factory = KmpViewModelFactory(DealsMyPointsHistoryViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                forceUnloggedHeader = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // DealsStackedList passes showTabBar as isHamburgerMenuVisible.
        mcComposable(Screen.DealsStackedList.route, navController, false) { navigationButton, showTabBar, params ->
            DealsStackedListScreen(
                viewModel = viewModel<DealsStackedListViewModel>(factory = KmpViewModelFactory(DealsStackedListViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                isHamburgerMenuVisible = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // RewardsList uses DealsRewardsListViewModel, while the C3 rewards list uses
        // C3DealsRewardsListViewModel, so the two lists keep separate view models.
        mcComposable(Screen.RewardsList.route, navController, false) { navigationButton, showTabBar, params ->
            RewardsListScreen(
                viewModel = viewModel<DealsRewardsListViewModel>(factory = KmpViewModelFactory(DealsRewardsListViewModel::class)),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // MyPoints injects SelectedMarketAndLanguage and passes showTabBar as tabBarVisible.
        mcComposable(Screen.MyPoints.route, navController, false) { navigationButton, showTabBar, params ->
            MyPointsScreen(
                navController = navController,
                viewModel = viewModel<DealsMyPointsViewModel>(factory = KmpViewModelFactory(DealsMyPointsViewModel::class)),
                selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate = tabBarDelegate,
                tabBarVisible = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // Deals gets no navController or navigationButton; it has market data, its view model,
        // tabBarDelegate, showTabBar and params.
        mcComposable(Screen.Deals.route, navController, false) { navigationButton, showTabBar, params ->
            DealsScreen(
                selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                viewModel = viewModel<DealsViewModel>(factory = KmpViewModelFactory(DealsViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                params = params,
            )
        }
        // DealDetail passes showTabBar as resubscribeOnTabClick and leaves navigationButton
        // unused.
        mcComposable(Screen.DealDetail.route, navController, false) { navigationButton, showTabBar, params ->
            DealDetailScreen(
                navController = navController,
                viewModel = viewModel<DealsDetailsViewModel>(factory = KmpViewModelFactory(DealsDetailsViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                resubscribeOnTabClick = showTabBar,
                params = params,
            )
        }
        // Scanner forwards navController, navigationButton and showTabBar under their own names.
        mcComposable(Screen.Scanner.route, navController, false) { navigationButton, showTabBar, params ->
            ScannerScreen(
                navController = navController,
                viewModel = viewModel<ScannerViewModel>(factory = KmpViewModelFactory(ScannerViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // AccountDetailsScreen is also called positionally, in the same order as AccountScreen, so
        // the same care about argument order applies.
        mcComposable(Screen.AccountDetails.route, navController, false) { navigationButton, showTabBar, params ->
            AccountDetailsScreen(
                navController,
                viewModel<AccountDetailsViewModel>(factory = KmpViewModelFactory(AccountDetailsViewModel::class)),
                koinInject<SelectedMarketAndLanguage>(),
                tabBarDelegate,
                showTabBar,
                navigationButton,
                params,
            )
        }
        // PickupLocationInput is backed by OrderPickupLocationInputViewModel and passes showTabBar
        // as shouldNavigateLogin.
        mcComposable(Screen.PickupLocationInput.route, navController, false) { navigationButton, showTabBar, params ->
            PickupLocationInputScreen(
                navController = navController,
                viewModel = viewModel<OrderPickupLocationInputViewModel>(factory = KmpViewModelFactory(OrderPickupLocationInputViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                shouldNavigateLogin = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // RestaurantDetails is fed by RestaurantFinderDetailsViewModel and forwards all three
        // lambda values.
        mcComposable(Screen.RestaurantDetails.route, navController, false) { navigationButton, showTabBar, params ->
            RestaurantDetails(
                navController = navController,
                viewModel = viewModel<RestaurantFinderDetailsViewModel>(factory = KmpViewModelFactory(RestaurantFinderDetailsViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                showTabBar = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // The finder filter sheet passes showTabBar as tabBarVisible and gets no navController.
        mcBottomSheet(Screen.RestaurantFinderFilter.route, navController, sheetShapeDelegate) { showTabBar, params ->
            RestaurantFinderFilterScreen(
                viewModel = viewModel<RestaurantFinderFilterViewModel>(factory = KmpViewModelFactory(RestaurantFinderFilterViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                tabBarVisible = showTabBar,
                params = params,
            )
        }
        // InvoiceMethodsSelector shows InvoiceMethodSelectionScreen with
        // PaymentsInvoiceMethodViewModel, and navigationButton is unused.
        mcComposable(Screen.InvoiceMethodsSelector.route, navController, false) { navigationButton, showTabBar, params ->
            InvoiceMethodSelectionScreen(
                navController = navController,
                viewModel = viewModel<PaymentsInvoiceMethodViewModel>(factory = KmpViewModelFactory(PaymentsInvoiceMethodViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                params = params,
            )
        }
        // ScanToRedeem is backed by DealsRedemptionDetailsViewModel, not DealsRedemptionViewModel,
        // which belongs to the DealsRedemption sheet at the end of the graph.
        mcComposable(Screen.ScanToRedeem.route, navController, false) { navigationButton, showTabBar, params ->
            ScanToRedeemScreen(
                viewModel = viewModel<DealsRedemptionDetailsViewModel>(factory = KmpViewModelFactory(DealsRedemptionDetailsViewModel::class)),
                selectedMarketAndLanguage = koinInject<SelectedMarketAndLanguage>(),
                navController = navController,
                tabBarDelegate = tabBarDelegate,
                isTabBarShowing = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // RestaurantSearch renames all three lambda values: showTabBar becomes
        // isNestedTabFirstScreen, navigationButton becomes rootNavigationIcon and params becomes
        // restaurantFinderSearchEntryPoint.
        mcComposable(Screen.RestaurantSearch.route, navController, false) { navigationButton, showTabBar, params ->
            RestaurantSearch(
                navController = navController,
                viewModel = viewModel<RestaurantFinderSearchViewModel>(factory = KmpViewModelFactory(RestaurantFinderSearchViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isNestedTabFirstScreen = showTabBar,
                rootNavigationIcon = navigationButton,
                restaurantFinderSearchEntryPoint = params,
            )
        }
        // RestaurantFinder passes showTabBar as isTabBarVisible, with navController and
        // navigationButton.
        mcComposable(Screen.RestaurantFinder.route, navController, false) { navigationButton, showTabBar, params ->
            RestaurantFinderScreen(
                navController = navController,
                viewModel = viewModel<RestaurantFinderViewModel>(factory = KmpViewModelFactory(RestaurantFinderViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                isTabBarVisible = showTabBar,
                navigationButton = navigationButton,
                params = params,
            )
        }
        // DealsRedemption is the last of the six sheets and passes showTabBar as tabBarVisible.
        mcBottomSheet(Screen.DealsRedemption.route, navController, sheetShapeDelegate) { showTabBar, params ->
            DealsRedemptionScreen(
                navController = navController,
                viewModel = viewModel<DealsRedemptionViewModel>(factory = KmpViewModelFactory(DealsRedemptionViewModel::class)),
                tabBarDelegate = tabBarDelegate,
                tabBarVisible = showTabBar,
                params = params,
            )
        }
        // The destinations whose screens or view models are not in the build yet wait in
        // NavGraphPending.kt and move here as they come in.
    }
}

/**
 * Route of the graph built by the NavHost above. It must differ from every destination route,
 * because the navigation library refuses a destination whose route equals its graph's route.
 */
const val MAIN_GRAPH_ROUTE = "main_route"
