package com.ralnotra.core

/**
 * Every string here equals its property name in lower case. A rename that changes only one side
 * breaks that pattern. All keys are built together the first time this object is accessed, because
 * Kotlin initialises an object's properties on first access.
 */
object PhraseKeys {
    /**
     * PhraseKey holds the string literal, not the property name. Editing a literal changes the key
     * while the Kotlin name stays the same.
     */
    val EXTERNAL_APP_TOMTOM = PhraseKey("external_app_tomtom")
    val EXTERNAL_APP_WAZE = PhraseKey("external_app_waze")
    val EXTERNAL_APP_NAVIGON = PhraseKey("external_app_navigon")

    val FEATURED_PRODUCT_LABEL = PhraseKey("featured_product_label")



    val FAVORITE_BUTTON_SELECTED = PhraseKey("favorite_button_selected")
    val FAVORITE_BUTTON_UNSELECTED = PhraseKey("favorite_button_unselected")


    val FORCE_UPDATE_TITLE = PhraseKey("force_update_title")
    val FORCE_UPDATE_DESCRIPTION = PhraseKey("force_update_description")
    val FORCE_UPDATE_UPDATE_APP_BUTTON = PhraseKey("force_update_update_app_button")
    val FORCE_UPDATE_MAYBE_LATER_BUTTON = PhraseKey("force_update_maybe_later_button")

    /**
     * Campaign keys are grouped by the state they describe, such as login needed, not available,
     * already used and redeemed. Each state has its own title, supporting or button text.
     */
    val GLOBAL_CAMPAIGN_TITLE_GENERAL_ERROR = PhraseKey("global_campaign_title_general_error")
    val GLOBAL_CAMPAIGN_LOGIN_NEEDED_TITLE_TEXT = PhraseKey("global_campaign_login_needed_title_text")
    val GLOBAL_CAMPAIGN_LOGIN_NEEDED_SUPPORTING_TEXT = PhraseKey("global_campaign_login_needed_supporting_text")
    val GLOBAL_CAMPAIGN_LOGIN_NEEDED_LOGIN_BUTTON_TEXT = PhraseKey("global_campaign_login_needed_login_button_text")
    val GLOBAL_CAMPAIGN_NOT_AVAILABLE_IN_MARKET_SUPPORTING_TEXT = PhraseKey("global_campaign_not_available_in_market_supporting_text")
    val GLOBAL_CAMPAIGN_DEAL_ALREADY_USED_SUPPORTING_TEXT = PhraseKey("global_campaign_deal_already_used_supporting_text")
    val GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_TITLE_TEXT = PhraseKey("global_campaign_deal_successfully_redeemed_title_text")
    val GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_SUPPORTING_TEXT = PhraseKey("global_campaign_deal_successfully_redeemed_supporting_text")
    val GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_BUTTON_TEXT = PhraseKey("global_campaign_deal_successfully_redeemed_button_text")

    val GLOBAL_CAMPAIGN_DIALOG_TITLE_TEXT = PhraseKey("global_campaign_dialog_title_text")
    val GLOBAL_CAMPAIGN_DIALOG_BODY_TEXT = PhraseKey("global_campaign_dialog_body_text")
    val GLOBAL_CAMPAIGN_DIALOG_CONFIRM_BUTTON_TEXT = PhraseKey("global_campaign_dialog_confirm_button_text")
    val GLOBAL_CAMPAIGN_DIALOG_CANCEL_BUTTON_TEXT = PhraseKey("global_campaign_dialog_cancel_button_text")
    val GLOBAL_CAMPAIGN_SKIP_DEAL_BUTTON_TEXT = PhraseKey("global_campaign_skip_deal_button_text")
    val GLOBAL_CAMPAIGN_BUTTON_CONFIRMED = PhraseKey("global_campaign_button_confirmed")

    val GENERAL_SELECT = PhraseKey("general_select")
    val GENERAL_SUBMIT = PhraseKey("general_submit")
    val GENERAL_SKIP = PhraseKey("general_skip")
    val GENERAL_GO_BACK = PhraseKey("general_go_back")

    val GMAL_MENU_ACCOUNT = PhraseKey("gmal_menu_account")
    val GMAL_MENU_JOBS = PhraseKey("gmal_menu_jobs")
    val GMAL_MENU_HOME = PhraseKey("gmal_menu_home")
    val GMAL_MENU_ORDER = PhraseKey("gmal_menu_order")
    val GMAL_MENU_OFFERS = PhraseKey("gmal_menu_offers")
    val GMAL_MENU_NEWS = PhraseKey("gmal_menu_news")
    val GMAL_MENU_LOYALTY_CARD = PhraseKey("gmal_menu_loyalty_card")
    val GMAL_MENU_FAQ = PhraseKey("gmal_menu_faq")
    val GMAL_MENU_MORE = PhraseKey("gmal_menu_more")
    val GMAL_MENU_FOOD = PhraseKey("gmal_menu_food")
    val GMAL_MENU_ABOUT_MCDONALDS = PhraseKey("gmal_menu_about_mcdonalds")
    val GMAL_MENU_ABOUT_APP = PhraseKey("gmal_menu_about_app")
    val GMAL_MENU_PRIVACY_POLICY = PhraseKey("gmal_menu_privacy_policy")
    val GMAL_MENU_REGION_LANGUAGE = PhraseKey("gmal_menu_region_language")

    val GMAL_ACCOUNT_EMAIL_CONSENT = PhraseKey("gmal_account_email_consent")
    val GMAL_ACCOUNT_SMS_CONSENT = PhraseKey("gmal_account_sms_consent")

    /**
     * The four channel keys differ only in their final words.
     */
    val GMAL_DEALS_CHANNEL_FRONT_COUNTER = PhraseKey("gmal_deals_channel_front_counter")
    val GMAL_DEALS_CHANNEL_WALK_THROUGH = PhraseKey("gmal_deals_channel_walk_through")
    val GMAL_DEALS_CHANNEL_COLD_KIOSK = PhraseKey("gmal_deals_channel_cold_kiosk")
    val GMAL_DEALS_CHANNEL_KIOSK = PhraseKey("gmal_deals_channel_kiosk")

    /**
     * These five keys share the suffix 1 and form one numbered set. Both the property names and
     * the literals carry that same suffix.
     */
    val GMAL_ACCOUNT_FOLLOW_UP_TITLE_PRIMARY_1 = PhraseKey("gmal_account_follow_up_title_primary_1")
    val GMAL_ACCOUNT_FOLLOW_UP_DESCRIPTION_PRIMARY_1 = PhraseKey("gmal_account_follow_up_description_primary_1")
    val GMAL_ACCOUNT_FOLLOW_UP_TITLE_SECONDARY_1 = PhraseKey("gmal_account_follow_up_title_secondary_1")
    val GMAL_ACCOUNT_FOLLOW_UP_DESCRIPTION_SECONDARY_1 = PhraseKey("gmal_account_follow_up_description_secondary_1")
    val GMAL_ACCOUNT_FOLLOW_UP_SWITCH_LABEL_1 = PhraseKey("gmal_account_follow_up_switch_label_1")
}
