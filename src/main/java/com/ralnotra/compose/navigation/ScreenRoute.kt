/*
 * Turns a KmmRoute into a navigation route string by matching its name and calling asRoute on the
 * chosen Screen, passing showTabBar, showModalAnimation, modalIndex, navigationButton and the
 * route's params. Some routes have no screen here and throw an exception instead, and some of
 * those exceptions carry params. The exception leaves toScreenRoute, so the caller has to catch it
 * to handle that route another way. Names without a branch log a warning and get the
 * NotYetImplemented screen. JvmName makes Java callers see toScreenRoute as a static method of a
 * class named ScreenKt, not one named after the file.
 */
@file:JvmName("ScreenKt")

package com.ralnotra.compose.navigation

import androidx.navigation.NavController
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.utils.extensions.isNavigatingOnTopOfOrder
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteName
import timber.log.Timber

/**
 * The when matches on name only, and the first matching branch wins. Two C3 branches force
 * showTabBar and the country options branch can throw; apart from those, every branch that returns
 * passes the caller's five arguments to asRoute unchanged. The defaults are no tab bar, no modal
 * animation, a null modalIndex, NavigationButton.NONE and a null navController. With the null
 * controller, CountryOptionsList always gets its screen.
 */
fun KmmRoute.toScreenRoute(
    navController: NavController? = null,
    showTabBar: Boolean = false,
    showModalAnimation: Boolean = false,
    modalIndex: Int? = null,
    navigationButton: NavigationButton = NavigationButton.NONE,
) : String = when (name) {
    // The left side is a RouteName and the right side is the Screen it opens, and the two names
    // often differ. Examples are AppOnboarding to OnboardingMarketWelcome here and Mfa to
    // OneTimePassword below, so trace a route by its RouteName.
    RouteName.Initialization -> Screen.AppInitialization.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.AppOnboarding -> Screen.OnboardingMarketWelcome.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Update -> Screen.Update.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Consent -> Screen.Consent.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Login -> Screen.Login.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.ResetPassword -> Screen.ResetPassword.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.RegistrationLoginTutorial -> Screen.RegistrationTutorial.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.PreRegistration -> Screen.PreRegistration.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Registration -> Screen.Registration.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Mfa -> Screen.OneTimePassword.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.RegistrationAdditionalInformation -> Screen.AdditionalInfo.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Home -> {
        Screen.Home.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    }
    RouteName.Account -> Screen.Account.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Scanner -> Screen.Scanner.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.MarketPicker -> Screen.MarketPicker.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.MarketPickerList -> Screen.MarketPickerList.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.MarketPickerUnsupported -> Screen.MarketPickerUnsupported.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.More -> Screen.More.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Deals -> Screen.Deals.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsDetails -> Screen.DealDetail.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsTutorial -> Screen.DealsTutorial.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsTermsAndConditions -> Screen.DealsTermsAndConditions.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsScanView -> Screen.DealsScan.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsProblemWithScanning -> Screen.ProblemsScanning.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsMyPoints -> Screen.MyPoints.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsMyPointsHistory -> Screen.MyPointsHistory.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsRedemption -> Screen.DealsRedemption.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // DealsRedemptionDetails opens ScanToRedeem, not a screen named for redemption details.
    RouteName.DealsRedemptionDetails -> Screen.ScanToRedeem.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsRewardsList -> Screen.RewardsList.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.RestaurantFinder -> Screen.RestaurantFinder.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.RestaurantFinderSearch -> Screen.RestaurantSearch.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.RestaurantFinderDetails -> Screen.RestaurantDetails.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.RestaurantFinderDetailsOpeningHours -> Screen.RestaurantOpeningHours.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // AccountCommunicationSettings, AccountPasswordAndSecurity, AccountDeleteAccount and
    // AccountLoyaltyConsent all reach Screen.AccountDetails. Those four can only be told apart by
    // params and the other arguments.
    RouteName.AccountCommunicationSettings -> Screen.AccountDetails.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.AccountPersonalDetails -> Screen.ProfileDetails.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // A throw has type Nothing, so it fits the String the when must yield. No route is built, and
    // IsPaymentWalletNavigation carries params up to whatever catches it.
    RouteName.AccountWallet -> throw(IsPaymentWalletNavigation(params))
    RouteName.AccountPasswordAndSecurity -> Screen.AccountDetails.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.AccountTransfer -> Screen.AccountTransfer.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.PaymentsInvoiceMethod -> Screen.InvoiceMethodsSelector.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // Unlike the wallet and device settings cases, this exception gets no params, so none reach
    // the catcher.
    RouteName.AccountTin -> throw(IsTinNavigation())
    RouteName.LoyaltyInfo -> Screen.LoyaltyInfo.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.LoyaltyFollowUp -> Screen.LoyaltyFollowUp.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DeviceAppSettings -> throw(IsSystemAppSettingsNavigation(params))
    RouteName.PrivacyAndData -> Screen.PrivacyAndData.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.AccountDeleteAccount -> Screen.AccountDetails.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.AccountLoyaltyConsent -> Screen.AccountDetails.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.PartnerInformation -> Screen.PartnerInformation.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.HelpAndSupport -> Screen.HelpAndSupport.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.SmartWebView -> Screen.SmartWebView.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // params is handed over unchanged as IsExternalUrl.url, so for this route the catcher reads
    // params as the url.
    RouteName.ExternalUrl -> throw(IsExternalUrl(params))
    RouteName.AccountChangePassword -> Screen.ChangePassword.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.OrderPickupLocationInput -> Screen.PickupLocationInput.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // OrderBag and Order both get screens here, while the product detail, product list and phone
    // number routes below throw instead.
    RouteName.OrderBag -> Screen.OrderActivityToBagComposeScreen.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Order -> Screen.OrderActivityComposeScreen.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsStackedList -> Screen.DealsStackedList.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.RestaurantFinderFilter -> Screen.RestaurantFinderFilter.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.UserReview -> Screen.UserReview.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.Video -> Screen.Video.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.HomeSplash -> Screen.HomeSplash.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.GlobalCampaign -> Screen.GlobalCampaign.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.CountryOptionsList -> {
        // This is the only branch that reads navController. The safe call plus == true treats a
        // null controller the same as false, so it throws only when isNavigatingOnTopOfOrder
        // returns true. Otherwise control falls through to the CountryOptionList route below.
        if (navController?.isNavigatingOnTopOfOrder() == true) {
            throw(HandleByInternalNavigationException())
        }
        Screen.CountryOptionList.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    }
    RouteName.SecondaryWorkspacePrevention -> Screen.SecondaryWorkspacePrevention.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // These three routes never produce a string. Each throws the same marker exception as the
    // country options case, so their navigation is left entirely to the code that catches it.
    RouteName.OrderProductDetailsPage -> throw(HandleByInternalNavigationException())
    RouteName.OrderProductListPage -> throw(HandleByInternalNavigationException())
    RouteName.PhoneNumberQas -> throw(HandleByInternalNavigationException())
    // params travels in MopInitException.params, which is the only data the catcher gets for this
    // route.
    RouteName.MopInitialization -> throw(MopInitException(params))
    RouteName.ReportAnIssue -> Screen.ReportAnIssue.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3Home -> Screen.C3HomeWall.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.DealsMyPointsGlossary -> Screen.MyPointsGlossary.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // showTabBar = true overrides the caller's value while the other arguments stay positional.
    // For example, toScreenRoute(showTabBar = false) on a C3Profile route still calls asRoute with
    // the tab bar flag true.
    RouteName.C3Profile -> Screen.C3Profile.asRoute(
        showTabBar = true,
        showModalAnimation,
        modalIndex,
        navigationButton,
        params
    )
    RouteName.C3AuthenticationTest -> Screen.C3AuthenticationTest.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    // This is the same override as C3Profile, so the tab bar flag is always true for this route.
    RouteName.C3PersonalInformation -> Screen.C3PersonalInformationScreen.asRoute(
        showTabBar = true,
        showModalAnimation,
        modalIndex,
        navigationButton,
        params
    )
    // C3 deal and reward routes open screens named for loyalty offers and rewards, another case
    // where the two names differ.
    RouteName.C3Deals -> Screen.C3LoyaltyOffers.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3DealDetails -> Screen.C3LoyaltyOfferDetails.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3RewardsList -> Screen.C3LoyaltyRewardsList.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.CustomTipping -> Screen.CustomTipping.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderFulfillmentRestaurantSelection -> Screen.C3OrderFulfillmentRestaurantSelection.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderWall -> Screen.C3OrderWall.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3MenuSelector -> Screen.C3MenuSelector.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderWallTutorial -> Screen.C3OrderWallTutorial.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3Login -> Screen.C3Login.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3Consent -> Screen.C3Consent.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3Registration -> Screen.C3Registration.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3Mfa -> Screen.C3Mfa.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderLocation -> Screen.C3OrderLocation.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderFulfillmentPodSelection -> Screen.C3OrderFulfillmentPodSelectionScreen.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderFulfillmentOpeningHour -> Screen.C3OrderFulfillmentOpeningHours.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderFulfillmentSearch -> Screen.C3OrderFulfillmentSearch.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3MobileCode -> Screen.C3MobileCode.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    RouteName.C3OrderFulfillmentPodLocation -> Screen.C3OrderFulfillmentPodLocation.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    else -> {
        //Else inject a placeholder screen so that all missing routes fail gracefully
        Timber.w("Missing screen for ${name}, update Screen.kt to fix")
        // Because of the else branch, the compiler does not require a branch for every RouteName.
        // A value with no branch still compiles and reaches this placeholder, built with the
        // caller's arguments and params. When adding a screen, add its branch above, or the route
        // lands here.
        Screen.NotYetImplemented.asRoute(showTabBar, showModalAnimation, modalIndex, navigationButton, params)
    }
}
