package com.ralnotra.lib.analytics

/**
 * Defines the common analytics event names for the application.
 *
 * ***Note:*** Use standardized event names and parameters that align with analytics best practices.
 *
 * - This centralized definition ensures that event names are consistent across the application.
 * - It reduces the risk of typos and errors when tracking analytics events.
 * - By referencing these constants, developers can avoid hardcoding event names in scattered parts of the codebase.
 */
object AnalyticsEvents {
    /**
     * These strings are the event names that are logged. Changing one starts a new event name and
     * leaves past data under the old one. Several of them match Firebase Analytics recommended
     * event names, such as sign_up, login, search, screen_view, select_content and view_item_list,
     * so keep their spelling exact.
     */
    const val SIGNUP = "sign_up" // purpose: track finished signups
    const val SIGNUP_FLOW_COMPLETE = "sign_up_flow_complete" // purpose: track features discovered during signup flow
    const val LOGIN = "login" // purpose: track successful user logins
    const val LOGOUT = "logout" // purpose: track successful loging out of a user
    const val CHANGE_PASSWORD = "change_password"
    const val FORGOT_PASSWORD_START = "forgot_password_start" // purpose: track, for which channel the user started the "forgot password" flow
    const val TUTORIAL_BEGIN = "tutorial_begin" // purpose: track the start of a user guided walkthrough such as onboarding.
    const val TUTORIAL_COMPLETE = "tutorial_complete" //  purpose: track when a user guided walkthrough has been completed
    const val PUSH_RECEIVE = "push_receive" //  purpose: track when the native app receives a push notification
    const val PUSH_OPEN = "push_open" // purpose: track push notifications sent that have been opened
    const val SEARCH = "search" //  purpose: track when a user searches within a feed
    const val SCREEN_VIEW = "screen_view" // purpose: track screen unique views
    const val SELECT_CONTENT = "select_content" // purpose: track when a user engages with items on the page whether that’s a button or inside a list
    const val SELECT_ITEM = "select_item" // purpose: track when a user engages with items on the page whether that’s a button or inside a list
    const val VIEW_CONTENT = "view_content" // purpose: track when a user views any items on the page whether that’s a button or inside a list
    const val VIEW_ITEM_LIST = "view_item_list" // purpose: track when an item list has been viewed
    const val ACCEPT_LOYALTY_CONSENT = "accept_loyalty_consent" // purpose: track acceptance of loyalty consent
    const val SWITCH_MARKET = "switch_market" //  purpose: track when a user selects other market
    const val CALLED_PLUGIN = "called_plugin" // purpose: track plugin calls
    const val REPORT_AN_ISSUE = "report_an_issue" // purpose: track when a user starts the report an issue funnel
    const val MFA_SETUP_START = "mfa_setup_start" // purpose: track start of mfa authentication
    const val MFA_DONE = "mfa_done" // purpose: track end of mfa authentication

    // Video playback
    const val VIDEO_START = "video_start" // purpose: track, the user pressed the play button
    const val VIDEO_COMPLETE = "video_complete" // purpose: track when the video is finished to the end
    const val VIDEO_PAUSE = "video_pause" // purpose: track the video is paused by the user
    const val VIDEO_PROGRESS = "video_progress" // purpose: track when the video progresses to a set seconds mark
    const val VIDEO_CAPTIONS_ON = "video_captions_on" // purpose: track captions turned on
    const val VIDEO_CAPTIONS_OFF = "video_captions_off" // purpose: track captions turned off
    const val VIDEO_SOUND_ON = "video_sound_on" // purpose: track sound turned on
    const val VIDEO_SOUND_OFF = "video_sound_off" // purpose: track sound turned off
    const val VIDEO_FULLSCREEN = "video_fullscreen" // purpose: track fullscreen mode
    const val VIDEO_CLOSE = "video_close" // purpose: track close event when video is not finished

    //Deals
    const val REDEEM_OFFER = "redeem_offer" // purpose: track when redeemed offer
    /**
     * spend_virtual_currency and add_shipping_info are also Firebase recommended event names, so
     * keep these values unchanged when grouping or renaming constants.
     */
    const val SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency" // purpose: track when virtual currency spend for redeem
    const val RESERVE_OFFER = "reserve_offer" // purpose: track when offer is reserved
    const val SELECT_OFFER = "select_offer" // purpose: track when offer is selected
    const val SELECT_OFFER_PRODUCT = "select_offer_product" // purpose: track when product associated with offer is selected
    const val VIEW_OFFER = "view_offer" // purpose: track when offer is viewed

    //E-Commerce
    const val ADD_EXTERNAL_CAMPAIGN_OFFER =
        "add_external_campaign_offer" // purpose: track when an external campaign offer is added to the user’s profile
    const val ADD_SHIPPING_INFO =
        "add_shipping_info" // purpose: track when shipping information is being added to an order.
    const val VIDEO_OPEN_VIEW = "video_open_view" // purpose: track when video view is viewed

    /**
     * The constant name and the logged value differ: RESTAURANT_PIN_OPEN sends
     * restaurant_detail_open. Search by value when tracing this event in reports.
     */
    const val RESTAURANT_PIN_OPEN =
        "restaurant_detail_open" // purpose: track when its clicked restaurant band from map
    /**
     * The value ends in "closed", not "close", unlike the matching open event. Keep the exact
     * text.
     */
    const val RESTAURANT_PIN_CLOSE =
        "restaurant_detail_closed" // purpose: track when its clicked restaurant band from map

    //DEEPLINKS
    const val DEEPLINK_FIRST_OPEN = "deeplink_first_open" // purpose: track first open event from deeplink
    const val DEEPLINK_APP_OPEN = "deeplink_app_open" // purpose: track open event from deeplink

    const val DISMISS_CONTENT = "dismiss_content" // purpose: track discard action
}
