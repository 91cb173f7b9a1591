package com.ralnotra.core

// Phrase key constants for accessibility and account screens.
public object PhraseKeys {

    /**
     * Each constant name is its key string in upper case, so the key can be read straight off the
     * name. The entries that break this rule carry their own comment. These are plain val rather
     * than const val because const val only accepts primitives and String, and PhraseKey is
     * neither. All of them are built together, in declaration order, the first time PhraseKeys is
     * accessed.
     */
    public val ACCESSIBILITY_BUTTON: PhraseKey = PhraseKey("accessibility_button")

    /**
     * Entries run in ASCII order of constant name. An underscore sorts after every capital letter,
     * which is why some longer names come before shorter ones later on.
     */
    public val ACCESSIBILITY_EXTERNAL_LINK_OPENS_IN_BROWSER_TEXT: PhraseKey = PhraseKey("accessibility_external_link_opens_in_browser_text")

    public val ACCESSIBILITY_HEADING: PhraseKey = PhraseKey("accessibility_heading")

    public val ACCESSIBILITY_LABEL_SEARCH_FIELD: PhraseKey = PhraseKey("accessibility_label_search_field")

    public val ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL: PhraseKey = PhraseKey("account_accessibility_clear_text_field_label")

    public val ACCOUNT_ACCESSIBILITY_HIDE_PASSWORD_LABEL: PhraseKey = PhraseKey("account_accessibility_hide_password_label")

    public val ACCOUNT_ACCESSIBILITY_REQUIRED_FIELD_LABEL: PhraseKey = PhraseKey("account_accessibility_required_field_label")

    public val ACCOUNT_ACCESSIBILITY_SHOW_PASSWORD_LABEL: PhraseKey = PhraseKey("account_accessibility_show_password_label")

    /**
     * The doubled ACCOUNT_ACCOUNT_ prefix comes from the key itself, which starts with
     * account_account_. Dropping one of the two would break the name-to-key pairing.
     */
    public val ACCOUNT_ACCOUNT_COMMUNICATIONS_SETTINGS_BUTTON: PhraseKey = PhraseKey("account_account_communications_settings_button")

    /**
     * This is a different key from ACCOUNT_DELETE_ACCOUNT_BUTTON_TEXT further down. The two
     * strings differ, so they are separate entries, not aliases.
     */
    public val ACCOUNT_ACCOUNT_DELETE_ACCOUNT_BUTTON: PhraseKey = PhraseKey("account_account_delete_account_button")

    public val ACCOUNT_ACCOUNT_LOGOUT_BUTTON: PhraseKey = PhraseKey("account_account_logout_button")

    /**
     * Logout dialog text exists under five prefixes: ACCOUNT_ACCOUNT_, ACCOUNT_CONSENT_,
     * ACCOUNT_DETAIL_, ACCOUNT_MFA_ and ACCOUNT_PROFILE_. Each set uses its own key strings, and
     * the sets do not have the same parts. This one has a body, a header and a single button.
     */
    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BODY_LABEL: PhraseKey = PhraseKey("account_account_logout_dialog_body_label")

    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BUTTON: PhraseKey = PhraseKey("account_account_logout_dialog_button")

    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_HEADER_LABEL: PhraseKey = PhraseKey("account_account_logout_dialog_header_label")

    public val ACCOUNT_ACCOUNT_LOYALTY_CONSENT_BUTTON: PhraseKey = PhraseKey("account_account_loyalty_consent_button")

    public val ACCOUNT_ACCOUNT_PASSWORD_AND_SECURITY_BUTTON: PhraseKey =
            PhraseKey("account_account_password_and_security_button")

    public val ACCOUNT_ACCOUNT_PAYMENT_OPTION_BUTTON: PhraseKey =
            PhraseKey("account_account_payment_option_button")

    public val ACCOUNT_ACCOUNT_PROFILE_DETAILS_BUTTON: PhraseKey =
            PhraseKey("account_account_profile_details_button")

    public val ACCOUNT_ACCOUNT_TIN_OPTION_BUTTON: PhraseKey = PhraseKey("account_account_tin_option_button")

    public val ACCOUNT_ACCOUNT_TITLE_LABEL: PhraseKey = PhraseKey("account_account_title_label")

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
     * BIRTH_MONTH_YEAR comes after BIRTHDAY. At the sixth letter the underscore is compared with
     * D, and D sorts first.
     */
    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_FORMAT_DESCRIPTION: PhraseKey =
            PhraseKey("account_birth_month_year_field_format_description")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_HINT: PhraseKey =
            PhraseKey("account_birth_month_year_field_hint")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_INVALID_DATE_ERROR: PhraseKey =
            PhraseKey("account_birth_month_year_field_invalid_date_error")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_INVALID_FORMAT_ERROR: PhraseKey =
            PhraseKey("account_birth_month_year_field_invalid_format_error")

    public val ACCOUNT_BIRTH_MONTH_YEAR_FIELD_LABEL: PhraseKey = PhraseKey("account_birth_month_year_field_label")

    public val ACCOUNT_BIRTH_MONTH_YEAR_NOT_EDITABLE: PhraseKey =
            PhraseKey("account_birth_month_year_not_editable")

    public val ACCOUNT_CARD_DEALS_BODY_LABEL: PhraseKey = PhraseKey("account_card_deals_body_label")

    public val ACCOUNT_CARD_DEALS_HEADER_LABEL: PhraseKey = PhraseKey("account_card_deals_header_label")

    public val ACCOUNT_CARD_LOGIN_BODY_LABEL: PhraseKey = PhraseKey("account_card_login_body_label")

    public val ACCOUNT_CARD_LOGIN_HEADER_LABEL: PhraseKey = PhraseKey("account_card_login_header_label")

    public val ACCOUNT_CARD_LOGIN_LOGIN_BUTTON: PhraseKey = PhraseKey("account_card_login_login_button")

    public val ACCOUNT_CELEBRATION_BODY: PhraseKey = PhraseKey("account_celebration_body")

    public val ACCOUNT_CELEBRATION_HEADER: PhraseKey = PhraseKey("account_celebration_header")

    public val ACCOUNT_CELEBRATION_NAVIGATION_TITLE: PhraseKey = PhraseKey("account_celebration_navigation_title")

    public val ACCOUNT_CELEBRATION_TITLE: PhraseKey = PhraseKey("account_celebration_title")

    public val ACCOUNT_CHANGE_PASSWORD_CONFIRM_BUTTON: PhraseKey =
            PhraseKey("account_change_password_confirm_button")

    public val ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HEADER: PhraseKey =
            PhraseKey("account_change_password_current_password_header")

    public val ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HINT: PhraseKey =
            PhraseKey("account_change_password_current_password_hint")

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
     * This logout dialog set has both a HEADER and a TITLE key, plus a CONFIRM_BUTTON. It has no
     * separate cancel key.
     */
    public val ACCOUNT_CONSENT_LOGOUT_DIALOG_BODY: PhraseKey = PhraseKey("account_consent_logout_dialog_body")

    public val ACCOUNT_CONSENT_LOGOUT_DIALOG_CONFIRM_BUTTON: PhraseKey =
            PhraseKey("account_consent_logout_dialog_confirm_button")

    public val ACCOUNT_CONSENT_LOGOUT_DIALOG_HEADER: PhraseKey =
            PhraseKey("account_consent_logout_dialog_header")

    public val ACCOUNT_CONSENT_LOGOUT_DIALOG_TITLE: PhraseKey = PhraseKey("account_consent_logout_dialog_title")

    public val ACCOUNT_CONSENT_LOYALTY_CONSENT_CONFIRM_BUTTON: PhraseKey =
            PhraseKey("account_consent_loyalty_consent_confirm_button")

    public val ACCOUNT_CONSENT_MORE_INFORMATION: PhraseKey = PhraseKey("account_consent_more_information")

    public val ACCOUNT_CONSENT_PRIVACY_STATEMENT_HEADER: PhraseKey =
            PhraseKey("account_consent_privacy_statement_header")

    public val ACCOUNT_CONSENT_REQUIRED_FIELD_LABEL: PhraseKey =
            PhraseKey("account_consent_required_field_label")

    public val ACCOUNT_CONSENT_REQUIRED_FIELD_NOT_ACCEPTED_ERROR: PhraseKey =
            PhraseKey("account_consent_required_field_not_accepted_error")

    public val ACCOUNT_CONSENT_TERMS_AND_CONDITION_HEADER: PhraseKey =
            PhraseKey("account_consent_terms_and_condition_header")

    public val ACCOUNT_CONSENT_TERMS_THIRD_LINK_HEADER: PhraseKey =
            PhraseKey("account_consent_terms_third_link_header")

    public val ACCOUNT_CONSENT_UPDATE_REQUIRED_FIELD_NOT_ACCEPTED_ERROR: PhraseKey =
            PhraseKey("account_consent_update_required_field_not_accepted_error")

    /**
     * This is not the same key as ACCOUNT_ACCOUNT_DELETE_ACCOUNT_BUTTON. It has no doubled prefix
     * and ends in _text.
     */
    public val ACCOUNT_DELETE_ACCOUNT_BUTTON_TEXT: PhraseKey = PhraseKey("account_delete_account_button_text")

    public val ACCOUNT_DELETE_ACCOUNT_DIALOG_MESSAGE: PhraseKey =
            PhraseKey("account_delete_account_dialog_message")

    public val ACCOUNT_DELETE_ACCOUNT_DIALOG_TITLE: PhraseKey = PhraseKey("account_delete_account_dialog_title")

    public val ACCOUNT_DELETE_ACCOUNT_DISABLED_HEADER_NAME: PhraseKey =
            PhraseKey("account_delete_account_disabled_header_name")

    public val ACCOUNT_DELETE_ACCOUNT_DISABLED_LEGAL_HOLD_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_disabled_legal_hold_description")

    public val ACCOUNT_DELETE_ACCOUNT_DISABLED_PENDING_ORDER_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_disabled_pending_order_description")

    public val ACCOUNT_DELETE_ACCOUNT_HEADER_NAME: PhraseKey = PhraseKey("account_delete_account_header_name")

    /**
     * The constant spells its middle segment exactly as the key string does. Respelling either one
     * alone would break the upper-case pairing. The two entries below keep the same spelling.
     */
    public val ACCOUNT_DELETE_ACCOUNT_LOYATLY_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_loyatly_description")

    public val ACCOUNT_DELETE_ACCOUNT_LOYATLY_DESCRIPTION_POINTS_TEXT: PhraseKey =
            PhraseKey("account_delete_account_loyatly_description_points_text")

    public val ACCOUNT_DELETE_ACCOUNT_LOYATLY_OPT_OUT_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_loyatly_opt_out_description")

    public val ACCOUNT_DETAIL_CHANGE_PASSWORD_BUTTON: PhraseKey =
            PhraseKey("account_detail_change_password_button")

    public val ACCOUNT_DETAIL_COMMUNICATIONS_SETTINGS_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_communications_settings_header_label")

    public val ACCOUNT_DETAIL_COMMUNICATIONS_SETTINGS_PRIVACY_STATE_BUTTON: PhraseKey =
            PhraseKey("account_detail_communications_settings_privacy_state_button")

    public val ACCOUNT_DETAIL_DELETE_ACCOUNT_BODY_LABEL: PhraseKey =
            PhraseKey("account_detail_delete_account_body_label")

    public val ACCOUNT_DETAIL_DELETE_ACCOUNT_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_delete_account_header_label")

    public val ACCOUNT_DETAIL_DELETE_ACCOUNT_REDIRECT_BUTTON: PhraseKey =
            PhraseKey("account_detail_delete_account_redirect_button")

    public val ACCOUNT_DETAIL_DELETE_ACCOUNT_TERMS_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_delete_account_terms_header_label")

    public val ACCOUNT_DETAIL_FAILED_TO_SAVE_BANNER_LABEL: PhraseKey =
            PhraseKey("account_detail_failed_to_save_banner_label")

    /**
     * This set names its button LOGOUT_BUTTON, while the ACCOUNT_ACCOUNT_ set uses plain BUTTON.
     * Their key strings differ accordingly.
     */
    public val ACCOUNT_DETAIL_LOGOUT_DIALOG_BODY_LABEL: PhraseKey =
            PhraseKey("account_detail_logout_dialog_body_label")

    public val ACCOUNT_DETAIL_LOGOUT_DIALOG_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_logout_dialog_header_label")

    public val ACCOUNT_DETAIL_LOGOUT_DIALOG_LOGOUT_BUTTON: PhraseKey =
            PhraseKey("account_detail_logout_dialog_logout_button")

    public val ACCOUNT_DETAIL_LOYALTY_CONSENT_BODY_LABEL: PhraseKey =
            PhraseKey("account_detail_loyalty_consent_body_label")

    public val ACCOUNT_DETAIL_LOYALTY_CONSENT_DESCRIPTION_LABEL: PhraseKey =
            PhraseKey("account_detail_loyalty_consent_description_label")

    public val ACCOUNT_DETAIL_LOYALTY_CONSENT_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_loyalty_consent_header_label")

    public val ACCOUNT_DETAIL_LOYALTY_CONSENT_PRIVACY_STATEMENT_BUTTON: PhraseKey =
            PhraseKey("account_detail_loyalty_consent_privacy_statement_button")

    public val ACCOUNT_DETAIL_MFA_BODY_LABEL: PhraseKey = PhraseKey("account_detail_mfa_body_label")

    public val ACCOUNT_DETAIL_MFA_HEADER_LABEL: PhraseKey = PhraseKey("account_detail_mfa_header_label")

    public val ACCOUNT_DETAIL_PASSWORD_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_password_header_label")

    public val ACCOUNT_DETAIL_PRIVACY_BODY_LABEL: PhraseKey = PhraseKey("account_detail_privacy_body_label")

    public val ACCOUNT_DETAIL_PRIVACY_DESCRIPTION_LABEL: PhraseKey =
            PhraseKey("account_detail_privacy_description_label")

    /**
     * This is one of the exceptions to the name-to-key rule. The constant has ADVERT_ID as two
     * segments, but the key string joins them as advertid. Upper-casing the key would therefore
     * not give this name.
     */
    public val ACCOUNT_DETAIL_PRIVACY_GOOGLE_ADVERT_ID_HINT_LABEL: PhraseKey =
            PhraseKey("account_detail_privacy_google_advertid_hint_label")

    public val ACCOUNT_DETAIL_PRIVACY_HEADER_LABEL: PhraseKey = PhraseKey("account_detail_privacy_header_label")

    public val ACCOUNT_DETAIL_PRIVACY_HINT_LABEL: PhraseKey = PhraseKey("account_detail_privacy_hint_label")

    public val ACCOUNT_DETAIL_PRIVACY_PRIVACY_STATEMENT_BUTTON: PhraseKey =
            PhraseKey("account_detail_privacy_privacy_statement_button")

    public val ACCOUNT_DETAIL_PRIVACY_SUB_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_privacy_sub_header_label")

    public val ACCOUNT_DETAIL_TARGETED_ADS_BODY: PhraseKey = PhraseKey("account_detail_targeted_ads_body")

    public val ACCOUNT_DETAIL_TARGETED_ADS_LABEL: PhraseKey = PhraseKey("account_detail_targeted_ads_label")

    public val ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_BODY: PhraseKey =
            PhraseKey("account_detail_technically_necessary_data_body")

    public val ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_HEADER: PhraseKey =
            PhraseKey("account_detail_technically_necessary_data_header")

    public val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_CANCEL_BUTTON: PhraseKey =
            PhraseKey("account_edit_name_discard_changes_alert_cancel_button")

    public val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_CONFIRM_BUTTON: PhraseKey =
            PhraseKey("account_edit_name_discard_changes_alert_confirm_button")

    public val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_MESSAGE: PhraseKey =
            PhraseKey("account_edit_name_discard_changes_alert_message")

    public val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_TITLE: PhraseKey =
            PhraseKey("account_edit_name_discard_changes_alert_title")

    public val ACCOUNT_EDIT_NAME_HEADER_NAME: PhraseKey = PhraseKey("account_edit_name_header_name")

    /**
     * This key is separate from ACCOUNT_REGISTRATION_EMAIL_EMPTY_ERROR. Both exist, with different
     * strings.
     */
    public val ACCOUNT_EMAIL_EMPTY_ERROR: PhraseKey = PhraseKey("account_email_empty_error")

    public val ACCOUNT_EMAIL_FIELD_HINT: PhraseKey = PhraseKey("account_email_field_hint")

    public val ACCOUNT_EMAIL_FIELD_LABEL: PhraseKey = PhraseKey("account_email_field_label")

    public val ACCOUNT_EMAIL_INCORRECT_ERROR: PhraseKey = PhraseKey("account_email_incorrect_error")

    public val ACCOUNT_EMAIL_INVALID_ERROR: PhraseKey = PhraseKey("account_email_invalid_error")

    public val ACCOUNT_EMAIL_NOT_EDITABLE: PhraseKey = PhraseKey("account_email_not_editable")

    public val ACCOUNT_ERROR_CHECK_INFO_TEXT: PhraseKey = PhraseKey("account_error_check_info_text")

    public val ACCOUNT_FIRSTNAME_FIELD_ERROR: PhraseKey = PhraseKey("account_firstname_field_error")

    public val ACCOUNT_FIRSTNAME_FIELD_HINT: PhraseKey = PhraseKey("account_firstname_field_hint")

    public val ACCOUNT_FIRSTNAME_FIELD_LABEL: PhraseKey = PhraseKey("account_firstname_field_label")

    /**
     * The key uses forgotpassword as one segment, so a search for forgot_password will not find
     * it.
     */
    public val ACCOUNT_FORGOTPASSWORD_FIELD_LABEL: PhraseKey = PhraseKey("account_forgotpassword_field_label")

    public val ACCOUNT_GENDER_FEMALE_LABEL: PhraseKey = PhraseKey("account_gender_female_label")

    public val ACCOUNT_GENDER_FIELD_HINT: PhraseKey = PhraseKey("account_gender_field_hint")

    public val ACCOUNT_GENDER_FIELD_LABEL: PhraseKey = PhraseKey("account_gender_field_label")

    public val ACCOUNT_GENDER_MALE_LABEL: PhraseKey = PhraseKey("account_gender_male_label")

    public val ACCOUNT_GENDER_UNKNOWN_LABEL: PhraseKey = PhraseKey("account_gender_unknown_label")

    public val ACCOUNT_GENERAL_ERROR_TEXT: PhraseKey = PhraseKey("account_general_error_text")

    public val ACCOUNT_GENERAL_ERROR_TITLE: PhraseKey = PhraseKey("account_general_error_title")

    public val ACCOUNT_LASTNAME_FIELD_HINT: PhraseKey = PhraseKey("account_lastname_field_hint")

    public val ACCOUNT_LASTNAME_FIELD_LABEL: PhraseKey = PhraseKey("account_lastname_field_label")

    public val ACCOUNT_LOCKED_BUTTON: PhraseKey = PhraseKey("account_locked_button")

    public val ACCOUNT_LOCKED_LABEL: PhraseKey = PhraseKey("account_locked_label")

    public val ACCOUNT_LOCKED_SUPPORT_LABEL: PhraseKey = PhraseKey("account_locked_support_label")

    public val ACCOUNT_LOGIN_FLOW_TITLE: PhraseKey = PhraseKey("account_login_flow_title")

    public val ACCOUNT_LOGIN_GENERAL_ERROR_MESSAGE: PhraseKey =
            PhraseKey("account_login_general_error_message")

    public val ACCOUNT_LOGIN_GENERAL_ERROR_TITLE: PhraseKey = PhraseKey("account_login_general_error_title")

    public val ACCOUNT_LOGIN_INCORRECT_EMAIL_PASSWORD_ERROR: PhraseKey =
            PhraseKey("account_login_incorrect_email_password_error")

    public val ACCOUNT_LOGIN_LOGIN_BUTTON: PhraseKey = PhraseKey("account_login_login_button")

    public val ACCOUNT_LOGIN_MISSING_FIELDS_BANNER_ERROR: PhraseKey =
            PhraseKey("account_login_missing_fields_banner_error")

    public val ACCOUNT_LOGIN_PROMPT_DESCRIPTION: PhraseKey = PhraseKey("account_login_prompt_description")

    public val ACCOUNT_LOGIN_PROMPT_TITLE: PhraseKey = PhraseKey("account_login_prompt_title")

    public val ACCOUNT_LOGIN_SIGNUP_BUTTON: PhraseKey = PhraseKey("account_login_signup_button")

    public val ACCOUNT_LOGIN_SIGNUP_INTRODUCTION_BODY: PhraseKey =
            PhraseKey("account_login_signup_introduction_body")

    public val ACCOUNT_LOGIN_SIGNUP_INTRODUCTION_HEADER: PhraseKey =
            PhraseKey("account_login_signup_introduction_header")

    public val ACCOUNT_LOGIN_SIGNUP_LABEL: PhraseKey = PhraseKey("account_login_signup_label")

    public val ACCOUNT_LOGIN_SIGNUP_LINK: PhraseKey = PhraseKey("account_login_signup_link")

    public val ACCOUNT_MFA_CHOOSE_MAIL_APP: PhraseKey = PhraseKey("account_mfa_choose_mail_app")

    public val ACCOUNT_MFA_DESCRIPTION: PhraseKey = PhraseKey("account_mfa_description")

    public val ACCOUNT_MFA_DESCRIPTION_OPTIONAL: PhraseKey = PhraseKey("account_mfa_description_optional")

    /**
     * The key uses didnotget as one segment, with no underscores inside it.
     */
    public val ACCOUNT_MFA_DIDNOTGET_CODE_LABEL: PhraseKey = PhraseKey("account_mfa_didnotget_code_label")

    public val ACCOUNT_MFA_EMAIL_SENT_TEXT: PhraseKey = PhraseKey("account_mfa_email_sent_text")

    public val ACCOUNT_MFA_HEADER: PhraseKey = PhraseKey("account_mfa_header")

    public val ACCOUNT_MFA_INVALID_CODE_ERROR: PhraseKey = PhraseKey("account_mfa_invalid_code_error")

    public val ACCOUNT_MFA_INVALID_LENGTH_ERROR: PhraseKey = PhraseKey("account_mfa_invalid_length_error")

    /**
     * This logout dialog set has a body, a title and a confirm button, with no header key.
     */
    public val ACCOUNT_MFA_LOGOUT_DIALOG_BODY: PhraseKey = PhraseKey("account_mfa_logout_dialog_body")

    public val ACCOUNT_MFA_LOGOUT_DIALOG_CONFIRM_BUTTON: PhraseKey =
            PhraseKey("account_mfa_logout_dialog_confirm_button")

    public val ACCOUNT_MFA_LOGOUT_DIALOG_TITLE: PhraseKey = PhraseKey("account_mfa_logout_dialog_title")

    public val ACCOUNT_MFA_NEW_LINK_TEXT: PhraseKey = PhraseKey("account_mfa_new_link_text")

    /**
     * NOT_YOU sorts before NO_MAIL_APP. At the third letter T is compared with the underscore, and
     * T sorts first.
     */
    public val ACCOUNT_MFA_NOT_YOU_BUTTON: PhraseKey = PhraseKey("account_mfa_not_you_button")

    public val ACCOUNT_MFA_NO_MAIL_APP_ERROR_TEXT: PhraseKey = PhraseKey("account_mfa_no_mail_app_error_text")

    public val ACCOUNT_MFA_NO_MAIL_APP_ERROR_TITLE: PhraseKey =
            PhraseKey("account_mfa_no_mail_app_error_title")

    public val ACCOUNT_MFA_OPEN_MAIL_APP: PhraseKey = PhraseKey("account_mfa_open_mail_app")

    public val ACCOUNT_MFA_OTP_FIELD_HINT: PhraseKey = PhraseKey("account_mfa_otp_field_hint")

    public val ACCOUNT_MFA_OTP_FIELD_LABEL: PhraseKey = PhraseKey("account_mfa_otp_field_label")

    public val ACCOUNT_MFA_OTP_INVALID_ERROR_TEXT: PhraseKey = PhraseKey("account_mfa_otp_invalid_error_text")

    public val ACCOUNT_MFA_RESEND_CODE_LINK_LABEL: PhraseKey = PhraseKey("account_mfa_resend_code_link_label")

    public val ACCOUNT_MFA_RESEND_CODE_LINK_PRESSED_LABEL: PhraseKey =
            PhraseKey("account_mfa_resend_code_link_pressed_label")

    public val ACCOUNT_MFA_SEND_NEW_LINK: PhraseKey = PhraseKey("account_mfa_send_new_link")

    public val ACCOUNT_MFA_TITLE: PhraseKey = PhraseKey("account_mfa_title")

    public val ACCOUNT_MFA_VERIFY_LINK_TEXT: PhraseKey = PhraseKey("account_mfa_verify_link_text")

    /**
     * This is the other exception to the name-to-key rule. The key strings of this entry and the
     * next keep an upper-case letter in their second segment, written as one camel-case word. The
     * constant splits it into ONE_TRUST. Lower-casing the constant name does not reproduce either
     * key.
     */
    public val ACCOUNT_ONE_TRUST_PURPOSE_LOYALTY_ENROLLMENT: PhraseKey =
            PhraseKey("account_oneTrust_purpose_loyalty_enrollment")

    public val ACCOUNT_ONE_TRUST_PURPOSE_PROFILING: PhraseKey = PhraseKey("account_oneTrust_purpose_profiling")

    public val ACCOUNT_PASSWORD_CASE_ERROR: PhraseKey = PhraseKey("account_password_case_error")

    public val ACCOUNT_PASSWORD_DIGIT_ERROR: PhraseKey = PhraseKey("account_password_digit_error")

    public val ACCOUNT_PASSWORD_EMPTY_ERROR: PhraseKey = PhraseKey("account_password_empty_error")

    public val ACCOUNT_PASSWORD_FIELD_HINT: PhraseKey = PhraseKey("account_password_field_hint")

    public val ACCOUNT_PASSWORD_FIELD_LABEL: PhraseKey = PhraseKey("account_password_field_label")

    public val ACCOUNT_PASSWORD_INCORRECT_ERROR: PhraseKey = PhraseKey("account_password_incorrect_error")

    public val ACCOUNT_PASSWORD_LENGTH_ERROR: PhraseKey = PhraseKey("account_password_length_error")

    public val ACCOUNT_PERSONAL_DATA_MASKING_LABEL: PhraseKey = PhraseKey("account_personal_data_masking_label")

    public val ACCOUNT_PERSONAL_INFORMATION_ADD_BIRTHDAY_TEXT: PhraseKey =
            PhraseKey("account_personal_information_add_birthday_text")

    public val ACCOUNT_PERSONAL_INFORMATION_BIRTHDAY_SAVED_SNACKBAR: PhraseKey =
            PhraseKey("account_personal_information_birthday_saved_snackbar")

    public val ACCOUNT_PERSONAL_INFORMATION_BIRTHDAY_TEXT: PhraseKey =
            PhraseKey("account_personal_information_birthday_text")

    public val ACCOUNT_PERSONAL_INFORMATION_EMAIL_TEXT: PhraseKey =
            PhraseKey("account_personal_information_email_text")

    public val ACCOUNT_PERSONAL_INFORMATION_HEADER_TITLE: PhraseKey =
            PhraseKey("account_personal_information_header_title")

    public val ACCOUNT_PERSONAL_INFORMATION_NAME_SAVED_SNACKBAR: PhraseKey =
            PhraseKey("account_personal_information_name_saved_snackbar")

    public val ACCOUNT_PERSONAL_INFORMATION_NAME_TEXT: PhraseKey =
            PhraseKey("account_personal_information_name_text")

    /**
     * The key uses phonenumber as one segment, although the constant names elsewhere separate
     * words with underscores.
     */
    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_EMPTY_BODY: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_empty_body")

    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_EMPTY_TITLE: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_empty_title")

    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_INTERNATIONAL_NAME: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_international_name")

    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_TITLE: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_title")

    public val ACCOUNT_PHONENUMBER_FIELD_ERROR_MESSAGE: PhraseKey =
            PhraseKey("account_phonenumber_field_error_message")

    public val ACCOUNT_PHONENUMBER_FIELD_HINT: PhraseKey = PhraseKey("account_phonenumber_field_hint")

    public val ACCOUNT_PHONENUMBER_FIELD_INVALID_MESSAGE: PhraseKey =
            PhraseKey("account_phonenumber_field_invalid_message")

    public val ACCOUNT_PHONENUMBER_FIELD_LABEL: PhraseKey = PhraseKey("account_phonenumber_field_label")

    public val ACCOUNT_PHONENUMBER_FIELD_PHONE_CODE_LABEL: PhraseKey =
            PhraseKey("account_phonenumber_field_phone_code_label")

    public val ACCOUNT_PHONENUMBER_FIELD_QAS_BODY: PhraseKey = PhraseKey("account_phonenumber_field_qas_body")

    public val ACCOUNT_PHONENUMBER_SAVE_TO_ACCOUNT: PhraseKey = PhraseKey("account_phonenumber_save_to_account")

    public val ACCOUNT_POSTCODE_FIELD_HINT: PhraseKey = PhraseKey("account_postcode_field_hint")

    public val ACCOUNT_POSTCODE_FIELD_LABEL: PhraseKey = PhraseKey("account_postcode_field_label")

    /**
     * The body and header each come with an _ENABLED and a _DISABLED key, giving four entries.
     * They are ordered BODY before HEADER, and DISABLED before ENABLED within each.
     */
    public val ACCOUNT_PRIVACY_AND_DATA_BODY_ATT_DISABLED: PhraseKey =
            PhraseKey("account_privacy_and_data_body_att_disabled")

    public val ACCOUNT_PRIVACY_AND_DATA_BODY_ATT_ENABLED: PhraseKey =
            PhraseKey("account_privacy_and_data_body_att_enabled")

    public val ACCOUNT_PRIVACY_AND_DATA_HEADER_ATT_DISABLED: PhraseKey =
            PhraseKey("account_privacy_and_data_header_att_disabled")

    public val ACCOUNT_PRIVACY_AND_DATA_HEADER_ATT_ENABLED: PhraseKey =
            PhraseKey("account_privacy_and_data_header_att_enabled")

    public val ACCOUNT_PRIVACY_AND_DATA_SETTINGS_BUTTON: PhraseKey =
            PhraseKey("account_privacy_and_data_settings_button")

    /**
     * PROFILEDETAILS entries come before PROFILE_ entries because D sorts before the underscore.
     * They are also distinct from ACCOUNT_ACCOUNT_PROFILE_DETAILS_BUTTON, whose key uses
     * profile_details as two segments.
     */
    public val ACCOUNT_PROFILEDETAILS_EDIT_BUTTON: PhraseKey = PhraseKey("account_profiledetails_edit_button")

    public val ACCOUNT_PROFILEDETAILS_EMAIL_INVALID_ERROR_TOAST: PhraseKey =
            PhraseKey("account_profiledetails_email_invalid_error_toast")

    public val ACCOUNT_PROFILEDETAILS_HEADER: PhraseKey = PhraseKey("account_profiledetails_header")

    public val ACCOUNT_PROFILEDETAILS_INVALID_FIELDS_ERROR_BANNER: PhraseKey =
            PhraseKey("account_profiledetails_invalid_fields_error_banner")

    public val ACCOUNT_PROFILEDETAILS_OPTIONAL_FIELD_LABEL: PhraseKey =
            PhraseKey("account_profiledetails_optional_field_label")

    public val ACCOUNT_PROFILEDETAILS_PERSONAL_INFO_TOGGLE_LABEL: PhraseKey =
            PhraseKey("account_profiledetails_personal_info_toggle_label")

    public val ACCOUNT_PROFILEDETAILS_REQUIRED_FIELD_LABEL: PhraseKey =
            PhraseKey("account_profiledetails_required_field_label")

    public val ACCOUNT_PROFILEDETAILS_SAVE_BUTTON: PhraseKey = PhraseKey("account_profiledetails_save_button")

    public val ACCOUNT_PROFILE_ADDRESSES_BUTTON: PhraseKey = PhraseKey("account_profile_addresses_button")

    public val ACCOUNT_PROFILE_FAVORITE_RESTAURANTS_BUTTON: PhraseKey =
            PhraseKey("account_profile_favorite_restaurants_button")

    public val ACCOUNT_PROFILE_HEADER_TITLE: PhraseKey = PhraseKey("account_profile_header_title")

    /**
     * Only this logout dialog set has a go-back button key alongside its logout button.
     */
    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_BODY_LABEL: PhraseKey =
            PhraseKey("account_profile_logout_dialog_body_label")

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_GOBACK_BUTTON: PhraseKey =
            PhraseKey("account_profile_logout_dialog_goback_button")

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_HEADER_LABEL: PhraseKey =
            PhraseKey("account_profile_logout_dialog_header_label")

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_LOGOUT_BUTTON: PhraseKey =
            PhraseKey("account_profile_logout_dialog_logout_button")

    /**
     * The key spells log_out as two segments, unlike the logout segment in the dialog keys above,
     * so a search for logout misses it. It sorts after the LOGOUT_DIALOG entries because O
     * precedes the underscore.
     */
    public val ACCOUNT_PROFILE_LOG_OUT_BUTTON: PhraseKey = PhraseKey("account_profile_log_out_button")

    public val ACCOUNT_PROFILE_PAYMENT_METHODS_BUTTON: PhraseKey =
            PhraseKey("account_profile_payment_methods_button")

    public val ACCOUNT_PROFILE_PERSONAL_INFORMATION_BUTTON: PhraseKey =
            PhraseKey("account_profile_personal_information_button")

    public val ACCOUNT_PROFILE_PRIVACY_AND_COMMUNICATIONS_BUTTON: PhraseKey =
            PhraseKey("account_profile_privacy_and_communications_button")

    /**
     * REGISTER entries come before REGISTRATION entries because E sorts before R at the seventh
     * letter.
     */
    public val ACCOUNT_REGISTER_ADDITIONAL_FIELD_HEADER_LABEL: PhraseKey =
            PhraseKey("account_register_additional_field_header_label")

    public val ACCOUNT_REGISTER_ADDITIONAL_FIELD_NAME_HEADER_LABEL: PhraseKey =
            PhraseKey("account_register_additional_field_name_header_label")

    public val ACCOUNT_REGISTRATION_ACCOUNT_ALREADY_EXISTS_BANNER_ERROR: PhraseKey =
            PhraseKey("account_registration_account_already_exists_banner_error")

    public val ACCOUNT_REGISTRATION_ACCOUNT_CREATED_LABEL: PhraseKey =
            PhraseKey("account_registration_account_created_label")

    public val ACCOUNT_REGISTRATION_CONTINUE_BUTTON: PhraseKey =
            PhraseKey("account_registration_continue_button")

    public val ACCOUNT_REGISTRATION_CREATE_ACCOUNT_BUTTON: PhraseKey =
            PhraseKey("account_registration_create_account_button")

    /**
     * This key is separate from ACCOUNT_EMAIL_EMPTY_ERROR. Both exist, with different strings.
     */
    public val ACCOUNT_REGISTRATION_EMAIL_EMPTY_ERROR: PhraseKey =
            PhraseKey("account_registration_email_empty_error")

    public val ACCOUNT_REGISTRATION_EMAIL_EXISTS_ERROR: PhraseKey =
            PhraseKey("account_registration_email_exists_error")

    public val ACCOUNT_REGISTRATION_FIELD_REQUIRED_ERROR: PhraseKey =
            PhraseKey("account_registration_field_required_error")

    public val ACCOUNT_REGISTRATION_FORM_TEXT: PhraseKey = PhraseKey("account_registration_form_text")

    public val ACCOUNT_REGISTRATION_GENDER_FIELD_HINT: PhraseKey =
            PhraseKey("account_registration_gender_field_hint")

    public val ACCOUNT_REGISTRATION_HEADER_DESCRIPTION_LABEL: PhraseKey =
            PhraseKey("account_registration_header_description_label")

    public val ACCOUNT_REGISTRATION_HEADER_EXTRAFIELDS_DESCRIPTION_LABEL: PhraseKey =
            PhraseKey("account_registration_header_extrafields_description_label")

    public val ACCOUNT_REGISTRATION_HEADER_EXTRAFIELDS_LABEL: PhraseKey =
            PhraseKey("account_registration_header_extrafields_label")

    public val ACCOUNT_REGISTRATION_HEADER_LABEL: PhraseKey = PhraseKey("account_registration_header_label")

    public val ACCOUNT_REGISTRATION_INVALID_FIELDS_BANNER_ERROR: PhraseKey =
            PhraseKey("account_registration_invalid_fields_banner_error")

    public val ACCOUNT_REGISTRATION_LOGIN_BUTTON: PhraseKey = PhraseKey("account_registration_login_button")

    public val ACCOUNT_REGISTRATION_NAME_FIELD_HEADER: PhraseKey =
            PhraseKey("account_registration_name_field_header")

    public val ACCOUNT_REGISTRATION_PERSONAL_DATA_BODY: PhraseKey =
            PhraseKey("account_registration_personal_data_body")

    public val ACCOUNT_REGISTRATION_PERSONAL_DATA_HEADER: PhraseKey =
            PhraseKey("account_registration_personal_data_header")

    public val ACCOUNT_REGISTRATION_PHONE_FIELD_BODY: PhraseKey =
            PhraseKey("account_registration_phone_field_body")

}
