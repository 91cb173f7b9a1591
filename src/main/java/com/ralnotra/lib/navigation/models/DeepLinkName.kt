/*
 * Lists every named deep-link destination with its URL, and each URL begins with the
 * LinkPrefixes.GMAL_LINK scheme. getByDeepLinkName turns these entries into DeepLink objects, and
 * its exhaustive when needs a branch for any entry added here.
 */
package com.ralnotra.lib.navigation.models

/**
 * url is the full link string, scheme included. Each url in the list is distinct, so one url
 * identifies exactly one entry.
 */
enum class DeepLinkName(val url: String) {
    Account("quavaza://quavaza-account"),
    AccountCommunicationSettings("quavaza://quavaza-account-communication-settings"),
    AccountDelete("quavaza://quavaza-account-delete"),
    /**
     * Entry names do not predict url paths: Mfa uses quavaza-account-otp and AccountTransfer uses
     * quavaza-account-registration.
     */
    Mfa("quavaza://quavaza-account-otp"),
    AccountTransfer("quavaza://quavaza-account-registration"),
    Deals("quavaza://quavaza-deals"),
    DealsTutorial("quavaza://quavaza-tutorial"),
    DealsRewardsList("quavaza://quavaza-deals-rewards-list"),
    DeviceAppSettings("quavaza://quavaza-app-settings"),
    HelpAndSupport("quavaza://quavaza-support-info"),
    Home("quavaza://quavaza-home"),
    Loyalty("quavaza://quavaza-loyalty"),
    MarketPicker("quavaza://quavaza-marketpicker"),
    Mop("quavaza://quavaza-order"),
    More("quavaza://quavaza-more"),
    MyPointsHistory("quavaza://quavaza-deals-transaction-history"),
    PrivacySettings("quavaza://quavaza-privacy-setting"),
    /**
     * This path keeps a capital P, so any case-sensitive comparison against it must use the same
     * casing.
     */
    PunchCards("quavaza://quavaza-dealsPunchCard"),
    RestaurantFinder("quavaza://quavaza-restaurant"),
    SmartWebView("quavaza://quavaza-smartweb"),
    GlobalCampaign("quavaza://quavaza-campaign"),
    ReportAnIssue("quavaza://quavaza-report-an-issue"),
    C3AuthenticationTest("quavaza://quavaza-c3-authentication-test"),
    C3Consent("quavaza://quavaza-c3consent"),
    C3OrderLocation("quavaza://quavaza-c3-order-location"),
    C3OrderFulfillmentRestaurantSelection("quavaza://quavaza-c3-order-fulfillment-restaurant-selection"),
    C3OrderWall("quavaza://quavaza-c3-order-wall"),
    C3Login("quavaza://quavaza-c3-login"),
    C3Deals("quavaza://quavaza-c3-deals"),
    C3MobileCode("quavaza://quavaza-c3-mobile-code"),
    C3Home("quavaza://quavaza-c3-home"),
    C3Profile("quavaza://quavaza-c3profile"),
    /**
     * The magic-link entries have no "quavaza-" segment after the scheme.
     */
    RegistrationMagicLink("quavaza://registrationMagicLink"),
    LoginMagicLink("quavaza://loginMagicLink"),
    DeviceMagicLink("quavaza://deviceMagicLink"),
}
