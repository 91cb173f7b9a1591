package com.ralnotra.lib.analytics

/**
 * Defines common analytics user property names for the application.
 *
 * - This centralized definition ensures that user property names are consistent across the application.
 * - It reduces the risk of typos and errors when tracking analytics events.
 * - By referencing these constants, developers can avoid hardcoding user property names in scattered parts of the codebase.
 */
object AnalyticsProperties {
    /**
     * The values are the user property names as logged, and their casing is mixed between
     * camelCase and snake_case. Keep each value exactly as it is, because a changed name becomes a
     * separate property.
     */
    const val SELECTED_RESTAURANT = "selectedRestaurant"
    const val LOYALTY_SYSTEM = "loyaltySystem"
    const val LOYALTY_ACCEPTED = "loyaltyAccepted"
    /**
     * Here the constant names and values differ: LOCATION_PERMISSION sends locationSettings and
     * NOTIFICATIONS_PERMISSION sends pushNotifications.
     */
    const val LOCATION_PERMISSION = "locationSettings"
    const val NOTIFICATIONS_PERMISSION = "pushNotifications"
    const val LOCATION_ENABLED = "location_tracking_active"
    const val KOCHAVA = "kochava"
    const val MARKET_ID ="marketId"
    const val LANGUAGE = "mcdLanguage"
    const val ANALYTICS_PERMISSION = "acceptAnalytics"
    const val CAMERA_PERMISSION = "acceptCamera"
    const val ADVERT_ID_PERMISSION = "acceptAdvertId"
    const val GOOGLE_ADVERT_ID_PERMISSION = "acceptGoogleAdvertId"
    const val APP_IS_REDESIGN = "app_is_redesign"
    const val IS_MDS = "is_mds"
    const val IS_CLR = "is_clr"
    const val IS_MOP = "is_mop"
    const val START_ORDER_REDESIGNED = "start_order_redesign"
    const val IM_LOVIN_IT = "im_lovin_it"
    const val REGISTERED_USER = "registered_user"
    const val LOGGED_IN = "logged_in"
    const val CONSENTS_ACCEPT_AD_STORAGE = "accept_ad_storage"
    const val CONSENTS_ACCEPT_AD_USER_DATA = "accept_ad_user_data"
    /**
     * Firebase limits user property names to 24 characters. accept_ad_personalization would be 25,
     * so this value must stay short. accept_analytics_storage is exactly 24.
     */
    const val CONSENTS_ACCEPT_AD_PERSONALIZATION = "accept_ad_personalize"
    const val CONSENTS_ACCEPT_ANALYTICS_STORAGE = "accept_analytics_storage"
    const val ACCESSIBILITY_VOICEOVER = "accessibility_voiceover"
    const val EMAIL_NOTIFICATIONS_ON = "receive_email_on"
    const val SMS_NOTIFICATIONS_ON = "sms_notifications_on"
}
