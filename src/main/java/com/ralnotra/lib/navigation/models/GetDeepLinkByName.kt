/*
 * Maps each DeepLinkName entry to the DeepLink object of the same name. It is a companion
 * extension, so callers write DeepLink.getByDeepLinkName(name).
 */
package com.ralnotra.lib.navigation.models

/**
 * The result is typed DeepLink<*>, so callers lose the specific parameter type of the returned
 * link.
 */
fun DeepLink.Companion.getByDeepLinkName(it: DeepLinkName): DeepLink<*> {
    // This when is the returned expression and has no else branch, so it must cover every
    // DeepLinkName entry. An enum entry added without a matching branch fails to compile instead
    // of slipping through at runtime. Branch order differs from the enum's declaration order,
    // which has no effect because each branch matches exactly one entry.
    return when (it) {
        DeepLinkName.Account -> DeepLink.Account
        DeepLinkName.AccountCommunicationSettings -> DeepLink.AccountCommunicationSettings
        DeepLinkName.AccountDelete -> DeepLink.AccountDelete
        DeepLinkName.AccountTransfer -> DeepLink.AccountTransfer
        DeepLinkName.Deals -> DeepLink.Deals
        DeepLinkName.DealsRewardsList -> DeepLink.DealsRewardsList
        DeepLinkName.DealsTutorial -> DeepLink.DealsTutorial
        DeepLinkName.DeviceAppSettings -> DeepLink.DeviceAppSettings
        DeepLinkName.HelpAndSupport -> DeepLink.HelpAndSupport
        DeepLinkName.Home -> DeepLink.Home
        DeepLinkName.Loyalty -> DeepLink.Loyalty
        DeepLinkName.MarketPicker -> DeepLink.MarketPicker
        DeepLinkName.Mop -> DeepLink.Mop
        DeepLinkName.More -> DeepLink.More
        DeepLinkName.MyPointsHistory -> DeepLink.MyPointsHistory
        DeepLinkName.PrivacySettings -> DeepLink.PrivacySettings
        DeepLinkName.PunchCards -> DeepLink.PunchCards
        DeepLinkName.RestaurantFinder -> DeepLink.RestaurantFinder
        DeepLinkName.SmartWebView -> DeepLink.SmartWebView
        DeepLinkName.Mfa -> DeepLink.Mfa
        DeepLinkName.GlobalCampaign -> DeepLink.GlobalCampaign
        DeepLinkName.ReportAnIssue -> DeepLink.ReportAnIssue
        DeepLinkName.C3AuthenticationTest -> DeepLink.C3AuthenticationTest
        DeepLinkName.C3Consent -> DeepLink.C3Consent
        DeepLinkName.C3OrderLocation -> DeepLink.C3OrderLocation
        DeepLinkName.C3Login -> DeepLink.C3Login
        DeepLinkName.C3Deals -> DeepLink.C3Deals
        DeepLinkName.C3Home -> DeepLink.C3Home
        DeepLinkName.C3Profile -> DeepLink.C3Profile
        DeepLinkName.C3OrderFulfillmentRestaurantSelection -> DeepLink.C3OrderFulfillmentRestaurantSelection
        DeepLinkName.C3OrderWall -> DeepLink.C3OrderWall
        DeepLinkName.RegistrationMagicLink -> DeepLink.RegistrationMagicLink
        DeepLinkName.LoginMagicLink -> DeepLink.LoginMagicLink
        DeepLinkName.DeviceMagicLink -> DeepLink.DeviceMagicLink
        DeepLinkName.C3MobileCode -> DeepLink.C3MobileCode
    }
}
