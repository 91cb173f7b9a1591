package com.ralnotra.core

// This is the last part of a larger object of phrase keys. It declares the restaurant finder,
// rewards screen, scanner, secondary workspace and shared phrase keys, and exposes the shared,
// shortcut, social, stepper, technical and user review phrase keys as properties.
// Members used here but declared in other parts:
//   val sharedAccessibilityErrorIcon: PhraseKey
//   val sharedAccessibilityPushToRefresh: PhraseKey
//   val sharedAccessibilityUnchecked: PhraseKey
//   val sharedBack: PhraseKey
//   val sharedCancel: PhraseKey
//   val sharedClear: PhraseKey
//   val sharedClose: PhraseKey
//   val sharedConfirm: PhraseKey
//   val sharedContinue: PhraseKey
//   val sharedCountry: PhraseKey
//   val sharedDisabled: PhraseKey
//   val sharedDone: PhraseKey
//   val sharedEnabled: PhraseKey
//   val sharedFriday: PhraseKey
//   val sharedFridayShort: PhraseKey
//   val sharedGotIt: PhraseKey
//   val sharedLoaded: PhraseKey
//   val sharedMaybeLater: PhraseKey
//   val sharedMonday: PhraseKey
//   val sharedMondayShort: PhraseKey
//   val sharedMoreMenuButtonContentDescription: PhraseKey
//   val sharedNo: PhraseKey
//   val sharedOk: PhraseKey
//   val sharedOptional: PhraseKey
//   val sharedRequired: PhraseKey
//   val sharedSaturday: PhraseKey
//   val sharedSaturdayShort: PhraseKey
//   val sharedSave: PhraseKey
//   val sharedSaveChanges: PhraseKey
//   val sharedSearch: PhraseKey
//   val sharedSubmit: PhraseKey
//   val sharedSunday: PhraseKey
//   val sharedSundayShort: PhraseKey
//   val sharedThursday: PhraseKey
//   val sharedThursdayShort: PhraseKey
//   val sharedTryAgain: PhraseKey
//   val sharedTuesday: PhraseKey
//   val sharedTuesdayShort: PhraseKey
//   val sharedWednesday: PhraseKey
//   val sharedWednesdayShort: PhraseKey
//   val sharedWeekends: PhraseKey
//   val sharedYes: PhraseKey
//   val shortcutAccountSettingsTitle: PhraseKey
//   val shortcutExploreRewardsTitle: PhraseKey
//   val shortcutFindDealsTitle: PhraseKey
//   val shortcutFindRestaurantTitle: PhraseKey
//   val shortcutHelpAndSupportTitle: PhraseKey
//   val shortcutMyPointsTitle: PhraseKey
//   val shortcutOrderDeliveryTitle: PhraseKey
//   val shortcutOrderToPickupTitle: PhraseKey
//   val shortcutTutorialTitle: PhraseKey
//   val socialMediaFacebook: PhraseKey
//   val socialMediaInstagram: PhraseKey
//   val socialMediaLinkedin: PhraseKey
//   val socialMediaSnapchat: PhraseKey
//   val socialMediaTiktok: PhraseKey
//   val socialMediaX: PhraseKey
//   val socialMediaYoutube: PhraseKey
//   val stepperAmountOfQuantityAccessibilityLabel: PhraseKey
//   val stepperDecreaseQuantityAccessibilityLabel: PhraseKey
//   val stepperIncreaseQuantityAccessibilityLabel: PhraseKey
//   val technicalDetailsBody: PhraseKey
//   val technicalDetailsCopyButton: PhraseKey
//   val technicalDetailsHeader: PhraseKey
//   val termsUrlContentDescription: PhraseKey
//   val timeExpiresInAccessibilityLabel: PhraseKey
//   val toggleSwitchAction: PhraseKey
//   val userReviewFeedbackPrimaryButton: PhraseKey
//   val userReviewFeedbackSecondaryButton: PhraseKey
//   val userReviewImLovingItButton: PhraseKey
//   val userReviewNeedsWorkButton: PhraseKey
//   val userReviewPrimaryButtonFeedback: PhraseKey
//   val userReviewPrimaryButtonRating: PhraseKey
//   val userReviewSecondaryButton: PhraseKey
//   val userReviewSubtitle: PhraseKey
//   val userReviewSubtitleFeedback: PhraseKey
//   val userReviewSubtitleRating: PhraseKey
//   val userReviewTitle: PhraseKey
//   val userReviewTitleFeedback: PhraseKey
//   val userReviewTitleRating: PhraseKey
object PhraseKeys {

    /**
     * Each stored key in this object is created once, when the object is first initialized, and
     * the same instance is returned on every later read. Its string is the property name in lower
     * case; for example, RESTAURANT_FINDER_MAP_TITLE holds "restaurant_finder_map_title". Renaming
     * only the property leaves the string as it was, and editing only the string breaks that
     * pairing, so change both together.
     */
    val RESTAURANT_FINDER_MAP_IS_CLOSING_SOON_TEXT: PhraseKey =
        PhraseKey("restaurant_finder_map_is_closing_soon_text")
    val RESTAURANT_FINDER_MAP_IS_OPEN_TEXT: PhraseKey =
        PhraseKey("restaurant_finder_map_is_open_text")
    val RESTAURANT_FINDER_MAP_LOCATION_RECENTER_BUTTON_ACCESSIBILITY_TEXT: PhraseKey =
        PhraseKey("restaurant_finder_map_location_recenter_button_accessibility_text")
    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_MESSAGE: PhraseKey =
        PhraseKey("restaurant_finder_map_location_request_message")
    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_SETTINGS_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_map_location_request_settings_button")
    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_TITLE: PhraseKey =
        PhraseKey("restaurant_finder_map_location_request_title")
    val RESTAURANT_FINDER_MAP_MOP_NOT_SUPPORTED: PhraseKey =
        PhraseKey("restaurant_finder_map_mop_not_supported")
    val RESTAURANT_FINDER_MAP_MY_LOCATION_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("restaurant_finder_map_my_location_accessibility_label")
    /**
     * This key and the one with date below are separate strings. Switching between them at a call
     * site changes which key is passed, not how a single key is formatted.
     */
    val RESTAURANT_FINDER_MAP_OPENS_TIME: PhraseKey =
        PhraseKey("restaurant_finder_map_opens_time")
    val RESTAURANT_FINDER_MAP_OPENS_TIME_WITH_DATE: PhraseKey =
        PhraseKey("restaurant_finder_map_opens_time_with_date")
    val RESTAURANT_FINDER_MAP_ORDER_HERE_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_map_order_here_button")
    val RESTAURANT_FINDER_MAP_PIN_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("restaurant_finder_map_pin_accessibility_label")
    val RESTAURANT_FINDER_MAP_PIN_MOP_UNAVAILABLE_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("restaurant_finder_map_pin_mop_unavailable_accessibility_label")
    val RESTAURANT_FINDER_MAP_SELECT_RESTAURANT_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_map_select_restaurant_button")
    val RESTAURANT_FINDER_MAP_TITLE: PhraseKey =
        PhraseKey("restaurant_finder_map_title")
    val RESTAURANT_FINDER_MAP_VIEW_DETAILS_TEXT: PhraseKey =
        PhraseKey("restaurant_finder_map_view_details_text")
    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_BODY: PhraseKey =
        PhraseKey("restaurant_finder_no_compatible_map_found_popup_body")
    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_CANCEL_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_no_compatible_map_found_popup_cancel_button")
    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_SHOW_IN_PLATFORM_STORE_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_no_compatible_map_found_popup_show_in_platform_store_button")
    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_TITLE: PhraseKey =
        PhraseKey("restaurant_finder_no_compatible_map_found_popup_title")
    val RESTAURANT_FINDER_SEARCH_HEADER: PhraseKey =
        PhraseKey("restaurant_finder_search_header")
    val RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_DESCRIPTION: PhraseKey =
        PhraseKey("restaurant_finder_search_no_restaurants_description")
    val RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_TITLE: PhraseKey =
        PhraseKey("restaurant_finder_search_no_restaurants_title")
    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_MOP_NOT_SUPPORTED: PhraseKey =
        PhraseKey("restaurant_finder_search_result_item_mop_not_supported")
    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_ORDER_HERE_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_search_result_item_order_here_button")
    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_SELECT_RESTAURANT_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_search_result_item_select_restaurant_button")
    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_VIEW_DETAILS_TEXT: PhraseKey =
        PhraseKey("restaurant_finder_search_result_item_view_details_text")
    /**
     * The plain range key and its accessibility label are two distinct keys. Updating one string
     * leaves the other as it was, so keep the pair in step by hand.
     */
    val RESTAURANT_FINDER_TIME_RANGE: PhraseKey =
        PhraseKey("restaurant_finder_time_range")
    val RESTAURANT_FINDER_TIME_RANGE_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("restaurant_finder_time_range_accessibility_label")
    val RESTAURANT_GET_DIRECTIONS: PhraseKey =
        PhraseKey("restaurant_get_directions")
    /**
     * The rewards screen keys sit between the restaurant finder and scanner blocks because all
     * stored keys here are kept in alphabetical order of their names. Keep that order when adding
     * one so duplicates stay next to each other and are easy to spot.
     */
    val REWARDS_SCREEN_CHOOSE_RESTAURANT_BUTTON: PhraseKey =
        PhraseKey("rewards_screen_choose_restaurant_button")
    val REWARDS_SCREEN_NO_RESTAURANT_SELECTED: PhraseKey =
        PhraseKey("rewards_screen_no_restaurant_selected")
    val REWARDS_SCREEN_RESTAURANT_NO_OPT_IN: PhraseKey =
        PhraseKey("rewards_screen_restaurant_no_opt_in")
    /**
     * Flash off and flash on are separate keys, and neither is derived from the other, so each
     * state keeps its own entry here.
     */
    val SCANNER_ACCESSIBILITY_FLASH_OFF_LABEL: PhraseKey =
        PhraseKey("scanner_accessibility_flash_off_label")
    val SCANNER_ACCESSIBILITY_FLASH_ON_LABEL: PhraseKey =
        PhraseKey("scanner_accessibility_flash_on_label")
    val SCANNER_CHANGE_LOCATION: PhraseKey =
        PhraseKey("scanner_change_location")
    val SCANNER_DEFAULT_ALERT_DESCRIPTION: PhraseKey =
        PhraseKey("scanner_default_alert_description")
    val SCANNER_DEFAULT_ALERT_TITLE: PhraseKey =
        PhraseKey("scanner_default_alert_title")
    val SCANNER_INCORRECT_TABLE_DESC: PhraseKey =
        PhraseKey("scanner_incorrect_table_desc")
    val SCANNER_INCORRECT_TABLE_TITLE: PhraseKey =
        PhraseKey("scanner_incorrect_table_title")
    val SCANNER_MANUAL_INPUT_LABEL: PhraseKey =
        PhraseKey("scanner_manual_input_label")
    val SCANNER_NO_CAMERA_ACCESS_DESCRIPTION: PhraseKey =
        PhraseKey("scanner_no_camera_access_description")
    val SCANNER_NO_CAMERA_ACCESS_OPEN_SETTINGS: PhraseKey =
        PhraseKey("scanner_no_camera_access_open_settings")
    val SCANNER_NO_CAMERA_ACCESS_TITLE: PhraseKey =
        PhraseKey("scanner_no_camera_access_title")
    val SCANNER_QRCODE_POSITION_TOOLTIP: PhraseKey =
        PhraseKey("scanner_qrcode_position_tooltip")
    val SECONDARY_WORKSPACE_PREVENTION_DESCRIPTION: PhraseKey =
        PhraseKey("secondary_workspace_prevention_description")
    val SECONDARY_WORKSPACE_PREVENTION_TITLE: PhraseKey =
        PhraseKey("secondary_workspace_prevention_title")
    /**
     * These two shared keys are stored values built from strings here, unlike the shared names
     * below, which only forward to camel-case members. Moving either of them into the forwarding
     * form needs a matching camel-case member first, or the getter has nothing to return and the
     * file no longer compiles.
     */
    val SHARED_ACCEPT_AND_CONTINUE: PhraseKey =
        PhraseKey("shared_accept_and_continue")
    val SHARED_ACCESSIBILITY_CHECKED: PhraseKey =
        PhraseKey("shared_accessibility_checked")

    /**
     * From here on, each uppercase name is only a getter with no backing field. Every read returns
     * the camel-case member of the same meaning, so the two names can never disagree. Changing
     * that member also changes what this name yields, and nothing is stored for these names when
     * the object is initialized.
     */
    val SHARED_ACCESSIBILITY_ERROR_ICON: PhraseKey
        get() = sharedAccessibilityErrorIcon
    val SHARED_ACCESSIBILITY_PUSH_TO_REFRESH: PhraseKey
        get() = sharedAccessibilityPushToRefresh
    val SHARED_ACCESSIBILITY_UNCHECKED: PhraseKey
        get() = sharedAccessibilityUnchecked
    val SHARED_BACK: PhraseKey
        get() = sharedBack
    val SHARED_CANCEL: PhraseKey
        get() = sharedCancel
    val SHARED_CLEAR: PhraseKey
        get() = sharedClear
    val SHARED_CLOSE: PhraseKey
        get() = sharedClose
    val SHARED_CONFIRM: PhraseKey
        get() = sharedConfirm
    val SHARED_CONTINUE: PhraseKey
        get() = sharedContinue
    val SHARED_COUNTRY: PhraseKey
        get() = sharedCountry
    val SHARED_DISABLED: PhraseKey
        get() = sharedDisabled
    val SHARED_DONE: PhraseKey
        get() = sharedDone
    val SHARED_ENABLED: PhraseKey
        get() = sharedEnabled
    val SHARED_FRIDAY: PhraseKey
        get() = sharedFriday
    val SHARED_FRIDAY_SHORT: PhraseKey
        get() = sharedFridayShort
    val SHARED_GOT_IT: PhraseKey
        get() = sharedGotIt
    val SHARED_LOADED: PhraseKey
        get() = sharedLoaded
    val SHARED_MAYBE_LATER: PhraseKey
        get() = sharedMaybeLater
    val SHARED_MONDAY: PhraseKey
        get() = sharedMonday
    val SHARED_MONDAY_SHORT: PhraseKey
        get() = sharedMondayShort
    val SHARED_MORE_MENU_BUTTON_CONTENT_DESCRIPTION: PhraseKey
        get() = sharedMoreMenuButtonContentDescription
    val SHARED_NO: PhraseKey
        get() = sharedNo
    val SHARED_OK: PhraseKey
        get() = sharedOk
    val SHARED_OPTIONAL: PhraseKey
        get() = sharedOptional
    val SHARED_REQUIRED: PhraseKey
        get() = sharedRequired
    val SHARED_SATURDAY: PhraseKey
        get() = sharedSaturday
    val SHARED_SATURDAY_SHORT: PhraseKey
        get() = sharedSaturdayShort
    val SHARED_SAVE: PhraseKey
        get() = sharedSave
    val SHARED_SAVE_CHANGES: PhraseKey
        get() = sharedSaveChanges
    val SHARED_SEARCH: PhraseKey
        get() = sharedSearch
    val SHARED_SUBMIT: PhraseKey
        get() = sharedSubmit
    val SHARED_SUNDAY: PhraseKey
        get() = sharedSunday
    val SHARED_SUNDAY_SHORT: PhraseKey
        get() = sharedSundayShort
    val SHARED_THURSDAY: PhraseKey
        get() = sharedThursday
    val SHARED_THURSDAY_SHORT: PhraseKey
        get() = sharedThursdayShort
    val SHARED_TRY_AGAIN: PhraseKey
        get() = sharedTryAgain
    val SHARED_TUESDAY: PhraseKey
        get() = sharedTuesday
    val SHARED_TUESDAY_SHORT: PhraseKey
        get() = sharedTuesdayShort
    val SHARED_WEDNESDAY: PhraseKey
        get() = sharedWednesday
    val SHARED_WEDNESDAY_SHORT: PhraseKey
        get() = sharedWednesdayShort
    val SHARED_WEEKENDS: PhraseKey
        get() = sharedWeekends
    val SHARED_YES: PhraseKey
        get() = sharedYes

    /**
     * Shortcut titles follow the same forwarding rule as the shared names. Renaming the camel-case
     * member without this getter stops compilation rather than quietly pointing the uppercase name
     * somewhere else.
     */
    val SHORTCUT_ACCOUNT_SETTINGS_TITLE: PhraseKey
        get() = shortcutAccountSettingsTitle
    val SHORTCUT_EXPLORE_REWARDS_TITLE: PhraseKey
        get() = shortcutExploreRewardsTitle
    val SHORTCUT_FIND_DEALS_TITLE: PhraseKey
        get() = shortcutFindDealsTitle
    val SHORTCUT_FIND_RESTAURANT_TITLE: PhraseKey
        get() = shortcutFindRestaurantTitle
    val SHORTCUT_HELP_AND_SUPPORT_TITLE: PhraseKey
        get() = shortcutHelpAndSupportTitle
    val SHORTCUT_MY_POINTS_TITLE: PhraseKey
        get() = shortcutMyPointsTitle
    val SHORTCUT_ORDER_DELIVERY_TITLE: PhraseKey
        get() = shortcutOrderDeliveryTitle
    val SHORTCUT_ORDER_TO_PICKUP_TITLE: PhraseKey
        get() = shortcutOrderToPickupTitle
    val SHORTCUT_TUTORIAL_TITLE: PhraseKey
        get() = shortcutTutorialTitle

    /**
     * Social media names forward like the others. SOCIAL_MEDIA_X keeps its one-letter suffix
     * exactly as the camel-case member spells it.
     */
    val SOCIAL_MEDIA_FACEBOOK: PhraseKey
        get() = socialMediaFacebook
    val SOCIAL_MEDIA_INSTAGRAM: PhraseKey
        get() = socialMediaInstagram
    val SOCIAL_MEDIA_LINKEDIN: PhraseKey
        get() = socialMediaLinkedin
    val SOCIAL_MEDIA_SNAPCHAT: PhraseKey
        get() = socialMediaSnapchat
    val SOCIAL_MEDIA_TIKTOK: PhraseKey
        get() = socialMediaTiktok
    val SOCIAL_MEDIA_X: PhraseKey
        get() = socialMediaX
    val SOCIAL_MEDIA_YOUTUBE: PhraseKey
        get() = socialMediaYoutube

    /**
     * The three stepper labels forward to separate members, so the amount, decrease and increase
     * labels can differ without touching each other.
     */
    val STEPPER_AMOUNT_OF_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey
        get() = stepperAmountOfQuantityAccessibilityLabel
    val STEPPER_DECREASE_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey
        get() = stepperDecreaseQuantityAccessibilityLabel
    val STEPPER_INCREASE_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey
        get() = stepperIncreaseQuantityAccessibilityLabel

    val TECHNICAL_DETAILS_BODY: PhraseKey
        get() = technicalDetailsBody
    val TECHNICAL_DETAILS_COPY_BUTTON: PhraseKey
        get() = technicalDetailsCopyButton
    val TECHNICAL_DETAILS_HEADER: PhraseKey
        get() = technicalDetailsHeader
    val TERMS_URL_CONTENT_DESCRIPTION: PhraseKey
        get() = termsUrlContentDescription
    val TIME_EXPIRES_IN_ACCESSIBILITY_LABEL: PhraseKey
        get() = timeExpiresInAccessibilityLabel
    val TOGGLE_SWITCH_ACTION: PhraseKey
        get() = toggleSwitchAction

    /**
     * The user review names include both plain and suffixed variants, such as USER_REVIEW_TITLE
     * next to USER_REVIEW_TITLE_FEEDBACK and USER_REVIEW_TITLE_RATING. Each forwards to its own
     * member, and none of them falls back to another when read.
     */
    val USER_REVIEW_FEEDBACK_PRIMARY_BUTTON: PhraseKey
        get() = userReviewFeedbackPrimaryButton
    val USER_REVIEW_FEEDBACK_SECONDARY_BUTTON: PhraseKey
        get() = userReviewFeedbackSecondaryButton
    val USER_REVIEW_IM_LOVING_IT_BUTTON: PhraseKey
        get() = userReviewImLovingItButton
    val USER_REVIEW_NEEDS_WORK_BUTTON: PhraseKey
        get() = userReviewNeedsWorkButton
    val USER_REVIEW_PRIMARY_BUTTON_FEEDBACK: PhraseKey
        get() = userReviewPrimaryButtonFeedback
    val USER_REVIEW_PRIMARY_BUTTON_RATING: PhraseKey
        get() = userReviewPrimaryButtonRating
    val USER_REVIEW_SECONDARY_BUTTON: PhraseKey
        get() = userReviewSecondaryButton
    val USER_REVIEW_SUBTITLE: PhraseKey
        get() = userReviewSubtitle
    val USER_REVIEW_SUBTITLE_FEEDBACK: PhraseKey
        get() = userReviewSubtitleFeedback
    val USER_REVIEW_SUBTITLE_RATING: PhraseKey
        get() = userReviewSubtitleRating
    val USER_REVIEW_TITLE: PhraseKey
        get() = userReviewTitle
    val USER_REVIEW_TITLE_FEEDBACK: PhraseKey
        get() = userReviewTitleFeedback
    val USER_REVIEW_TITLE_RATING: PhraseKey
        get() = userReviewTitleRating
}
