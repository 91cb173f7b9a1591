package com.ralnotra.core

// Phrase key constants covering deal redemption and scanning, error and server messages, external maps apps, favorites, force updates, global campaigns, GMAL menus and accounts, help and support, home screen, loyalty, marketpicker and offers.
object PhraseKeys {

    /**
     * Kotlin creates all of these values together, once, the first time PhraseKeys is accessed.
     * Each key string appears only once in this object. A second constant with the same string
     * would just give that string a second name.
     */
    val DEAL_REDEMPTION_SCAN_INSTRUCTION_SHOW_AND_GO_BODY = PhraseKey("deal_redemption_scan_instruction_show_and_go_body")
    val DEAL_REDEMPTION_TIME_IS_OUT = PhraseKey("deal_redemption_time_is_out")
    val DEAL_REDEMPTION_TIME_TO_LEFT_HEADER = PhraseKey("deal_redemption_time_to_left_header")
    val DEAL_REDEMPTION_TITLE = PhraseKey("deal_redemption_title")
    val DEAL_REWARD_COST_LABEL = PhraseKey("deal_reward_cost_label")
    val DEAL_REWARD_LIST_EMPTY_REWARD_BODY = PhraseKey("deal_reward_list_empty_reward_body")
    val DEAL_REWARD_LIST_EMPTY_REWARD_HEADER = PhraseKey("deal_reward_list_empty_reward_header")
    val DEAL_REWARD_LIST_REDEEM_FOR_POINTS_TITLE = PhraseKey("deal_reward_list_redeem_for_points_title")
    val DEAL_REWARD_LIST_REWARD_HEADER = PhraseKey("deal_reward_list_reward_header")
    val DEAL_REWARD_LIST_TOTAL_POINT = PhraseKey("deal_reward_list_total_point")
    /**
     * The accessibility variant has its own key string, so the spoken text can differ from the
     * visible total. Both keys must be kept when either is renamed.
     */
    val DEAL_REWARD_LIST_TOTAL_POINT_ACCESSIBILITY = PhraseKey("deal_reward_list_total_point_accessibility")
    val DEAL_REWARD_LIST_UNBURNT_REWARDS_BODY = PhraseKey("deal_reward_list_unburnt_rewards_body")
    val DEAL_REWARD_LIST_UNBURNT_REWARDS_HEADER = PhraseKey("deal_reward_list_unburnt_rewards_header")
    val DEAL_REWARD_LOCKED_ACCESSIBILITY_LABEL = PhraseKey("deal_reward_locked_accessibility_label")
    val DEAL_REWARD_REDEMPTION_COST_LABEL = PhraseKey("deal_reward_redemption_cost_label")
    val DEAL_SCAN_DESCRIPTION = PhraseKey("deal_scan_description")
    val DEAL_SCAN_ERROR = PhraseKey("deal_scan_error")
    val DEAL_SCAN_INFO_BOX = PhraseKey("deal_scan_info_box")
    val DEAL_SCAN_TITLE = PhraseKey("deal_scan_title")
    val DEAL_STACKED_LIST_SUBTITLE = PhraseKey("deal_stacked_list_subtitle")
    val DEAL_STACK_COUNT_ACCESSIBILITY = PhraseKey("deal_stack_count_accessibility")
    val DEAL_TERMS_AND_CONDITION_HEADER = PhraseKey("deal_terms_and_condition_header")
    val DEAL_TUTORIAL_HEADER = PhraseKey("deal_tutorial_header")
    val DEAL_TUTORIAL_PAGE_ACCESSIBILITY = PhraseKey("deal_tutorial_page_accessibility")
    val DEAL_UNBURNT_BODY = PhraseKey("deal_unburnt_body")
    val DEAL_UNBURNT_HEADER = PhraseKey("deal_unburnt_header")
    val DEAL_UNBURNT_REWARD_COST_LABEL = PhraseKey("deal_unburnt_reward_cost_label")
    val DELIVERY_OPTION_GDPR_DISCLAIMER = PhraseKey("delivery_option_gdpr_disclaimer")

    /**
     * Header and body keys in this group share a stem that differs only in the last word. Code
     * that pairs them must take both from the same stem.
     */
    val ERROR_CLOSE_APP_BUTTON = PhraseKey("error_close_app_button")
    val ERROR_CONTENT_UNAVAILABLE_BODY = PhraseKey("error_content_unavailable_body")
    val ERROR_CONTENT_UNAVAILABLE_HEADER = PhraseKey("error_content_unavailable_header")
    val ERROR_GENERAL_BODY = PhraseKey("error_general_body")
    val ERROR_GENERAL_HEADER = PhraseKey("error_general_header")
    val ERROR_INVALID_LINK_BODY = PhraseKey("error_invalid_link_body")
    val ERROR_JAILBROKEN_BODY = PhraseKey("error_jailbroken_body")
    val ERROR_JAILBROKEN_HEADER = PhraseKey("error_jailbroken_header")
    val ERROR_LOGGED_OUT_BODY = PhraseKey("error_logged_out_body")
    val ERROR_LOGGED_OUT_HEADER = PhraseKey("error_logged_out_header")
    val ERROR_NO_CONNECTION_BODY = PhraseKey("error_no_connection_body")
    val ERROR_NO_CONNECTION_HEADER = PhraseKey("error_no_connection_header")
    val ERROR_ROOTED_BODY = PhraseKey("error_rooted_body")
    val ERROR_ROOTED_HEADER = PhraseKey("error_rooted_header")
    val ERROR_SECURITY_CHECK_BODY = PhraseKey("error_security_check_body")
    val ERROR_SECURITY_CHECK_HEADER = PhraseKey("error_security_check_header")
    /**
     * The installation-source and non-store-app checks each have a header and body pair, separate
     * from the general security-check pair above. Changing one pair leaves the others as they are.
     */
    val ERROR_SECURITY_CHECK_INVALID_INSTALLATION_SOURCE_BODY = PhraseKey("error_security_check_invalid_installation_source_body")
    val ERROR_SECURITY_CHECK_INVALID_INSTALLATION_SOURCE_HEADER = PhraseKey("error_security_check_invalid_installation_source_header")
    val ERROR_SECURITY_CHECK_NON_STORE_APPS_BODY = PhraseKey("error_security_check_non_store_apps_body")
    val ERROR_SECURITY_CHECK_NON_STORE_APPS_HEADER = PhraseKey("error_security_check_non_store_apps_header")
    val ERROR_SECURITY_CHECK_PIRACY_APP_DETECTED_BODY = PhraseKey("error_security_check_piracy_app_detected_body")
    val ERROR_SECURITY_CHECK_PIRACY_APP_DETECTED_HEADER = PhraseKey("error_security_check_piracy_app_detected_header")
    val ERROR_SERVER_OVERLOAD_BODY = PhraseKey("error_server_overload_body")
    val ERROR_SERVER_OVERLOAD_HEADER = PhraseKey("error_server_overload_header")
    val ERROR_SERVER_OVERLOAD_TRY_AGAIN_AFTER_DELAY_LABEL = PhraseKey("error_server_overload_try_again_after_delay_label")
    /**
     * Headline and body each have an INITIAL and a COMPLETED key. Instructions, start and restart
     * have one key each, used in either state.
     */
    val ERROR_SERVER_PUZZLE_BODY_COMPLETED = PhraseKey("error_server_puzzle_body_completed")
    val ERROR_SERVER_PUZZLE_BODY_INITIAL = PhraseKey("error_server_puzzle_body_initial")
    val ERROR_SERVER_PUZZLE_HEADLINE_COMPLETED = PhraseKey("error_server_puzzle_headline_completed")
    val ERROR_SERVER_PUZZLE_HEADLINE_INITIAL = PhraseKey("error_server_puzzle_headline_initial")
    val ERROR_SERVER_PUZZLE_INSTRUCTIONS = PhraseKey("error_server_puzzle_instructions")
    val ERROR_SERVER_PUZZLE_RESTART = PhraseKey("error_server_puzzle_restart")
    val ERROR_SERVER_PUZZLE_START = PhraseKey("error_server_puzzle_start")
    val ERROR_SERVER_UNAVAILABLE_BODY = PhraseKey("error_server_unavailable_body")
    val ERROR_SERVER_UNAVAILABLE_HEADER = PhraseKey("error_server_unavailable_header")
    val ERROR_SERVER_UNAVAILABLE_HINT = PhraseKey("error_server_unavailable_hint")
    val ERROR_TIMED_OUT_BODY = PhraseKey("error_timed_out_body")
    val ERROR_TIMED_OUT_HEADER = PhraseKey("error_timed_out_header")
    val ERROR_TIME_DIFFERENCE_BODY = PhraseKey("error_time_difference_body")
    val ERROR_TIME_DIFFERENCE_HEADER = PhraseKey("error_time_difference_header")
    val ERROR_TRY_AGAIN_BUTTON = PhraseKey("error_try_again_button")

    val EXTERNAL_APP_APPLE_MAPS = PhraseKey("external_app_apple_maps")
    val EXTERNAL_APP_GOOGLE_MAPS = PhraseKey("external_app_google_maps")
    val EXTERNAL_APP_NAVIGON = PhraseKey("external_app_navigon")
    val EXTERNAL_APP_TOMTOM = PhraseKey("external_app_tomtom")
    val EXTERNAL_APP_WAZE = PhraseKey("external_app_waze")

    val FAVORITE_BUTTON_SELECTED = PhraseKey("favorite_button_selected")
    val FAVORITE_BUTTON_UNSELECTED = PhraseKey("favorite_button_unselected")
    val FEATURED_PRODUCT_LABEL = PhraseKey("featured_product_label")

    val FORCE_UPDATE_DESCRIPTION = PhraseKey("force_update_description")
    val FORCE_UPDATE_MAYBE_LATER_BUTTON = PhraseKey("force_update_maybe_later_button")
    val FORCE_UPDATE_TITLE = PhraseKey("force_update_title")
    val FORCE_UPDATE_UPDATE_APP_BUTTON = PhraseKey("force_update_update_app_button")

    val GENERAL_GO_BACK = PhraseKey("general_go_back")
    val GENERAL_SELECT = PhraseKey("general_select")
    val GENERAL_SKIP = PhraseKey("general_skip")
    val GENERAL_SUBMIT = PhraseKey("general_submit")


    val GLOBAL_CAMPAIGN_BUTTON_CONFIRMED = PhraseKey("global_campaign_button_confirmed")
    val GLOBAL_CAMPAIGN_DEAL_ALREADY_USED_SUPPORTING_TEXT = PhraseKey("global_campaign_deal_already_used_supporting_text")
    val GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_BUTTON_TEXT = PhraseKey("global_campaign_deal_successfully_redeemed_button_text")
    val GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_SUPPORTING_TEXT = PhraseKey("global_campaign_deal_successfully_redeemed_supporting_text")
    val GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_TITLE_TEXT = PhraseKey("global_campaign_deal_successfully_redeemed_title_text")
    val GLOBAL_CAMPAIGN_DIALOG_BODY_TEXT = PhraseKey("global_campaign_dialog_body_text")
    val GLOBAL_CAMPAIGN_DIALOG_CANCEL_BUTTON_TEXT = PhraseKey("global_campaign_dialog_cancel_button_text")
    val GLOBAL_CAMPAIGN_DIALOG_CONFIRM_BUTTON_TEXT = PhraseKey("global_campaign_dialog_confirm_button_text")
    val GLOBAL_CAMPAIGN_DIALOG_TITLE_TEXT = PhraseKey("global_campaign_dialog_title_text")
    val GLOBAL_CAMPAIGN_LOGIN_NEEDED_LOGIN_BUTTON_TEXT = PhraseKey("global_campaign_login_needed_login_button_text")
    val GLOBAL_CAMPAIGN_LOGIN_NEEDED_SUPPORTING_TEXT = PhraseKey("global_campaign_login_needed_supporting_text")
    val GLOBAL_CAMPAIGN_LOGIN_NEEDED_TITLE_TEXT = PhraseKey("global_campaign_login_needed_title_text")
    val GLOBAL_CAMPAIGN_NOT_AVAILABLE_IN_MARKET_SUPPORTING_TEXT = PhraseKey("global_campaign_not_available_in_market_supporting_text")
    val GLOBAL_CAMPAIGN_SKIP_DEAL_BUTTON_TEXT = PhraseKey("global_campaign_skip_deal_button_text")
    val GLOBAL_CAMPAIGN_TITLE_GENERAL_ERROR = PhraseKey("global_campaign_title_general_error")

    val GMAL_ACCOUNT_EMAIL_CONSENT = PhraseKey("gmal_account_email_consent")
    /**
     * The trailing number belongs to the key string. A second follow-up set would need its own
     * constants rather than a different index.
     */
    val GMAL_ACCOUNT_FOLLOW_UP_DESCRIPTION_PRIMARY_1 = PhraseKey("gmal_account_follow_up_description_primary_1")
    val GMAL_ACCOUNT_FOLLOW_UP_DESCRIPTION_SECONDARY_1 = PhraseKey("gmal_account_follow_up_description_secondary_1")
    val GMAL_ACCOUNT_FOLLOW_UP_SWITCH_LABEL_1 = PhraseKey("gmal_account_follow_up_switch_label_1")
    val GMAL_ACCOUNT_FOLLOW_UP_TITLE_PRIMARY_1 = PhraseKey("gmal_account_follow_up_title_primary_1")
    val GMAL_ACCOUNT_FOLLOW_UP_TITLE_SECONDARY_1 = PhraseKey("gmal_account_follow_up_title_secondary_1")
    val GMAL_ACCOUNT_SMS_CONSENT = PhraseKey("gmal_account_sms_consent")
    val GMAL_DEALS_CHANNEL_COLD_KIOSK = PhraseKey("gmal_deals_channel_cold_kiosk")
    val GMAL_DEALS_CHANNEL_FRONT_COUNTER = PhraseKey("gmal_deals_channel_front_counter")
    val GMAL_DEALS_CHANNEL_KIOSK = PhraseKey("gmal_deals_channel_kiosk")
    val GMAL_DEALS_CHANNEL_WALK_THROUGH = PhraseKey("gmal_deals_channel_walk_through")
    val GMAL_MENU_ABOUT_APP = PhraseKey("gmal_menu_about_app")
    /**
     * The constant name and its key string differ here. Code refers to the name, but the string is
     * what gets passed to PhraseKey. Renaming the constant leaves the string untouched, and
     * editing the string changes which key is requested.
     */
    val GMAL_MENU_ABOUT_COMPANY = PhraseKey("gmal_menu_about_mcdonalds")
    val GMAL_MENU_ACCOUNT = PhraseKey("gmal_menu_account")
    val GMAL_MENU_FAQ = PhraseKey("gmal_menu_faq")
    val GMAL_MENU_FOOD = PhraseKey("gmal_menu_food")
    val GMAL_MENU_HOME = PhraseKey("gmal_menu_home")
    val GMAL_MENU_JOBS = PhraseKey("gmal_menu_jobs")
    val GMAL_MENU_LOYALTY_CARD = PhraseKey("gmal_menu_loyalty_card")
    val GMAL_MENU_MORE = PhraseKey("gmal_menu_more")
    val GMAL_MENU_NEWS = PhraseKey("gmal_menu_news")
    val GMAL_MENU_OFFERS = PhraseKey("gmal_menu_offers")
    val GMAL_MENU_ORDER = PhraseKey("gmal_menu_order")
    val GMAL_MENU_PRIVACY_POLICY = PhraseKey("gmal_menu_privacy_policy")
    val GMAL_MENU_REGION_LANGUAGE = PhraseKey("gmal_menu_region_language")
    val GMAL_MENU_RESTAURANT = PhraseKey("gmal_menu_restaurant")
    val GMAL_MENU_SUPPORTINFO = PhraseKey("gmal_menu_supportinfo")
    val GMAL_TUTORIAL_NEXT = PhraseKey("gmal_tutorial_next")
    val GMAL_TUTORIAL_PREVIOUS = PhraseKey("gmal_tutorial_previous")

    val HELPANDSUPPORT_TECHNICALDETAILS_APPVERSION_LABEL = PhraseKey("helpandsupport_technicaldetails_appversion_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_DEVICE_LABEL = PhraseKey("helpandsupport_technicaldetails_device_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LANGUAGE_LABEL = PhraseKey("helpandsupport_technicaldetails_language_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LIB_VERSIONS_LABEL = PhraseKey("helpandsupport_technicaldetails_lib_versions_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LOGGEDIN_LABEL = PhraseKey("helpandsupport_technicaldetails_loggedin_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LOGGEDOUT_LABEL = PhraseKey("helpandsupport_technicaldetails_loggedout_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_OSVERSION_LABEL = PhraseKey("helpandsupport_technicaldetails_osversion_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_STATUS_LABEL = PhraseKey("helpandsupport_technicaldetails_status_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_USERNAME_LABEL = PhraseKey("helpandsupport_technicaldetails_username_label")
    val HELP_AND_SUPPORT_BODY = PhraseKey("help_and_support_body")
    val HELP_AND_SUPPORT_COPIED_TO_CLIPBOARD_TOAST = PhraseKey("help_and_support_copied_to_clipboard_toast")
    val HELP_AND_SUPPORT_HEADER = PhraseKey("help_and_support_header")
    val HELP_AND_SUPPORT_NO_EMAIL_DIALOG_BODY = PhraseKey("help_and_support_no_email_dialog_body")
    val HELP_AND_SUPPORT_NO_EMAIL_DIALOG_TITLE = PhraseKey("help_and_support_no_email_dialog_title")
    val HELP_AND_SUPPORT_REPORT_ACCOUNT_CHANGE_EMAIL = PhraseKey("help_and_support_report_account_change_email")
    val HELP_AND_SUPPORT_REPORT_ACCOUNT_DELETE_ACCOUNT = PhraseKey("help_and_support_report_account_delete_account")
    val HELP_AND_SUPPORT_REPORT_ACCOUNT_SIGN_IN = PhraseKey("help_and_support_report_account_sign_in")
    val HELP_AND_SUPPORT_REPORT_ACCOUNT_TITLE = PhraseKey("help_and_support_report_account_title")
    val HELP_AND_SUPPORT_REPORT_ACCOUNT_VERIFICATION_CODE = PhraseKey("help_and_support_report_account_verification_code")
    val HELP_AND_SUPPORT_REPORT_DEALS_SCAN_OFFER = PhraseKey("help_and_support_report_deals_scan_offer")
    val HELP_AND_SUPPORT_REPORT_DEALS_TITLE = PhraseKey("help_and_support_report_deals_title")
    val HELP_AND_SUPPORT_REPORT_DELIVERY_ADD_CARD = PhraseKey("help_and_support_report_delivery_add_card")
    val HELP_AND_SUPPORT_REPORT_DELIVERY_ADD_OFFER = PhraseKey("help_and_support_report_delivery_add_offer")
    val HELP_AND_SUPPORT_REPORT_DELIVERY_CHECKOUT = PhraseKey("help_and_support_report_delivery_checkout")
    val HELP_AND_SUPPORT_REPORT_DELIVERY_PAYMENT = PhraseKey("help_and_support_report_delivery_payment")
    val HELP_AND_SUPPORT_REPORT_DELIVERY_PRODUCT_UNAVAILABLE = PhraseKey("help_and_support_report_delivery_product_unavailable")
    val HELP_AND_SUPPORT_REPORT_DELIVERY_TITLE = PhraseKey("help_and_support_report_delivery_title")
    val HELP_AND_SUPPORT_REPORT_DESCRIPTION = PhraseKey("help_and_support_report_description")
    val HELP_AND_SUPPORT_REPORT_EMAIL_SUBJECT = PhraseKey("help_and_support_report_email_subject")
    val HELP_AND_SUPPORT_REPORT_EMAIL_TITLE = PhraseKey("help_and_support_report_email_title")
    val HELP_AND_SUPPORT_REPORT_HEADER = PhraseKey("help_and_support_report_header")
    val HELP_AND_SUPPORT_REPORT_LOYALTY_POINT_ISSUE = PhraseKey("help_and_support_report_loyalty_point_issue")
    val HELP_AND_SUPPORT_REPORT_LOYALTY_SCAN_REWARD = PhraseKey("help_and_support_report_loyalty_scan_reward")
    val HELP_AND_SUPPORT_REPORT_LOYALTY_TITLE = PhraseKey("help_and_support_report_loyalty_title")
    val HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_ADD_CARD = PhraseKey("help_and_support_report_mobile_order_add_card")
    val HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_ADD_OFFER = PhraseKey("help_and_support_report_mobile_order_add_offer")
    val HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_CHECKOUT = PhraseKey("help_and_support_report_mobile_order_checkout")
    val HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_PAYMENT = PhraseKey("help_and_support_report_mobile_order_payment")
    val HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_PRODUCT_UNAVAILABLE = PhraseKey("help_and_support_report_mobile_order_product_unavailable")
    val HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_SELECT_RESTAURANT = PhraseKey("help_and_support_report_mobile_order_select_restaurant")
    val HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_TITLE = PhraseKey("help_and_support_report_mobile_order_title")
    val HELP_AND_SUPPORT_REPORT_OTHER = PhraseKey("help_and_support_report_other")
    val HOMEPAGE_CANCELORDER_CONFIRMATION_TOAST = PhraseKey("homepage_cancelorder_confirmation_toast")
    val HOME_FOOTER_BODY = PhraseKey("home_footer_body")
    val HOME_FOOTER_TITLE = PhraseKey("home_footer_title")
    val HOME_HEADER_COMPONENT_M_LOGO_ACCESSIBILITY_LABEL = PhraseKey("home_header_component_m_logo_accessibility_label")
    val HOME_MAP_SECTION_ACCESSIBILITY_NEXT = PhraseKey("home_map_section_accessibility_next")
    val HOME_MAP_SECTION_ACCESSIBILITY_PREVIOUS = PhraseKey("home_map_section_accessibility_previous")
    val HOME_MAP_SECTION_BUTTON_TEXT = PhraseKey("home_map_section_button_text")
    val HOME_MAP_SECTION_TITLE = PhraseKey("home_map_section_title")
    val HOME_OPEN_EXTERNAL_LINK_ACCESSIBILITY_TEXT = PhraseKey("home_open_external_link_accessibility_text")
    val HOME_SHORTCUT_HEADER = PhraseKey("home_shortcut_header")
    val HOME_SOCIAL_MEDIA_HEADER = PhraseKey("home_social_media_header")
    /**
     * The key string is compared character for character, so it must keep its exact spelling. This
     * holds even if the constant name is later edited.
     */
    val HOME_SPLAHSCREEN_CTA_BUTTON = PhraseKey("home_splahscreen_cta_button")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_LOADING = PhraseKey("home_video_banner_accessibility_loading")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PAUSE = PhraseKey("home_video_banner_accessibility_pause")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PAUSED = PhraseKey("home_video_banner_accessibility_paused")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PLAY = PhraseKey("home_video_banner_accessibility_play")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PLAYING = PhraseKey("home_video_banner_accessibility_playing")


    val ICON_MENU_LOYALTY = PhraseKey("icon_menu_loyalty")
    val INITIALISE_LOADING_ACCESSIBILITY_LABEL = PhraseKey("initialise_loading_accessibility_label")
    /**
     * The number is part of each key string. A seventh text can only be reached by adding another
     * constant here.
     */
    val INITIALISE_LOADING_TEXT_1 = PhraseKey("initialise_loading_text_1")
    val INITIALISE_LOADING_TEXT_2 = PhraseKey("initialise_loading_text_2")
    val INITIALISE_LOADING_TEXT_3 = PhraseKey("initialise_loading_text_3")
    val INITIALISE_LOADING_TEXT_4 = PhraseKey("initialise_loading_text_4")
    val INITIALISE_LOADING_TEXT_5 = PhraseKey("initialise_loading_text_5")
    val INITIALISE_LOADING_TEXT_6 = PhraseKey("initialise_loading_text_6")

    /**
     * The prefix is part of the key string itself. Dropping it from the string would request a
     * different key.
     */
    val IOS_MCLOADER_LOADING_TEXT = PhraseKey("ios_mcloader_loading_text")

    val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_BODY = PhraseKey("local_notification_order_abandon_cart_reminder_body")
    val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TITLE = PhraseKey("local_notification_order_abandon_cart_reminder_title")

    val LOGIN_GUEST_BUTTON_TEXT = PhraseKey("login_guest_button_text")
    val LOGIN_HEADER_TITLE = PhraseKey("login_header_title")
    val LOGIN_LINK_TERMS_AND_CONDITION = PhraseKey("login_link_terms_and_condition")
    val LOGIN_LINK_TITLE = PhraseKey("login_link_title")

    /**
     * These five keys cover expiring points alone, close to the limit alone, reached the limit
     * alone, and expiring points combined with each limit state. Whatever picks among them must
     * choose exactly one.
     */
    val LOYALTY_HAS_EXPIRING_POINTS = PhraseKey("loyalty_has_expiring_points")
    val LOYALTY_HAS_EXPIRING_POINTS_AND_CLOSE_TO_THE_LIMIT = PhraseKey("loyalty_has_expiring_points_and_close_to_the_limit")
    val LOYALTY_HAS_EXPIRING_POINTS_AND_REACHED_THE_LIMIT = PhraseKey("loyalty_has_expiring_points_and_reached_the_limit")
    val LOYALTY_HAS_REACHED_CLOSE_TO_THE_LIMIT = PhraseKey("loyalty_has_reached_close_to_the_limit")
    val LOYALTY_HAS_REACHED_POINTS_LIMIT = PhraseKey("loyalty_has_reached_points_limit")
    val LOYALTY_POINTS_CARD_BUTTON = PhraseKey("loyalty_points_card_button")
    val LOYALTY_POINTS_CARD_HEADLINE = PhraseKey("loyalty_points_card_headline")

    /**
     * This body key is separate from DEAL_UNBURNT_BODY and DEAL_REWARD_LIST_UNBURNT_REWARDS_BODY.
     * Each of the three strings can be changed on its own.
     */
    val LSM_DEAL_UNBURNT_BODY = PhraseKey("lsm_deal_unburnt_body")
    val MARKETPICKER_CHANGE_ACCESSIBILITY_LABEL = PhraseKey("marketpicker_change_accessibility_label")
    val MARKETPICKER_LANGUAGE_FIELD_HINT = PhraseKey("marketpicker_language_field_hint")
    val MARKETPICKER_LANGUAGE_FIELD_TITLE = PhraseKey("marketpicker_language_field_title")
    val MARKETPICKER_MARKET_NOTSUPPORTED_BUTTON = PhraseKey("marketpicker_market_notsupported_button")
    val MARKETPICKER_MARKET_NOTSUPPORTED_DESCRIPTION = PhraseKey("marketpicker_market_notsupported_description")
    val MARKETPICKER_MARKET_NOTSUPPORTED_TITLE = PhraseKey("marketpicker_market_notsupported_title")
    val MARKETPICKER_PRESS_TO_CHANGE_ACCESSIBILITY_LABEL = PhraseKey("marketpicker_press_to_change_accessibility_label")
    val MARKETPICKER_REGION_FIELD_HINT = PhraseKey("marketpicker_region_field_hint")
    val MARKETPICKER_REGION_FIELD_TITLE = PhraseKey("marketpicker_region_field_title")
    val MARKETPICKER_REGION_TITLE = PhraseKey("marketpicker_region_title")
    val MARKETPICKER_SEARCH_DESCRIPTION_BUTTON = PhraseKey("marketpicker_search_description_button")
    val MARKETPICKER_SEARCH_FIELD_ACCESSIBILITY_LABEL = PhraseKey("marketpicker_search_field_accessibility_label")
    val MARKETPICKER_SEARCH_FIELD_HINT = PhraseKey("marketpicker_search_field_hint")
    val MARKETPICKER_SEARCH_NORESULT_FOUND_DESCRIPTION = PhraseKey("marketpicker_search_noresult_found_description")
    val MARKETPICKER_SEARCH_NORESULT_FOUND_LABEL = PhraseKey("marketpicker_search_noresult_found_label")

    /**
     * MENU_ keys are distinct strings from the GMAL_MENU_ keys with the same endings. Changing one
     * string never affects the other.
     */
    val MENU_HOME = PhraseKey("menu_home")
    val MENU_MOBILE_CODE = PhraseKey("menu_mobile_code")
    val MENU_OFFERS = PhraseKey("menu_offers")
    val MENU_ORDER = PhraseKey("menu_order")
    val MORE_SECTION_HEADER = PhraseKey("more_section_header")

    /**
     * Deals and rewards share one title key but have separate subtitle and button-label keys. A
     * change to the title shows up in both.
     */
    val OFFERS_GENERAL_ERROR_BUTTON_LABEL_DEALS = PhraseKey("offers_general_error_button_label_deals")
    val OFFERS_GENERAL_ERROR_BUTTON_LABEL_REWARDS = PhraseKey("offers_general_error_button_label_rewards")
    val OFFERS_GENERAL_ERROR_SUBTITLE_DEALS = PhraseKey("offers_general_error_subtitle_deals")
    val OFFERS_GENERAL_ERROR_SUBTITLE_REWARDS = PhraseKey("offers_general_error_subtitle_rewards")
    val OFFERS_GENERAL_ERROR_TITLE = PhraseKey("offers_general_error_title")
    val OFFERS_NO_DEALS_AVAILABLE_SUBTITLE = PhraseKey("offers_no_deals_available_subtitle")
    val OFFERS_NO_DEALS_AVAILABLE_TITLE = PhraseKey("offers_no_deals_available_title")
    val OFFERS_NO_DEALS_RIGHT_NOW_SUBTITLE = PhraseKey("offers_no_deals_right_now_subtitle")
    val OFFERS_NO_DEALS_RIGHT_NOW_TITLE = PhraseKey("offers_no_deals_right_now_title")
    val OFFERS_NO_DEALS_TITLE = PhraseKey("offers_no_deals_title")
    /**
     * As with the menu entry above, the name and the key string differ. This also applies to the
     * title on the next line, which uses the same string stem.
     */
    val OFFERS_NO_HOME_DELIVERY_BUTTON_LABEL = PhraseKey("offers_no_mcdelivery_button_label")
    val OFFERS_NO_HOME_DELIVERY_TITLE = PhraseKey("offers_no_mcdelivery_title")
    val OFFERS_NO_RESTAURANT_BUTTON_LABEL = PhraseKey("offers_no_restaurant_button_label")
    val OFFERS_NO_RESTAURANT_TITLE = PhraseKey("offers_no_restaurant_title")
    val OFFER_AVAILABLE_FOR_PICKUP_AND_DELIVERY_CAPTION = PhraseKey("offer_available_for_pickup_and_delivery_caption")
    val OFFER_BONUSES_HEADER = PhraseKey("offer_bonuses_header")
    val OFFER_BUTTON_ALL_LABEL = PhraseKey("offer_button_all_label")
    val OFFER_BUTTON_BONUSES_SUBTITLE = PhraseKey("offer_button_bonuses_subtitle")
    val OFFER_BUTTON_BONUSES_TITLE = PhraseKey("offer_button_bonuses_title")
    val OFFER_BUTTON_HOW_REWARDS_WORK_LABEL = PhraseKey("offer_button_how_rewards_work_label")

}
