/*
 * Lists the app's feature switches, each optionally tied to a remote config key; entries given no
 * key keep a null remoteConfigValue. The enum is serializable with kotlinx.serialization, so a
 * toggle is written by its entry name. koinKey builds one string from the entry name and a flag.
 */
package com.ralnotra.core

import kotlinx.serialization.Serializable

@Serializable
enum class FeatureToggle(val remoteConfigValue: String? = null) {
    TestFeature("TestFeature"),
    EnableHomeSocialMediaCard("enable_home_social_media_card"),
    EnableHomeNewsShortcuts("enable_home_news_shortcuts"),
    EnableUserReviewCard("home_show_user_review_v2"),
    EnableVideoPilotData("home_video_banner_enabled"),
    DisableHomeHeaderComponent("home_header_disabled"),
    EnableHomeSplashScreen("home_splashscreen_enabled"),
    EnableWebviewOrientationUnlock("webview_unlock_orientation"),
    EnableOrderWallFeatureBanner("order_orderWall_feature_banner_enabled"),
    /**
     * This entry through CertificateTransparencyDisabled has no remote key, so remoteConfigValue
     * is null for each.
     */
    EnableFlexiblePackaging,
    ShowRemoteStringKeys,
    DisableHttpCache,
    SecurityMeasuresDisabled,
    EnableOttu,
    EnableIris,
    CertificateTransparencyDisabled,
    SecondaryWorkspacePreventionDisabled("system_secondary_workspace_prevention_disabled"),
    InstallationCheckerDisabled("system_InstallationChecker_disabled"),
    ICEnableInstallerIdDisabled("system_installationChecker_enableInstallerId_disabled"),
    ICEnableUnauthorizedAppsCheckDisabled("system_installationChecker_enableUnauthorizedAppsCheck_disabled"),
    ICEnableInstallationCheckerEnableAPKCheckDisabled("system_installationChecker_enableAPKCheck_disabled"),
    EnableHistoryAPIPointType("loyalty_transaction_enable_api_point_type"),
    EnableSentryCrashlytics("sentry_crashlytics_enabled"),
    C3EnableGalsaVik("galsavik_enabled"),
    OrderRedesignEnabled("order_redesign_enabled"),
    EnableConfirmAndPayNotes("enable_confirmAndPayNotes"),
    EnableRedemptionRefactor("redemption_refactor_enabled"),
    EnableMockFranceLocations,
    EnableTimeAPIV2("enable_time_api_v2");

    /**
     * Uses name, not remoteConfigValue: EnableIris.koinKey(true) gives "EnableIris_true", so
     * renaming an entry changes its key.
     */
    fun koinKey(isEnabled: Boolean): String {
        return this.name + "_" + isEnabled
    }
}
