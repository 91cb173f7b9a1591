/*
 * Translates each navigation route into the names reported to analytics, or into null when the
 * route reports nothing. The single extension is a when expression over RouteName with no else
 * branch, so every route must be listed, and a new route will not compile until it is given either
 * a RouteAnalyticsData or null. Each result carries a screen-level routeName and a coarser
 * groupName such as "account", "deals" or "pickup order". Only Home and the three C3 account
 * routes fill the mParticle fields, and every other branch leaves them to the constructor's
 * default values. The strings are written out rather than derived from the route names, so
 * renaming a RouteName case leaves the reported value unchanged.
 */
package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.RouteName

/**
 * Maps a RouteName to the data reported to analytics, or null when the route is not tracked.
 */
fun RouteName.toAnalyticsName(): RouteAnalyticsData? = when (this) {
    // Example: RouteName.Account.toAnalyticsName() returns routeName "account" with groupName
    // "account". Here, as with Order, More and Deals, the route and its group use the same string.
    RouteName.Account -> RouteAnalyticsData(
        routeName = "account",
        groupName = "account",
    )
    // HomeSplash shares the "home" group with Home and Video, so group-level figures combine the
    // splash, the home screen and the video screen.
    RouteName.HomeSplash -> RouteAnalyticsData(
        routeName = "home splash",
        groupName = "home",
    )
    // AppOnboarding and C3Consent are the only routes in the "onboarding" group.
    RouteName.AppOnboarding -> RouteAnalyticsData(
        routeName = "onboarding",
        groupName = "onboarding",
    )
    RouteName.AccountChangePassword -> RouteAnalyticsData(
        routeName = "change password",
        groupName = "account",
    )
    RouteName.AccountCommunicationSettings -> RouteAnalyticsData(
        routeName = "communication settings",
        groupName = "account",
    )

    // This reports the same routeName and groupName as C3DeleteAccount, so these two fields
    // alone cannot tell the screens apart.
    RouteName.AccountDeleteAccount -> RouteAnalyticsData(
        routeName = "delete account",
        groupName = "account",
    )

    RouteName.AccountLoyaltyConsent -> RouteAnalyticsData(
        routeName = "loyalty consent",
        groupName = "account",
    )
    RouteName.AccountPasswordAndSecurity -> RouteAnalyticsData(
        routeName = "password security",
        groupName = "account",
    )
    RouteName.AccountPersonalDetails -> RouteAnalyticsData(
        routeName = "personal details",
        groupName = "account",
    )
    RouteName.AccountTransfer -> RouteAnalyticsData(
        routeName = "account transfer",
        groupName = "account",
    )
    // AccountTin and AccountWallet return null, so these two account screens produce no analytics
    // data while the neighbouring account routes report under "account".
    RouteName.AccountTin -> null
    RouteName.AccountWallet -> null
    RouteName.Consent -> RouteAnalyticsData(
        routeName = "account consent",
        groupName = "account",
    )
    RouteName.CountryOptionsList -> RouteAnalyticsData(
        routeName = "country options list",
        groupName = "account",
    )
    // CustomTipping, C3Checkout and OrderPickupLocationInput are the only routes grouped under
    // "checkout".
    RouteName.CustomTipping -> RouteAnalyticsData(
        routeName = "custom tip",
        groupName = "checkout",
    )
    // DeviceAppSettings and ExternalUrl return null, like Initialization and MopInitialization
    // further down.
    RouteName.DeviceAppSettings -> null
    RouteName.C3Checkout -> RouteAnalyticsData(
        routeName = "checkout",
        groupName = "checkout",
    )
    RouteName.ExternalUrl -> null
    RouteName.HelpAndSupport -> RouteAnalyticsData(
        routeName = "help and support",
        groupName = "more",
    )
    // Home is the only non-C3 route that also sets mParticleRouteName.
    RouteName.Home -> RouteAnalyticsData(
        routeName = "home",
        groupName = "home",
        mParticleRouteName = "home",
    )
    RouteName.Initialization -> null
    RouteName.Login -> RouteAnalyticsData(
        routeName = "login",
        groupName = "account",
    )
    // LoyaltyInfo reports the "secondary" follow-up name, and LoyaltyFollowUp below reports
    // "primary". The strings are sent exactly as written here.
    RouteName.LoyaltyInfo -> RouteAnalyticsData(
        routeName = "loyalty follow up secondary",
        groupName = "account",
    )
    RouteName.LoyaltyFollowUp -> RouteAnalyticsData(
        routeName = "loyalty follow up primary",
        groupName = "account",
    )
    RouteName.MarketPicker -> RouteAnalyticsData(
        routeName = "market picker",
        groupName = "market picker",
    )
    // MarketPickerList reports "country picker" rather than a name built from the route. All three
    // market picker routes share the group "market picker".
    RouteName.MarketPickerList -> RouteAnalyticsData(
        routeName = "country picker",
        groupName = "market picker",
    )
    RouteName.MarketPickerUnsupported -> RouteAnalyticsData(
        routeName = "country unsupported",
        groupName = "market picker",
    )
    RouteName.Mfa -> RouteAnalyticsData(
        routeName = "mfa enter code",
        groupName = "account",
    )
    RouteName.MopInitialization -> null
    RouteName.More -> RouteAnalyticsData(
        routeName = "more",
        groupName = "more",
    )
    RouteName.Order -> RouteAnalyticsData(
        routeName = "order",
        groupName = "order",
    )
    // OrderBag and PaymentsInvoiceMethod share one branch through a comma-separated condition
    // list, and both return null.
    RouteName.OrderBag,
    RouteName.PaymentsInvoiceMethod,
    -> null
    // The routeName "input" does not identify the screen by itself, so the "checkout" groupName is
    // needed to place it.
    RouteName.OrderPickupLocationInput -> RouteAnalyticsData(
        routeName = "input",
        groupName = "checkout",
    )
    RouteName.PrivacyAndData -> RouteAnalyticsData(
        routeName = "privacy and data",
        groupName = "more",
    )
    RouteName.PreRegistration -> RouteAnalyticsData(
        routeName = "sign up mandatory info",
        groupName = "account",
    )
    RouteName.Registration -> RouteAnalyticsData(
        routeName = "sign up",
        groupName = "account",
    )
    RouteName.RegistrationAdditionalInformation -> RouteAnalyticsData(
        routeName = "sign up additional info",
        groupName = "account",
    )
    // "signup tutorial" is written without the space that the other "sign up" names use. For
    // example, matching the prefix "sign up" catches "sign up additional info" but misses this
    // one.
    RouteName.RegistrationLoginTutorial -> RouteAnalyticsData(
        routeName = "signup tutorial",
        groupName = "account",
    )
    RouteName.ReportAnIssue -> RouteAnalyticsData(
        routeName = "report an issue",
        groupName = "more",
    )
    RouteName.ResetPassword -> RouteAnalyticsData(
        routeName = "reset password",
        groupName = "account",
    )
    RouteName.RestaurantFinder -> RouteAnalyticsData(
        routeName = "restaurant finder",
        groupName = "restaurant finder",
    )
    RouteName.RestaurantFinderDetails -> RouteAnalyticsData(
        routeName = "restaurant finder details",
        groupName = "restaurant finder",
    )

    RouteName.RestaurantFinderDetailsOpeningHours -> RouteAnalyticsData(
        routeName = "restaurant finder details opening hours",
        groupName = "restaurant finder",
    )

    RouteName.RestaurantFinderSearch -> RouteAnalyticsData(
        routeName = "restaurant finder search",
        groupName = "restaurant finder",
    )

    RouteName.RestaurantFinderFilter -> RouteAnalyticsData(
        routeName = "filters list",
        groupName = "restaurant finder",
    )
    // Scanner and SmartWebView are the only routes in the "smart webview" group.
    RouteName.Scanner -> RouteAnalyticsData(
        routeName = "smart webview scanner",
        groupName = "smart webview",
    )
    // Every Deals route in this run reports under "deals", while the C3 deals routes further down
    // all return null.
    RouteName.Deals -> RouteAnalyticsData(
        routeName = "deals",
        groupName = "deals",
    )
    RouteName.DealsRewardsList -> RouteAnalyticsData(
        routeName = "rewards list",
        groupName = "deals",
    )
    RouteName.DealsDetails -> RouteAnalyticsData(
        routeName = "deals details",
        groupName = "deals",
    )
    RouteName.DealsRedemption -> RouteAnalyticsData(
        routeName = "deals redemption",
        groupName = "deals",
    )
    // "terms and conditions" has no deals prefix, so only the groupName ties it to the deals
    // screens.
    RouteName.DealsTermsAndConditions -> RouteAnalyticsData(
        routeName = "terms and conditions",
        groupName = "deals",
    )
    RouteName.DealsScanView -> RouteAnalyticsData(
        routeName = "scan to collect points",
        groupName = "deals",
    )
    RouteName.DealsRedemptionDetails -> RouteAnalyticsData(
        routeName = "redeem scan",
        groupName = "deals",
    )
    RouteName.DealsStackedList -> RouteAnalyticsData(
        routeName = "stacked offers list",
        groupName = "deals",
    )
    RouteName.DealsProblemWithScanning -> RouteAnalyticsData(
        routeName = "problems scanning",
        groupName = "deals",
    )
    RouteName.DealsMyPoints -> RouteAnalyticsData(
        routeName = "my points",
        groupName = "deals",
    )
    RouteName.DealsMyPointsGlossary -> RouteAnalyticsData(
        routeName = "know your points",
        groupName = "deals",
    )
    RouteName.DealsMyPointsHistory -> RouteAnalyticsData(
        routeName = "my points history",
        groupName = "deals",
    )
    RouteName.DealsTutorial -> RouteAnalyticsData(
        routeName = "deals loyalty tutorial",
        groupName = "deals",
    )
    // PackagingSelection reports under "order", but PackagingSummary returns null.
    RouteName.PackagingSelection -> RouteAnalyticsData(
        routeName = "select packaging",
        groupName = "order",
    )
    RouteName.Video -> RouteAnalyticsData(
        routeName = "video screen",
        groupName = "home",
    )
    // This shares "product list" with C3ProductListPage, and only groupName ("order" versus
    // "pickup order") separates them.
    RouteName.OrderProductDetailsPage -> RouteAnalyticsData(
        routeName = "product details",
        groupName = "order",
    )
    RouteName.OrderProductListPage -> RouteAnalyticsData(
        routeName = "product list",
        groupName = "order",
    )

    RouteName.SmartWebView -> RouteAnalyticsData(
        routeName = "smart webview",
        groupName = "smart webview",
    )

    // "phone number QAS" is the only routeName here with capital letters, and this is the only
    // route in the "delivery" group.
    RouteName.PhoneNumberQas -> RouteAnalyticsData(
        routeName = "phone number QAS",
        groupName = "delivery",
    )
    // This run of routes returns null, so these screens send no route analytics data.
    RouteName.SecondaryWorkspacePrevention -> null
    RouteName.UserReview -> null
    RouteName.Update -> null
    RouteName.GlobalCampaign -> null
    RouteName.OrderWallPage -> null
    RouteName.PartnerInformation -> null
    // The three C3 account routes also set mParticleRouteName, mParticleGroupName and mParticleGroupType. The
    // strings are reported exactly as written, including the capitalised subcategory, so casing
    // changes alter the reported value.
    RouteName.C3Login -> RouteAnalyticsData(
        routeName = "login and sign up",
        groupName = "account",
        mParticleRouteName = "account: log in or sign up",
        mParticleGroupName = "Sign-in Screen View",
        mParticleGroupType = "sign-in",
    )
    // Its mParticleRouteName extends C3Login's "account: log in or sign up" with ": registration:
    // enter details", and C3Mfa below continues the same path with "verify email".
    RouteName.C3Registration -> RouteAnalyticsData(
        routeName = "create your account",
        groupName = "account",
        mParticleRouteName = "account: log in or sign up: registration: enter details",
        mParticleGroupName = "Registration Screen View",
        mParticleGroupType = "registration",
    )

    // This shares mParticleGroupName and mParticleGroupType "sign-in" with C3Login, even though its
    // mParticleRouteName sits under the registration path.
    RouteName.C3Mfa -> RouteAnalyticsData(
        routeName = "check your email",
        groupName = "account",
        mParticleGroupName = "Sign-in Screen View",
        mParticleRouteName = "account: log in or sign up: registration: verify email",
        mParticleGroupType = "sign-in",
    )
    RouteName.C3Home -> null
    // Most C3 ordering routes report under "pickup order" rather than "order"; C3OrderDetailsPage
    // and C3OrderBag are the exceptions.
    RouteName.C3MenuSelector -> RouteAnalyticsData(
        routeName = "change menu",
        groupName = "pickup order",
    )
    // From here, C3 branches alternate between tracked routes and null. Every C3 deals and rewards
    // route returns null.
    RouteName.C3MobileCode -> null
    RouteName.C3AuthenticationTest -> null
    RouteName.C3OrderWall -> null
    RouteName.C3Deals -> null
    RouteName.C3DealsList -> null
    RouteName.C3DealDetails -> null
    RouteName.C3RewardsList -> null
    RouteName.C3DealsFulfillmentSelection -> null
    RouteName.C3MoreMenu -> RouteAnalyticsData(
        routeName = "more menu",
        groupName = "more",
    )
    // Within order fulfilment, PodSelection, OpeningHour and Search report under "pickup order",
    // while RestaurantSelection and PodLocation return null.
    RouteName.C3OrderFulfillmentPodSelection -> RouteAnalyticsData(
        routeName = "pod selection",
        groupName = "pickup order"
    )
    RouteName.C3OrderFulfillmentRestaurantSelection -> null
    RouteName.C3OrderFulfillmentOpeningHour -> RouteAnalyticsData(
        routeName = "restaurant opening hours",
        groupName = "pickup order",
    )
    RouteName.C3OrderFulfillmentPodLocation -> null
    RouteName.C3OrderFulfillmentSearch -> RouteAnalyticsData(
        routeName = "location search pickup",
        groupName = "pickup order"
    )
    RouteName.C3OrderLocation -> RouteAnalyticsData(
        routeName = "restaurant map pickup",
        groupName = "pickup order"
    )
    // C3Consent reports as "onboarding permissions" in the same "onboarding" group as
    // AppOnboarding.
    RouteName.C3Consent -> RouteAnalyticsData(
        routeName = "onboarding permissions",
        groupName = "onboarding"
    )
    RouteName.C3OrderWallTutorial -> RouteAnalyticsData(
        routeName = "pickup order tutorial",
        groupName = "pickup order"
    )
    RouteName.C3RecentOrders -> RouteAnalyticsData(
        routeName = "recent orders",
        groupName = "pickup order"
    )
    RouteName.PackagingSummary -> null
    // The C3 profile routes that follow all report under "account", alongside the older Account
    // routes.
    RouteName.C3Profile -> RouteAnalyticsData(
        routeName = "profile",
        groupName = "account"
    )
    RouteName.C3PersonalInformation -> RouteAnalyticsData(
        routeName = "personal information",
        groupName = "account"
    )
    RouteName.C3EditName -> RouteAnalyticsData(
        routeName = "edit name",
        groupName = "account"
    )
    RouteName.C3AddBirthday -> RouteAnalyticsData(
        routeName = "add birthday",
        groupName = "account"
    )
    RouteName.C3DeleteAccount -> RouteAnalyticsData(
        routeName = "delete account",
        groupName = "account"
    )
    RouteName.C3ProductListPage -> RouteAnalyticsData(
        routeName = "product list",
        groupName = "pickup order"
    )
    // "product details page" differs by one word from OrderProductDetailsPage's "product details".
    // The two product detail screens therefore differ in both routeName and groupName.
    RouteName.C3ProductDetailsPage -> RouteAnalyticsData(
        routeName = "product details page",
        groupName = "pickup order"
    )
    // These two C3 routes use groupName "order", the same group as Order and OrderProductListPage,
    // rather than "pickup order".
    RouteName.C3OrderDetailsPage -> RouteAnalyticsData(
        routeName = "order details",
        groupName = "order"
    )
    RouteName.C3OrderBag -> RouteAnalyticsData(
        routeName = "bag",
        groupName = "order"
    )
    // C3OrderStatusTracker and C3DealsPointsHistory close the exhaustive list, and both return
    // null.
    RouteName.C3OrderStatusTracker -> null
    RouteName.C3DealsPointsHistory -> null
}
