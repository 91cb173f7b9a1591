package com.ralnotra.core

/**
 * Holds one PhraseKey per phrase. Each key wraps the lowercase form of its own constant name, so
 * ACCESSIBILITY_HEADING wraps "accessibility_heading". Keep that match when adding a key, so a
 * constant can be found from its string and back. The constants are sorted by name; a new one goes
 * at its sorted place.
 */
public object PhraseKeys {
    /**
     * These are vals, not const, because PhraseKey is a class. All of them are built together on
     * the first access to PhraseKeys, and each constant is the same instance for the life of the
     * process.
     */
    public val ACCESSIBILITY_BUTTON: PhraseKey = PhraseKey("accessibility_button")

    public val ACCESSIBILITY_EXTERNAL_LINK_OPENS_IN_BROWSER_TEXT: PhraseKey =
        PhraseKey("accessibility_external_link_opens_in_browser_text")

    public val ACCESSIBILITY_HEADING: PhraseKey = PhraseKey("accessibility_heading")

    public val ACCESSIBILITY_LABEL_SEARCH_FIELD: PhraseKey = PhraseKey("accessibility_label_search_field")

    public val ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL: PhraseKey =
        PhraseKey("account_accessibility_clear_text_field_label")

    public val ACCOUNT_ACCESSIBILITY_HIDE_PASSWORD_LABEL: PhraseKey =
        PhraseKey("account_accessibility_hide_password_label")

    public val ACCOUNT_ACCESSIBILITY_REQUIRED_FIELD_LABEL: PhraseKey =
        PhraseKey("account_accessibility_required_field_label")

    public val ACCOUNT_ACCESSIBILITY_SHOW_PASSWORD_LABEL: PhraseKey =
        PhraseKey("account_accessibility_show_password_label")

    /**
     * The doubled ACCOUNT_ACCOUNT_ prefix is also in the wrapped strings. Renaming the constant
     * alone leaves the string as it is, and every caller keeps working.
     */
    public val ACCOUNT_ACCOUNT_COMMUNICATIONS_SETTINGS_BUTTON: PhraseKey =
        PhraseKey("account_account_communications_settings_button")

    public val ACCOUNT_ACCOUNT_DELETE_ACCOUNT_BUTTON: PhraseKey =
        PhraseKey("account_account_delete_account_button")

    public val ACCOUNT_ACCOUNT_LOGOUT_BUTTON: PhraseKey = PhraseKey("account_account_logout_button")

    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BODY_LABEL: PhraseKey =
        PhraseKey("account_account_logout_dialog_body_label")

    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BUTTON: PhraseKey =
        PhraseKey("account_account_logout_dialog_button")

    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_HEADER_LABEL: PhraseKey =
        PhraseKey("account_account_logout_dialog_header_label")

    public val ACCOUNT_ACCOUNT_LOYALTY_CONSENT_BUTTON: PhraseKey =
        PhraseKey("account_account_loyalty_consent_button")

    public val ACCOUNT_ACCOUNT_PASSWORD_AND_SECURITY_BUTTON: PhraseKey =
        PhraseKey("account_account_password_and_security_button")

    public val ACCOUNT_ACCOUNT_PAYMENT_OPTION_BUTTON: PhraseKey =
        PhraseKey("account_account_payment_option_button")

    public val ACCOUNT_ACCOUNT_PROFILE_DETAILS_BUTTON: PhraseKey =
        PhraseKey("account_account_profile_details_button")

    public val ACCOUNT_ACCOUNT_TIN_OPTION_BUTTON: PhraseKey =
        PhraseKey("account_account_tin_option_button")

    public val ACCOUNT_ACCOUNT_TITLE_LABEL: PhraseKey = PhraseKey("account_account_title_label")

    /**
     * The birthday keys and the birth-month-year keys below form two parallel sets with the same
     * six suffixes: format description, hint, invalid date error, invalid format error, label and
     * not editable. A suffix added to one set has no partner in the other unless it is added there
     * too.
     */
    public val ACCOUNT_BIRTHDAY_FIELD_FORMAT_DESCRIPTION: PhraseKey =
        PhraseKey("account_birthday_field_format_description")

    public val ACCOUNT_BIRTHDAY_FIELD_HINT: PhraseKey = PhraseKey("account_birthday_field_hint")

    public val ACCOUNT_BIRTHDAY_FIELD_INVALID_DATE_ERROR: PhraseKey =
        PhraseKey("account_birthday_field_invalid_date_error")

    public val ACCOUNT_BIRTHDAY_FIELD_INVALID_FORMAT_ERROR: PhraseKey =
        PhraseKey("account_birthday_field_invalid_format_error")

    public val ACCOUNT_BIRTHDAY_FIELD_LABEL: PhraseKey = PhraseKey("account_birthday_field_label")

    public val ACCOUNT_BIRTHDAY_NOT_EDITABLE: PhraseKey = PhraseKey("account_birthday_not_editable")

    /**
     * ACCOUNT_BIRTHDAY_ sorts ahead of ACCOUNT_BIRTH_ because 'D' comes before '_' in character
     * order. That is why this set follows the birthday set.
     */
    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_FORMAT_DESCRIPTION: PhraseKey =
        PhraseKey("account_birth_month_year_field_format_description")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_HINT: PhraseKey =
        PhraseKey("account_birth_month_year_field_hint")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_INVALID_DATE_ERROR: PhraseKey =
        PhraseKey("account_birth_month_year_field_invalid_date_error")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_INVALID_FORMAT_ERROR: PhraseKey =
        PhraseKey("account_birth_month_year_field_invalid_format_error")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_LABEL: PhraseKey =
        PhraseKey("account_birth_month_year_field_label")

    public val ACCOUNT_BIRTH_MONTH_YEAR_NOT_EDITABLE: PhraseKey =
        PhraseKey("account_birth_month_year_not_editable")

    public val ACCOUNT_CARD_DEALS_BODY_LABEL: PhraseKey = PhraseKey("account_card_deals_body_label")

    public val ACCOUNT_CARD_DEALS_HEADER_LABEL: PhraseKey = PhraseKey("account_card_deals_header_label")

    public val ACCOUNT_CARD_LOGIN_BODY_LABEL: PhraseKey = PhraseKey("account_card_login_body_label")

    public val ACCOUNT_CARD_LOGIN_HEADER_LABEL: PhraseKey = PhraseKey("account_card_login_header_label")

    public val ACCOUNT_CARD_LOGIN_LOGIN_BUTTON: PhraseKey = PhraseKey("account_card_login_login_button")

    public val ACCOUNT_CELEBRATION_BODY: PhraseKey = PhraseKey("account_celebration_body")

    public val ACCOUNT_CELEBRATION_HEADER: PhraseKey = PhraseKey("account_celebration_header")

    public val ACCOUNT_CELEBRATION_NAVIGATION_TITLE: PhraseKey =
        PhraseKey("account_celebration_navigation_title")

    public val ACCOUNT_CELEBRATION_TITLE: PhraseKey = PhraseKey("account_celebration_title")

    public val ACCOUNT_CHANGE_PASSWORD_CONFIRM_BUTTON: PhraseKey =
        PhraseKey("account_change_password_confirm_button")

    public val ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HEADER: PhraseKey =
        PhraseKey("account_change_password_current_password_header")

    public val ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HINT: PhraseKey =
        PhraseKey("account_change_password_current_password_hint")

    /**
     * There are three separate empty-input keys: both fields, only the new password, and only the
     * current one. The caller must pick the key that matches which fields are empty.
     */
    public val ACCOUNT_CHANGE_PASSWORD_EMPTY_BOTH_ERROR: PhraseKey =
        PhraseKey("account_change_password_empty_both_error")

    public val ACCOUNT_CHANGE_PASSWORD_EMPTY_NEW_ERROR: PhraseKey =
        PhraseKey("account_change_password_empty_new_error")

    public val ACCOUNT_CHANGE_PASSWORD_EMPTY_OLD_ERROR: PhraseKey =
        PhraseKey("account_change_password_empty_old_error")

    public val ACCOUNT_CHANGE_PASSWORD_HEADER: PhraseKey = PhraseKey("account_change_password_header")

    public val ACCOUNT_CHANGE_PASSWORD_INCORRECT_CURRENT_PASSWORD_ERROR: PhraseKey =
        PhraseKey("account_change_password_incorrect_current_password_error")

    public val ACCOUNT_CHANGE_PASSWORD_NEW_PASSWORD_HEADER: PhraseKey =
        PhraseKey("account_change_password_new_password_header")

    public val ACCOUNT_CHANGE_PASSWORD_NEW_PASSWORD_HINT: PhraseKey =
        PhraseKey("account_change_password_new_password_hint")

    public val ACCOUNT_CHANGE_PASSWORD_SUCCESS_TOAST: PhraseKey =
        PhraseKey("account_change_password_success_toast")

    public val ACCOUNT_CONSENT_ALERT_MESSAGE: PhraseKey = PhraseKey("account_consent_alert_message")

    public val ACCOUNT_CONSENT_ALERT_TITLE: PhraseKey = PhraseKey("account_consent_alert_title")

    public val ACCOUNT_CONSENT_BODY: PhraseKey = PhraseKey("account_consent_body")

    public val ACCOUNT_CONSENT_EDIT_IN_PROFILE_LABEL: PhraseKey =
        PhraseKey("account_consent_edit_in_profile_label")

    public val ACCOUNT_CONSENT_HEADER: PhraseKey = PhraseKey("account_consent_header")

    public val ACCOUNT_CONSENT_HEADER_TITLE: PhraseKey = PhraseKey("account_consent_header_title")

    /**
     * Weekday keys come in a full form and a _SHORT form. SHARED_WEEKENDS is a separate key with
     * no short form.
     */
    public val SHARED_FRIDAY_SHORT: PhraseKey = PhraseKey("shared_friday_short")

    public val SHARED_GOT_IT: PhraseKey = PhraseKey("shared_got_it")

    public val SHARED_LOADED: PhraseKey = PhraseKey("shared_loaded")

    public val SHARED_MAYBE_LATER: PhraseKey = PhraseKey("shared_maybe_later")

    public val SHARED_MONDAY: PhraseKey = PhraseKey("shared_monday")

    public val SHARED_MONDAY_SHORT: PhraseKey = PhraseKey("shared_monday_short")

    public val SHARED_MORE_MENU_BUTTON_CONTENT_DESCRIPTION: PhraseKey =
        PhraseKey("shared_more_menu_button_content_description")

    public val SHARED_NO: PhraseKey = PhraseKey("shared_no")

    public val SHARED_OK: PhraseKey = PhraseKey("shared_ok")

    public val SHARED_OPTIONAL: PhraseKey = PhraseKey("shared_optional")

    public val SHARED_REQUIRED: PhraseKey = PhraseKey("shared_required")

    public val SHARED_SATURDAY: PhraseKey = PhraseKey("shared_saturday")

    public val SHARED_SATURDAY_SHORT: PhraseKey = PhraseKey("shared_saturday_short")

    public val SHARED_SAVE: PhraseKey = PhraseKey("shared_save")

    public val SHARED_SAVE_CHANGES: PhraseKey = PhraseKey("shared_save_changes")

    public val SHARED_SEARCH: PhraseKey = PhraseKey("shared_search")

    public val SHARED_SUBMIT: PhraseKey = PhraseKey("shared_submit")

    public val SHARED_SUNDAY: PhraseKey = PhraseKey("shared_sunday")

    public val SHARED_SUNDAY_SHORT: PhraseKey = PhraseKey("shared_sunday_short")

    public val SHARED_THURSDAY: PhraseKey = PhraseKey("shared_thursday")

    public val SHARED_THURSDAY_SHORT: PhraseKey = PhraseKey("shared_thursday_short")

    public val SHARED_TRY_AGAIN: PhraseKey = PhraseKey("shared_try_again")

    public val SHARED_TUESDAY: PhraseKey = PhraseKey("shared_tuesday")

    public val SHARED_TUESDAY_SHORT: PhraseKey = PhraseKey("shared_tuesday_short")

    public val SHARED_WEDNESDAY: PhraseKey = PhraseKey("shared_wednesday")

    public val SHARED_WEDNESDAY_SHORT: PhraseKey = PhraseKey("shared_wednesday_short")

    public val SHARED_WEEKENDS: PhraseKey = PhraseKey("shared_weekends")

    public val SHARED_YES: PhraseKey = PhraseKey("shared_yes")

    /**
     * The SHORTCUT_ keys are all titles, one per shortcut, and each ends in _TITLE.
     */
    public val SHORTCUT_ACCOUNT_SETTINGS_TITLE: PhraseKey = PhraseKey("shortcut_account_settings_title")

    public val SHORTCUT_EXPLORE_REWARDS_TITLE: PhraseKey = PhraseKey("shortcut_explore_rewards_title")

    public val SHORTCUT_FIND_DEALS_TITLE: PhraseKey = PhraseKey("shortcut_find_deals_title")

    public val SHORTCUT_FIND_RESTAURANT_TITLE: PhraseKey = PhraseKey("shortcut_find_restaurant_title")

    public val SHORTCUT_HELP_AND_SUPPORT_TITLE: PhraseKey = PhraseKey("shortcut_help_and_support_title")

    public val SHORTCUT_MY_POINTS_TITLE: PhraseKey = PhraseKey("shortcut_my_points_title")

    public val SHORTCUT_ORDER_DELIVERY_TITLE: PhraseKey = PhraseKey("shortcut_order_delivery_title")

    public val SHORTCUT_ORDER_TO_PICKUP_TITLE: PhraseKey = PhraseKey("shortcut_order_to_pickup_title")

    public val SHORTCUT_TUTORIAL_TITLE: PhraseKey = PhraseKey("shortcut_tutorial_title")

    /**
     * One key per social network. SOCIAL_MEDIA_X wraps "social_media_x", like every other key that
     * follows its constant name.
     */
    public val SOCIAL_MEDIA_FACEBOOK: PhraseKey = PhraseKey("social_media_facebook")

    public val SOCIAL_MEDIA_INSTAGRAM: PhraseKey = PhraseKey("social_media_instagram")

    public val SOCIAL_MEDIA_LINKEDIN: PhraseKey = PhraseKey("social_media_linkedin")

    public val SOCIAL_MEDIA_SNAPCHAT: PhraseKey = PhraseKey("social_media_snapchat")

    public val SOCIAL_MEDIA_TIKTOK: PhraseKey = PhraseKey("social_media_tiktok")

    public val SOCIAL_MEDIA_X: PhraseKey = PhraseKey("social_media_x")

    public val SOCIAL_MEDIA_YOUTUBE: PhraseKey = PhraseKey("social_media_youtube")

    /**
     * These three keys are the accessibility labels for one quantity stepper: the current amount,
     * decrease and increase.
     */
    public val STEPPER_AMOUNT_OF_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("stepper_amount_of_quantity_accessibility_label")

    public val STEPPER_DECREASE_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("stepper_decrease_quantity_accessibility_label")

    public val STEPPER_INCREASE_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("stepper_increase_quantity_accessibility_label")

    /**
     * TECHNICAL_DETAILS_ body, copy button and header form one group.
     */
    public val TECHNICAL_DETAILS_BODY: PhraseKey = PhraseKey("technical_details_body")

    public val TECHNICAL_DETAILS_COPY_BUTTON: PhraseKey = PhraseKey("technical_details_copy_button")

    public val TECHNICAL_DETAILS_HEADER: PhraseKey = PhraseKey("technical_details_header")

    public val TERMS_URL_CONTENT_DESCRIPTION: PhraseKey = PhraseKey("terms_url_content_description")

    public val TIME_EXPIRES_IN_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("time_expires_in_accessibility_label")

    public val TOGGLE_SWITCH_ACTION: PhraseKey = PhraseKey("toggle_switch_action")

    /**
     * The USER_REVIEW_ keys split into a feedback set and a rating set. Some names put the variant
     * first, as in FEEDBACK_PRIMARY_BUTTON, and others put it last, as in PRIMARY_BUTTON_FEEDBACK.
     * These are distinct keys with distinct strings, so each name must be used exactly as written.
     */
    public val USER_REVIEW_FEEDBACK_PRIMARY_BUTTON: PhraseKey =
        PhraseKey("user_review_feedback_primary_button")

    public val USER_REVIEW_FEEDBACK_SECONDARY_BUTTON: PhraseKey =
        PhraseKey("user_review_feedback_secondary_button")

    public val USER_REVIEW_IM_LOVING_IT_BUTTON: PhraseKey = PhraseKey("user_review_im_loving_it_button")

    public val USER_REVIEW_NEEDS_WORK_BUTTON: PhraseKey = PhraseKey("user_review_needs_work_button")

    public val USER_REVIEW_PRIMARY_BUTTON_FEEDBACK: PhraseKey =
        PhraseKey("user_review_primary_button_feedback")

    public val USER_REVIEW_PRIMARY_BUTTON_RATING: PhraseKey =
        PhraseKey("user_review_primary_button_rating")

    /**
     * USER_REVIEW_SECONDARY_BUTTON has no _FEEDBACK or _RATING variant, unlike the primary button,
     * subtitle and title keys.
     */
    public val USER_REVIEW_SECONDARY_BUTTON: PhraseKey = PhraseKey("user_review_secondary_button")

    public val USER_REVIEW_SUBTITLE: PhraseKey = PhraseKey("user_review_subtitle")

    public val USER_REVIEW_SUBTITLE_FEEDBACK: PhraseKey = PhraseKey("user_review_subtitle_feedback")

    public val USER_REVIEW_SUBTITLE_RATING: PhraseKey = PhraseKey("user_review_subtitle_rating")

    public val USER_REVIEW_TITLE: PhraseKey = PhraseKey("user_review_title")

    public val USER_REVIEW_TITLE_FEEDBACK: PhraseKey = PhraseKey("user_review_title_feedback")

    public val USER_REVIEW_TITLE_RATING: PhraseKey = PhraseKey("user_review_title_rating")
}
