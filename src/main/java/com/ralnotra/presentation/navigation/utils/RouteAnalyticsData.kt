package com.ralnotra.presentation.navigation.utils

/**
 * Immutable description of one screen for analytics. Only routeName and groupName are required.
 * The four optional fields default to null or false, so a caller that sets just the two names gets
 * an instance with no mParticleRouteName, mParticleGroupName or mParticleGroupType and
 * isLoggedOnPlatform false. Because it is a data class, equality is structural: two instances with
 * the same six values compare equal and hash alike, whichever property they came from. To vary one
 * field of a preset, use copy(), which leaves the shared preset unchanged.
 */
data class RouteAnalyticsData(
    val routeName: String,
    val groupName: String,
    val mParticleRouteName: String? = null,
    val mParticleGroupName: String? = null,
    val mParticleGroupType: String? = null,
    val isLoggedOnPlatform: Boolean = false
) {
    companion object {

        /**
         * Analytics data [RouteAnalyticsData] used for an mfa locked screen.
         */
        val mfaLocked = RouteAnalyticsData(
                routeName = "account locked",
                groupName = "account"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for account created screen
         */
        val accountCreated = RouteAnalyticsData(
                routeName = "account created",
                groupName = "account"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for account personal details edit screen
         */
        val accountPersonalDetailsEdit = RouteAnalyticsData(
                routeName = "personal details edit",
                groupName = "account"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for reset password done screen
         */
        val resetPasswordDone = RouteAnalyticsData(
                routeName = "reset password done",
                groupName = "account"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding permissions analytics screen
         */
        val onboardingAnalytics = RouteAnalyticsData(
                routeName = "onboarding permissions analytics",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding permissions notifications screen
         */
        val onboardingNotification = RouteAnalyticsData(
                routeName = "onboarding permissions notification",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding permissions location screen
         */
        val onboardingLocation = RouteAnalyticsData(
                routeName = "onboarding permissions location",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding permissions idfa screen
         */
        val onboardingIdfa = RouteAnalyticsData(
                routeName = "onboarding permissions idfa",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding permissions gaid screen
         */
        val onboardingGaid = RouteAnalyticsData(
                routeName = "onboarding permissions gaid",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding permissions partners screen
         */
        val onboardingPartners = RouteAnalyticsData(
                routeName = "onboarding permissions targeted ads",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding info screen
         */
        val onboardingInfo = RouteAnalyticsData(
                routeName = "onboarding info",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for onboarding consent screen
         */
        val onboardingConsent = RouteAnalyticsData(
                routeName = "onboarding consent",
                groupName = "onboarding"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for Force Update screen
         */
        val forceUpdate = RouteAnalyticsData(
                routeName = "force update",
                groupName = "general"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for Smart Web View screen
         */
        val smartWebView = RouteAnalyticsData(
                routeName = "smart web view",
                groupName = "smart webview"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for Redemption Something Went Wrong
         */
        val redemptionSomethingWentWrong = RouteAnalyticsData(
                routeName = "redemption something went wrong",
                groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for Redemption Confirmation
         */
        val redemptionConfirmation = RouteAnalyticsData(
                routeName = "redemption confirmation",
                groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for Redemption Type Selection
         */
        val redemptionTypeSelection = RouteAnalyticsData(
                routeName = "redemption type selection",
                groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for Redemption One Reward Per Order
         */
        val redemptionOneRewardPerOrder = RouteAnalyticsData(
                routeName = "redemption one reward per order",
                groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for leave rating screen of the user review flow
         */
        val userReviewPositiveFlow = RouteAnalyticsData(
                routeName = "leave rating",
                groupName = "feedback and reviews"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for leave feedback screen of the user review flow
         */
        val userReviewNegativeFlow = RouteAnalyticsData(
                routeName = "leave feedback",
                groupName = "feedback and reviews"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for the offer added with external campaigns
         */
        val globalCampaignOfferAdded = RouteAnalyticsData(
            routeName = "external campaign offer added",
            groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for the login required prompt for external campaigns
         */
        val globalCampaignLoginRequired = RouteAnalyticsData(
            routeName = "external campaign login prompt",
            groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for a generic error offer failure for external campaigns
         */
        val globalCampaignGenericError = RouteAnalyticsData(
            routeName = "external campaign generic error",
            groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for a unavailable in market offer failure for external campaigns
         */
        val globalCampaignUnavailableInMarket = RouteAnalyticsData(
            routeName = "external campaign unavailable in market",
            groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for an offer already used failure for external campaigns
         */
        val globalCampaignOfferAlreadyUsed = RouteAnalyticsData(
            routeName = "external campaign offer already used",
            groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for a secondary workspace blocked error
         */
        val secondaryWorkspaceUserPrevented = RouteAnalyticsData(
            routeName = "alternate user profile blocked",
            groupName = "error"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for an Inactive Redeem Scan screen
         */
        val inactiveRedeemScan = RouteAnalyticsData(
            routeName = "inactive redeem scan",
            groupName = "deals"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for an c3 screen
         */
        val c3OrderLocationDetailsScreen = RouteAnalyticsData(
            routeName = "restaurant map details",
            groupName = "pickup order"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for an c3 screen
         */
        val c3OrderFulfillmentRestaurantSelectionPickupScreen = RouteAnalyticsData(
            routeName = "order entry pickup",
            groupName = "pickup order"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for an c3 screen
         */
        val c3OrderFulfillmentRestaurantSelectionDeliveryScreen = RouteAnalyticsData(
            routeName = "order entry delivery",
            groupName = "delivery order"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for an c3 screen
         */
        val c3StartOrderScreen = RouteAnalyticsData(
            routeName = "start order",
            groupName = "order"
        )

        /**
         * Analytics data [RouteAnalyticsData] used for an c3 screen
         */
        val c3OrderWallScreen = RouteAnalyticsData(
            routeName = "order wall",
            groupName = "pickup order"
        )
    }
}
