/*
 * Turns a RouteName into the Route definition with the same name, using one branch per name. The
 * lookup keeps no state. It returns only the shared Route member and no params, so a caller that
 * needs a RouteInstance must pair the result with params itself.
 */
package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName

/**
 * Declared on Route's companion, so it is called as Route.getByRouteName(name). The star-projected
 * Route<*> return type lets routes with different type arguments come back from one function, but
 * callers lose the specific type argument unless they cast or match on the result.
 */
fun Route.Companion.getByRouteName(name: RouteName): Route<*> {
    // There is no else branch and the when is the returned value, so the compiler needs a branch
    // for every RouteName. Adding a name without adding its mapping here stops the build instead
    // of failing at run time.
    return when (name) {
        // Each branch maps a name to the Route member spelled the same way; for example,
        // RouteName.AccountTin gives Route.AccountTin. Keep that pairing when adding routes, since
        // a mismatched branch still compiles and quietly returns the wrong route.
        RouteName.Account -> Route.Account
        RouteName.AccountChangePassword -> Route.AccountChangePassword
        RouteName.AccountCommunicationSettings -> Route.AccountCommunicationSettings
        RouteName.AccountDeleteAccount -> Route.AccountDeleteAccount
        RouteName.AccountLoyaltyConsent -> Route.AccountLoyaltyConsent
        RouteName.AccountPasswordAndSecurity -> Route.AccountPasswordAndSecurity
        RouteName.AccountPersonalDetails -> Route.AccountPersonalDetails
        RouteName.AccountTransfer -> Route.AccountTransfer
        RouteName.AccountTin -> Route.AccountTin
        RouteName.AccountWallet -> Route.AccountWallet
        RouteName.AppOnboarding -> Route.AppOnboarding
        RouteName.Consent -> Route.Consent
        // C3Checkout sits among the non-C3 names. Branch order has no effect here because each
        // branch matches one distinct constant.
        RouteName.C3Checkout -> Route.C3Checkout
        RouteName.Deals -> Route.Deals
        RouteName.DealsDetails -> Route.DealsDetails
        RouteName.DealsMyPoints -> Route.DealsMyPoints
        RouteName.DealsMyPointsGlossary -> Route.DealsMyPointsGlossary
        RouteName.DealsMyPointsHistory -> Route.DealsMyPointsHistory
        RouteName.DealsProblemWithScanning -> Route.DealsProblemWithScanning
        RouteName.DealsRedemption -> Route.DealsRedemption
        RouteName.DealsRedemptionDetails -> Route.DealsRedemptionDetails
        RouteName.DealsRewardsList -> Route.DealsRewardsList
        RouteName.DealsScanView -> Route.DealsScanView
        RouteName.DealsStackedList -> Route.DealsStackedList
        RouteName.DealsTermsAndConditions -> Route.DealsTermsAndConditions
        RouteName.DealsTutorial -> Route.DealsTutorial
        RouteName.DeviceAppSettings -> Route.DeviceAppSettings
        RouteName.ExternalUrl -> Route.ExternalUrl
        RouteName.HelpAndSupport -> Route.HelpAndSupport
        RouteName.Home -> Route.Home
        RouteName.HomeSplash -> Route.HomeSplash
        RouteName.Initialization -> Route.Initialization
        RouteName.Login -> Route.Login
        RouteName.LoyaltyFollowUp -> Route.LoyaltyFollowUp
        RouteName.LoyaltyInfo -> Route.LoyaltyInfo
        RouteName.MarketPicker -> Route.MarketPicker
        RouteName.MarketPickerList -> Route.MarketPickerList
        RouteName.MarketPickerUnsupported -> Route.MarketPickerUnsupported
        RouteName.Mfa -> Route.Mfa
        RouteName.MopInitialization -> Route.MopInitialization
        RouteName.More -> Route.More
        RouteName.Order -> Route.Order
        RouteName.OrderBag -> Route.OrderBag
        RouteName.PaymentsInvoiceMethod -> Route.PaymentsInvoiceMethod
        RouteName.PreRegistration -> Route.PreRegistration
        RouteName.OrderPickupLocationInput -> Route.OrderPickupLocationInput
        RouteName.PrivacyAndData -> Route.PrivacyAndData
        RouteName.Registration -> Route.Registration
        RouteName.RegistrationAdditionalInformation -> Route.RegistrationAdditionalInformation
        RouteName.RegistrationLoginTutorial -> Route.RegistrationLoginTutorial
        RouteName.ReportAnIssue -> Route.ReportAnIssue
        RouteName.ResetPassword -> Route.ResetPassword
        // Only the route definition comes back. RestaurantFinder's origin lives in its Params, and
        // this lookup supplies none, so any origin comes from the params the caller pairs with
        // this result.
        RouteName.RestaurantFinder -> Route.RestaurantFinder
        RouteName.RestaurantFinderDetails -> Route.RestaurantFinderDetails
        RouteName.RestaurantFinderDetailsOpeningHours -> Route.RestaurantFinderDetailsOpeningHours
        RouteName.RestaurantFinderSearch -> Route.RestaurantFinderSearch
        RouteName.RestaurantFinderFilter -> Route.RestaurantFinderFilter
        RouteName.Scanner -> Route.Scanner
        RouteName.SmartWebView -> Route.SmartWebView
        RouteName.UserReview -> Route.UserReview
        RouteName.Update -> Route.Update
        RouteName.Video -> Route.Video
        RouteName.OrderProductDetailsPage -> Route.OrderProductDetailsPage
        RouteName.OrderProductListPage -> Route.OrderProductListPage
        RouteName.OrderWallPage -> Route.OrderWallPage
        // GlobalCampaign maps to its own route here. The swap to a Deals route with a one-time
        // dispatch happens only in
        // OpenRouteForResultHandlerImpl.potentiallyConvertToDispatchedRoute, not in this lookup.
        RouteName.GlobalCampaign -> Route.GlobalCampaign
        RouteName.CountryOptionsList -> Route.CountryOptionsList
        RouteName.PartnerInformation -> Route.PartnerInformation
        RouteName.PhoneNumberQas -> Route.PhoneNumberQas
        RouteName.SecondaryWorkspacePrevention -> Route.SecondaryWorkspacePrevention
        RouteName.CustomTipping -> Route.CustomTipping
        RouteName.PackagingSelection -> Route.PackagingSelection
        RouteName.PackagingSummary -> Route.PackagingSummary
        // C3-prefixed names map to their own C3 routes and never to the plain ones with similar
        // names, so RouteName.C3Login gives Route.C3Login and not Route.Login.
        RouteName.C3AuthenticationTest -> Route.C3AuthenticationTest
        RouteName.C3Deals -> Route.C3Deals
        RouteName.C3DealsList -> Route.C3DealsList
        RouteName.C3DealDetails -> Route.C3DealDetails
        RouteName.C3DealsFulfillmentSelection -> Route.C3DealsFulfillmentSelection
        RouteName.C3DealsPointsHistory -> Route.C3DealsPointsHistory
        RouteName.C3RewardsList -> Route.C3RewardsList
        RouteName.C3OrderLocation -> Route.C3OrderLocation
        RouteName.C3Login -> Route.C3Login
        RouteName.C3Home -> Route.C3Home
        RouteName.C3OrderFulfillmentRestaurantSelection -> Route.C3OrderFulfillmentRestaurantSelection
        RouteName.C3Registration -> Route.C3Registration
        RouteName.C3Mfa -> Route.C3Mfa
        RouteName.C3OrderFulfillmentOpeningHour -> Route.C3OrderFulfillmentOpeningHour
        RouteName.C3OrderFulfillmentSearch -> Route.C3OrderFulfillmentSearch
        RouteName.C3OrderWall -> Route.C3OrderWall
        RouteName.C3ProductDetailsPage -> Route.C3ProductDetailsPage
        RouteName.C3ProductListPage -> Route.C3ProductListPage
        RouteName.C3RecentOrders -> Route.C3RecentOrders
        RouteName.C3MenuSelector -> Route.C3MenuSelector
        RouteName.C3OrderWallTutorial -> Route.C3OrderWallTutorial
        RouteName.C3MoreMenu -> Route.C3MoreMenu
        RouteName.C3OrderFulfillmentPodSelection -> Route.C3OrderFulfillmentPodSelection
        RouteName.C3OrderFulfillmentPodLocation -> Route.C3OrderFulfillmentPodLocation
        RouteName.C3Consent -> Route.C3Consent
        RouteName.C3MobileCode -> Route.C3MobileCode
        RouteName.C3Profile -> Route.C3Profile
        RouteName.C3PersonalInformation -> Route.C3PersonalInformation
        RouteName.C3EditName -> Route.C3EditName
        RouteName.C3AddBirthday -> Route.C3AddBirthday
        RouteName.C3DeleteAccount -> Route.C3DeleteAccount
        RouteName.C3OrderDetailsPage -> Route.C3OrderDetailsPage
        RouteName.C3OrderBag -> Route.C3OrderBag
        RouteName.C3OrderStatusTracker -> Route.C3OrderStatusTracker
    }
}
