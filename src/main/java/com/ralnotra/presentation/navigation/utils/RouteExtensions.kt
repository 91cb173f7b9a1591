package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.RouteName

/**
 * Maps a RouteName to the data reported to analytics, or null when the route is not tracked.
 */
fun RouteName.toAnalyticsName(): RouteAnalyticsData? = when (this) {
    // There is no else branch, so every RouteName value must be listed here, and a newly added
    // route fails to compile until it gets a branch. Returning null keeps a route out of
    // analytics.
    RouteName.Account -> RouteAnalyticsData(
        pageName = "account",
        pageCategory = "account",
    )
    RouteName.HomeSplash -> RouteAnalyticsData(
        pageName = "home splash",
        pageCategory = "home",
    )
    RouteName.AppOnboarding -> RouteAnalyticsData(
        pageName = "onboarding",
        pageCategory = "onboarding",
    )
    RouteName.AccountChangePassword -> RouteAnalyticsData(
        pageName = "change password",
        pageCategory = "account",
    )
    RouteName.AccountCommunicationSettings -> RouteAnalyticsData(
        pageName = "communication settings",
        pageCategory = "account",
    )

    // This reports the same pageName and pageCategory as C3DeleteAccount, so these two fields
    // alone cannot tell the screens apart.
    RouteName.AccountDeleteAccount -> RouteAnalyticsData(
        pageName = "delete account",
        pageCategory = "account",
    )

    RouteName.AccountLoyaltyConsent -> RouteAnalyticsData(
        pageName = "loyalty consent",
        pageCategory = "account",
    )
    RouteName.AccountPasswordAndSecurity -> RouteAnalyticsData(
        pageName = "password security",
        pageCategory = "account",
    )
    RouteName.AccountPersonalDetails -> RouteAnalyticsData(
        pageName = "personal details",
        pageCategory = "account",
    )
    RouteName.AccountTransfer -> RouteAnalyticsData(
        pageName = "account transfer",
        pageCategory = "account",
    )
    // A null result means no analytics data is produced for this route.
    RouteName.AccountTin -> null
    RouteName.AccountWallet -> null
    RouteName.Consent -> RouteAnalyticsData(
        pageName = "account consent",
        pageCategory = "account",
    )
    RouteName.CountryOptionsList -> RouteAnalyticsData(
        pageName = "country options list",
        pageCategory = "account",
    )
    RouteName.CustomTipping -> RouteAnalyticsData(
        pageName = "custom tip",
        pageCategory = "checkout",
    )
    RouteName.DeviceAppSettings -> null
    // C3Checkout reports plain "checkout", with no C3 marker in the page name.
    RouteName.C3Checkout -> RouteAnalyticsData(
        pageName = "checkout",
        pageCategory = "checkout",
    )
    RouteName.ExternalUrl -> null
    RouteName.HelpAndSupport -> RouteAnalyticsData(
        pageName = "help and support",
        pageCategory = "more",
    )
    // Home is the only non-C3 route that also sets virtualPageName.
    RouteName.Home -> RouteAnalyticsData(
        pageName = "home",
        pageCategory = "home",
        virtualPageName = "home",
    )
    RouteName.Initialization -> null
    RouteName.Login -> RouteAnalyticsData(
        pageName = "login",
        pageCategory = "account",
    )
    // The reported names do not follow the route names. LoyaltyInfo is "secondary" and
    // LoyaltyFollowUp is "primary". Renaming a route leaves the reported value unchanged.
    RouteName.LoyaltyInfo -> RouteAnalyticsData(
        pageName = "loyalty follow up secondary",
        pageCategory = "account",
    )
    RouteName.LoyaltyFollowUp -> RouteAnalyticsData(
        pageName = "loyalty follow up primary",
        pageCategory = "account",
    )
    RouteName.MarketPicker -> RouteAnalyticsData(
        pageName = "market picker",
        pageCategory = "market picker",
    )
    RouteName.MarketPickerList -> RouteAnalyticsData(
        pageName = "country picker",
        pageCategory = "market picker",
    )
    RouteName.MarketPickerUnsupported -> RouteAnalyticsData(
        pageName = "country unsupported",
        pageCategory = "market picker",
    )
    RouteName.Mfa -> RouteAnalyticsData(
        pageName = "mfa enter code",
        pageCategory = "account",
    )
    RouteName.MopInitialization -> null
    RouteName.More -> RouteAnalyticsData(
        pageName = "more",
        pageCategory = "more",
    )
    // Order is the only route that sets checkout to true, even though its pageCategory is "order"
    // and not "checkout".
    RouteName.Order -> RouteAnalyticsData(
        pageName = "order",
        pageCategory = "order",
        checkout = true,
    )
    // Both routes share one untracked branch. Moving either into its own branch changes only that
    // route.
    RouteName.OrderBag,
    RouteName.PaymentsInvoiceMethod,
    -> null
    RouteName.OrderPickupLocationInput -> RouteAnalyticsData(
        pageName = "input",
        pageCategory = "checkout",
    )
    RouteName.PrivacyAndData -> RouteAnalyticsData(
        pageName = "privacy and data",
        pageCategory = "more",
    )
    RouteName.PreRegistration -> RouteAnalyticsData(
        pageName = "sign up mandatory info",
        pageCategory = "account",
    )
    RouteName.Registration -> RouteAnalyticsData(
        pageName = "sign up",
        pageCategory = "account",
    )
    RouteName.RegistrationAdditionalInformation -> RouteAnalyticsData(
        pageName = "sign up additional info",
        pageCategory = "account",
    )
    RouteName.RegistrationLoginTutorial -> RouteAnalyticsData(
        pageName = "signup tutorial",
        pageCategory = "account",
    )
    RouteName.ReportAnIssue -> RouteAnalyticsData(
        pageName = "report an issue",
        pageCategory = "more",
    )
    RouteName.ResetPassword -> RouteAnalyticsData(
        pageName = "reset password",
        pageCategory = "account",
    )
    RouteName.RestaurantFinder -> RouteAnalyticsData(
        pageName = "restaurant finder",
        pageCategory = "restaurant finder",
    )
    RouteName.RestaurantFinderDetails -> RouteAnalyticsData(
        pageName = "restaurant finder details",
        pageCategory = "restaurant finder",
    )

    RouteName.RestaurantFinderDetailsOpeningHours -> RouteAnalyticsData(
        pageName = "restaurant finder details opening hours",
        pageCategory = "restaurant finder",
    )

    RouteName.RestaurantFinderSearch -> RouteAnalyticsData(
        pageName = "restaurant finder search",
        pageCategory = "restaurant finder",
    )

    RouteName.RestaurantFinderFilter -> RouteAnalyticsData(
        pageName = "filters list",
        pageCategory = "restaurant finder",
    )
    // The scanner is grouped with the smart webview pages, not with the deals scan screens.
    RouteName.Scanner -> RouteAnalyticsData(
        pageName = "smart webview scanner",
        pageCategory = "smart webview",
    )
    RouteName.Deals -> RouteAnalyticsData(
        pageName = "deals",
        pageCategory = "deals",
    )
    RouteName.DealsRewardsList -> RouteAnalyticsData(
        pageName = "rewards list",
        pageCategory = "deals",
    )
    RouteName.DealsDetails -> RouteAnalyticsData(
        pageName = "deals details",
        pageCategory = "deals",
    )
    RouteName.DealsRedemption -> RouteAnalyticsData(
        pageName = "deals redemption",
        pageCategory = "deals",
    )
    RouteName.DealsTermsAndConditions -> RouteAnalyticsData(
        pageName = "terms and conditions",
        pageCategory = "deals",
    )
    RouteName.DealsScanView -> RouteAnalyticsData(
        pageName = "scan to collect points",
        pageCategory = "deals",
    )
    RouteName.DealsRedemptionDetails -> RouteAnalyticsData(
        pageName = "redeem scan",
        pageCategory = "deals",
    )
    RouteName.DealsStackedList -> RouteAnalyticsData(
        pageName = "stacked offers list",
        pageCategory = "deals",
    )
    RouteName.DealsProblemWithScanning -> RouteAnalyticsData(
        pageName = "problems scanning",
        pageCategory = "deals",
    )
    RouteName.DealsMyPoints -> RouteAnalyticsData(
        pageName = "my points",
        pageCategory = "deals",
    )
    RouteName.DealsMyPointsGlossary -> RouteAnalyticsData(
        pageName = "know your points",
        pageCategory = "deals",
    )
    RouteName.DealsMyPointsHistory -> RouteAnalyticsData(
        pageName = "my points history",
        pageCategory = "deals",
    )
    RouteName.DealsTutorial -> RouteAnalyticsData(
        pageName = "deals loyalty tutorial",
        pageCategory = "deals",
    )
    RouteName.PackagingSelection -> RouteAnalyticsData(
        pageName = "select packaging",
        pageCategory = "order",
    )
    RouteName.Video -> RouteAnalyticsData(
        pageName = "video screen",
        pageCategory = "home",
    )
    // This shares "product list" with C3ProductListPage, and only pageCategory ("order" versus
    // "pickup order") separates them.
    RouteName.OrderProductDetailsPage -> RouteAnalyticsData(
        pageName = "product details",
        pageCategory = "order",
    )
    RouteName.OrderProductListPage -> RouteAnalyticsData(
        pageName = "product list",
        pageCategory = "order",
    )

    RouteName.SmartWebView -> RouteAnalyticsData(
        pageName = "smart webview",
        pageCategory = "smart webview",
    )

    RouteName.PhoneNumberQas -> RouteAnalyticsData(
        pageName = "phone number QAS",
        pageCategory = "delivery",
    )
    RouteName.SecondaryWorkspacePrevention -> null
    RouteName.UserReview -> null
    RouteName.Update -> null
    RouteName.GlobalCampaign -> null
    RouteName.OrderWallPage -> null
    RouteName.PartnerInformation -> null
    // The three C3 account routes also set virtualPageName, pageSubCategory and flowName. The
    // strings are reported exactly as written, including the capitalised subcategory, so casing
    // changes alter the reported value.
    RouteName.C3Login -> RouteAnalyticsData(
        pageName = "login and sign up",
        pageCategory = "account",
        virtualPageName = "account: log in or sign up",
        pageSubCategory = "Sign-in Screen View",
        flowName = "sign-in",
    )
    RouteName.C3Registration -> RouteAnalyticsData(
        pageName = "create your account",
        pageCategory = "account",
        virtualPageName = "account: log in or sign up: registration: enter details",
        pageSubCategory = "Registration Screen View",
        flowName = "registration",
    )

    // This shares pageSubCategory and flowName "sign-in" with C3Login, even though its
    // virtualPageName sits under the registration path.
    RouteName.C3Mfa -> RouteAnalyticsData(
        pageName = "check your email",
        pageCategory = "account",
        pageSubCategory = "Sign-in Screen View",
        virtualPageName = "account: log in or sign up: registration: verify email",
        flowName = "sign-in",
    )
    // Unlike Home, the C3 home route is not tracked.
    RouteName.C3Home -> null
    RouteName.C3MenuSelector -> RouteAnalyticsData(
        pageName = "change menu",
        pageCategory = "pickup order",
    )
    RouteName.C3MobileCode -> null
    RouteName.C3AuthenticationTest -> null
    RouteName.C3OrderWall -> null
    RouteName.C3Deals -> null
    RouteName.C3DealsList -> null
    RouteName.C3DealDetails -> null
    RouteName.C3RewardsList -> null
    RouteName.C3DealsFulfillmentSelection -> null
    RouteName.C3MoreMenu -> RouteAnalyticsData(
        pageName = "more menu",
        pageCategory = "more",
    )
    RouteName.C3OrderFulfillmentPodSelection -> RouteAnalyticsData(
        pageName = "pod selection",
        pageCategory = "pickup order"
    )
    RouteName.C3OrderFulfillmentRestaurantSelection -> null
    RouteName.C3OrderFulfillmentOpeningHour -> RouteAnalyticsData(
        pageName = "restaurant opening hours",
        pageCategory = "pickup order",
    )
    RouteName.C3OrderFulfillmentPodLocation -> null
    RouteName.C3OrderFulfillmentSearch -> RouteAnalyticsData(
        pageName = "location search pickup",
        pageCategory = "pickup order"
    )
    RouteName.C3OrderLocation -> RouteAnalyticsData(
        pageName = "restaurant map pickup",
        pageCategory = "pickup order"
    )
    RouteName.C3Consent -> RouteAnalyticsData(
        pageName = "onboarding permissions",
        pageCategory = "onboarding"
    )
    RouteName.C3OrderWallTutorial -> RouteAnalyticsData(
        pageName = "pickup order tutorial",
        pageCategory = "pickup order"
    )
    RouteName.C3RecentOrders -> RouteAnalyticsData(
        pageName = "recent orders",
        pageCategory = "pickup order"
    )
    RouteName.PackagingSummary -> null
    // The C3 account screens use short page names with category "account" and do not set the extra
    // fields used by C3Login.
    RouteName.C3Profile -> RouteAnalyticsData(
        pageName = "profile",
        pageCategory = "account"
    )
    RouteName.C3PersonalInformation -> RouteAnalyticsData(
        pageName = "personal information",
        pageCategory = "account"
    )
    RouteName.C3EditName -> RouteAnalyticsData(
        pageName = "edit name",
        pageCategory = "account"
    )
    RouteName.C3AddBirthday -> RouteAnalyticsData(
        pageName = "add birthday",
        pageCategory = "account"
    )
    RouteName.C3DeleteAccount -> RouteAnalyticsData(
        pageName = "delete account",
        pageCategory = "account"
    )
    RouteName.C3ProductListPage -> RouteAnalyticsData(
        pageName = "product list",
        pageCategory = "pickup order"
    )
    RouteName.C3ProductDetailsPage -> RouteAnalyticsData(
        pageName = "product details page",
        pageCategory = "pickup order"
    )
    RouteName.C3OrderDetailsPage -> RouteAnalyticsData(
        pageName = "order details",
        pageCategory = "order"
    )
    RouteName.C3OrderBag -> RouteAnalyticsData(
        pageName = "bag",
        pageCategory = "order"
    )
    RouteName.C3OrderStatusTracker -> null
    RouteName.C3DealsPointsHistory -> null
}
