/*
 * Declares one Kotlin object whose properties each wrap a single string key in a PhraseKey. The
 * keys span accounts, deals and rewards, errors, ordering and checkout, payments, restaurant
 * finding, onboarding and shared labels, despite the narrower comment above the object. Properties
 * with an initializer are built once, in declaration order, when the object is first touched. The
 * SCREAMING_CASE getters near the end hold no value of their own and return the camelCase property
 * for the same key on every read. Several key strings are declared twice through separate
 * constructor calls, so editing one literal leaves its twin unchanged.
 */
package com.ralnotra.core

// Phrase key constants for accessibility and account screens.
public object PhraseKeys {
    /**
     * Each entry passes one string literal to the PhraseKey constructor. That literal is the only
     * data a PhraseKey gets here. The Kotlin name is just the handle callers use, and the object
     * does not require the name and the text to match.
     */
    public val ACCESSIBILITY_BUTTON: PhraseKey = PhraseKey("accessibility_button")

    /**
     * The keys in this opening run start with a bare "accessibility_" prefix. The account-specific
     * accessibility keys below use "account_accessibility_" instead, so the two families can never
     * collide even when their suffixes match.
     */
    public val ACCESSIBILITY_EXTERNAL_LINK_OPENS_IN_BROWSER_TEXT: PhraseKey = PhraseKey("accessibility_external_link_opens_in_browser_text")

    public val ACCESSIBILITY_HEADING: PhraseKey = PhraseKey("accessibility_heading")

    public val ACCESSIBILITY_LABEL_SEARCH_FIELD: PhraseKey = PhraseKey("accessibility_label_search_field")

    /**
     * Clear-text, hide-password, required-field and show-password labels belong to the account
     * family. "clear text field" also appears under the order delivery prefix further down with
     * its own key, so each area can be worded independently.
     */
    public val ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL: PhraseKey = PhraseKey("account_accessibility_clear_text_field_label")

    public val ACCOUNT_ACCESSIBILITY_HIDE_PASSWORD_LABEL: PhraseKey = PhraseKey("account_accessibility_hide_password_label")

    public val ACCOUNT_ACCESSIBILITY_REQUIRED_FIELD_LABEL: PhraseKey = PhraseKey("account_accessibility_required_field_label")

    public val ACCOUNT_ACCESSIBILITY_SHOW_PASSWORD_LABEL: PhraseKey = PhraseKey("account_accessibility_show_password_label")

    /**
     * The doubled "account_account_" comes from the key text itself, not from the property name
     * alone. A rename of the property must leave the literal as written, because any change to the
     * string produces a different key.
     */
    public val ACCOUNT_ACCOUNT_COMMUNICATIONS_SETTINGS_BUTTON: PhraseKey = PhraseKey("account_account_communications_settings_button")

    public val ACCOUNT_ACCOUNT_DELETE_ACCOUNT_BUTTON: PhraseKey = PhraseKey("account_account_delete_account_button")

    public val ACCOUNT_ACCOUNT_LOGOUT_BUTTON: PhraseKey = PhraseKey("account_account_logout_button")

    /**
     * The account logout dialog has body, button and header keys. Logout dialogs also appear under
     * the detail, consent, MFA and profile prefixes, each with its own key text, so changing
     * wording in one dialog does not touch the others.
     */
    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BODY_LABEL: PhraseKey = PhraseKey("account_account_logout_dialog_body_label")

    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BUTTON: PhraseKey = PhraseKey("account_account_logout_dialog_button")

    public val ACCOUNT_ACCOUNT_LOGOUT_DIALOG_HEADER_LABEL: PhraseKey = PhraseKey("account_account_logout_dialog_header_label")

    /**
     * The loyalty consent, password and security, payment option, profile details and tax option
     * buttons all share the doubled account prefix. Splitting the call over two lines in some
     * entries is layout only; the literal is still a single string.
     */
    public val ACCOUNT_ACCOUNT_LOYALTY_CONSENT_BUTTON: PhraseKey = PhraseKey("account_account_loyalty_consent_button")

    public val ACCOUNT_ACCOUNT_PASSWORD_AND_SECURITY_BUTTON: PhraseKey =
            PhraseKey("account_account_password_and_security_button")

    public val ACCOUNT_ACCOUNT_PAYMENT_OPTION_BUTTON: PhraseKey =
            PhraseKey("account_account_payment_option_button")

    public val ACCOUNT_ACCOUNT_PROFILE_DETAILS_BUTTON: PhraseKey =
            PhraseKey("account_account_profile_details_button")

    /**
     * The literal uses the abbreviation exactly as it appears in the name, and both stay in lower
     * or upper case in their respective places.
     */
    public val ACCOUNT_ACCOUNT_TIN_OPTION_BUTTON: PhraseKey = PhraseKey("account_account_tin_option_button")

    public val ACCOUNT_ACCOUNT_TITLE_LABEL: PhraseKey = PhraseKey("account_account_title_label")

    /**
     * The full-birthday field has five keys: format description, hint, invalid date error, invalid
     * format error and label. A separate not-editable key follows. The birth-month-and-year field
     * below repeats the same six suffixes under its own prefix.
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
     * This block mirrors the full-birthday keys one for one with "birth_month_year" in place of
     * "birthday". A new suffix added to one family has no counterpart in the other unless it is
     * declared there too.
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

    /**
     * The card keys come in header and body pairs for the deals card and the login card. Only the
     * login card has a third key, for its button.
     */
    public val ACCOUNT_CARD_DEALS_BODY_LABEL: PhraseKey = PhraseKey("account_card_deals_body_label")

    public val ACCOUNT_CARD_DEALS_HEADER_LABEL: PhraseKey = PhraseKey("account_card_deals_header_label")

    public val ACCOUNT_CARD_LOGIN_BODY_LABEL: PhraseKey = PhraseKey("account_card_login_body_label")

    public val ACCOUNT_CARD_LOGIN_HEADER_LABEL: PhraseKey = PhraseKey("account_card_login_header_label")

    public val ACCOUNT_CARD_LOGIN_LOGIN_BUTTON: PhraseKey = PhraseKey("account_card_login_login_button")

    /**
     * The celebration screen has four separate keys: body, header, navigation title and title.
     * Header and title are distinct strings, so they can carry different wording.
     */
    public val ACCOUNT_CELEBRATION_BODY: PhraseKey = PhraseKey("account_celebration_body")

    public val ACCOUNT_CELEBRATION_HEADER: PhraseKey = PhraseKey("account_celebration_header")

    public val ACCOUNT_CELEBRATION_NAVIGATION_TITLE: PhraseKey = PhraseKey("account_celebration_navigation_title")

    public val ACCOUNT_CELEBRATION_TITLE: PhraseKey = PhraseKey("account_celebration_title")

    /**
     * The change-password flow keys run through this block. Button, headers, hints, errors and the
     * success toast each have their own text.
     */
    public val ACCOUNT_CHANGE_PASSWORD_CONFIRM_BUTTON: PhraseKey =
            PhraseKey("account_change_password_confirm_button")

    public val ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HEADER: PhraseKey =
            PhraseKey("account_change_password_current_password_header")

    public val ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HINT: PhraseKey =
            PhraseKey("account_change_password_current_password_hint")

    /**
     * Three separate empty-input errors exist: both fields blank, new field blank and old field
     * blank. The object does not pick between them; it only provides one key per case.
     */
    public val ACCOUNT_CHANGE_PASSWORD_EMPTY_BOTH_ERROR: PhraseKey =
            PhraseKey("account_change_password_empty_both_error")

    public val ACCOUNT_CHANGE_PASSWORD_EMPTY_NEW_ERROR: PhraseKey =
            PhraseKey("account_change_password_empty_new_error")

    public val ACCOUNT_CHANGE_PASSWORD_EMPTY_OLD_ERROR: PhraseKey =
            PhraseKey("account_change_password_empty_old_error")

    public val ACCOUNT_CHANGE_PASSWORD_HEADER: PhraseKey = PhraseKey("account_change_password_header")

    /**
     * The wrong-current-password error is separate from the three empty-field errors above. It is
     * also separate from the generic incorrect-password key under the plain password prefix.
     */
    public val ACCOUNT_CHANGE_PASSWORD_INCORRECT_CURRENT_PASSWORD_ERROR: PhraseKey =
            PhraseKey("account_change_password_incorrect_current_password_error")

    public val ACCOUNT_CHANGE_PASSWORD_NEW_PASSWORD_HEADER: PhraseKey =
            PhraseKey("account_change_password_new_password_header")

    public val ACCOUNT_CHANGE_PASSWORD_NEW_PASSWORD_HINT: PhraseKey =
            PhraseKey("account_change_password_new_password_hint")

    public val ACCOUNT_CHANGE_PASSWORD_SUCCESS_TOAST: PhraseKey =
            PhraseKey("account_change_password_success_toast")

    /**
     * The consent screen keys start here and continue through the terms headers and the update
     * error. The consent prefix is shared by alert, body, header, logout dialog and required-field
     * keys.
     */
    public val ACCOUNT_CONSENT_ALERT_MESSAGE: PhraseKey = PhraseKey("account_consent_alert_message")

    public val ACCOUNT_CONSENT_ALERT_TITLE: PhraseKey = PhraseKey("account_consent_alert_title")

    public val ACCOUNT_CONSENT_BODY: PhraseKey = PhraseKey("account_consent_body")

    public val ACCOUNT_CONSENT_EDIT_IN_PROFILE_LABEL: PhraseKey =
            PhraseKey("account_consent_edit_in_profile_label")

    public val ACCOUNT_CONSENT_HEADER: PhraseKey = PhraseKey("account_consent_header")

    public val ACCOUNT_CONSENT_HEADER_TITLE: PhraseKey = PhraseKey("account_consent_header_title")

    /**
     * The consent logout dialog declares both a HEADER and a TITLE key with different literals.
     * They are two distinct keys, not two names for one.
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

    /**
     * Two not-accepted errors exist, one plain and one with "update" in its text, next to a
     * required-field label. The label and each error are independent keys.
     */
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
     * The delete-account keys cover the button, the dialog, the disabled states and the loyalty
     * descriptions.
     */
    public val ACCOUNT_DELETE_ACCOUNT_BUTTON_TEXT: PhraseKey = PhraseKey("account_delete_account_button_text")

    public val ACCOUNT_DELETE_ACCOUNT_DIALOG_MESSAGE: PhraseKey =
            PhraseKey("account_delete_account_dialog_message")

    public val ACCOUNT_DELETE_ACCOUNT_DIALOG_TITLE: PhraseKey = PhraseKey("account_delete_account_dialog_title")

    /**
     * The disabled-state header has two explanations beside it, one for a legal hold and one for a
     * pending order. Each is its own key text.
     */
    public val ACCOUNT_DELETE_ACCOUNT_DISABLED_HEADER_NAME: PhraseKey =
            PhraseKey("account_delete_account_disabled_header_name")

    public val ACCOUNT_DELETE_ACCOUNT_DISABLED_LEGAL_HOLD_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_disabled_legal_hold_description")

    public val ACCOUNT_DELETE_ACCOUNT_DISABLED_PENDING_ORDER_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_disabled_pending_order_description")

    public val ACCOUNT_DELETE_ACCOUNT_HEADER_NAME: PhraseKey = PhraseKey("account_delete_account_header_name")

    /**
     * Name and key text share the same spelling of this word, and so do the two entries after it.
     * Keep each literal exactly as written, since any change to it makes a different key.
     */
    public val ACCOUNT_DELETE_ACCOUNT_LOYATLY_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_loyatly_description")

    public val ACCOUNT_DELETE_ACCOUNT_LOYATLY_DESCRIPTION_POINTS_TEXT: PhraseKey =
            PhraseKey("account_delete_account_loyatly_description_points_text")

    public val ACCOUNT_DELETE_ACCOUNT_LOYATLY_OPT_OUT_DESCRIPTION: PhraseKey =
            PhraseKey("account_delete_account_loyatly_opt_out_description")

    /**
     * The account detail keys continue through the technically-necessary-data pair. They cover the
     * change-password button, communications settings, delete account, a failed-save banner,
     * logout, loyalty consent, MFA, password, privacy and targeted ads.
     */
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
     * The detail screen declares its own logout dialog body, header and button keys. They are
     * separate from the account and profile logout dialogs elsewhere in the object.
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

    /**
     * The MFA detail keys come as a body and header pair under the detail prefix. They are
     * independent of the MFA flow keys further down, which use the shorter "account_mfa_" prefix.
     */
    public val ACCOUNT_DETAIL_MFA_BODY_LABEL: PhraseKey = PhraseKey("account_detail_mfa_body_label")

    public val ACCOUNT_DETAIL_MFA_HEADER_LABEL: PhraseKey = PhraseKey("account_detail_mfa_header_label")

    public val ACCOUNT_DETAIL_PASSWORD_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_password_header_label")

    /**
     * The privacy detail keys are body, description, two hints, header, privacy statement button
     * and sub header.
     */
    public val ACCOUNT_DETAIL_PRIVACY_BODY_LABEL: PhraseKey = PhraseKey("account_detail_privacy_body_label")

    public val ACCOUNT_DETAIL_PRIVACY_DESCRIPTION_LABEL: PhraseKey =
            PhraseKey("account_detail_privacy_description_label")

    /**
     * The property name splits the advertising ID into two words, but the key text runs them
     * together as "advertid". A property near the end of the object declares this same literal
     * again through its own constructor call.
     */
    public val ACCOUNT_DETAIL_PRIVACY_GOOGLE_ADVERT_ID_HINT_LABEL: PhraseKey =
            PhraseKey("account_detail_privacy_google_advertid_hint_label")

    /**
     * The header and general hint keys sit beside the advertising-ID hint above as independent
     * strings.
     */
    public val ACCOUNT_DETAIL_PRIVACY_HEADER_LABEL: PhraseKey = PhraseKey("account_detail_privacy_header_label")

    public val ACCOUNT_DETAIL_PRIVACY_HINT_LABEL: PhraseKey = PhraseKey("account_detail_privacy_hint_label")

    public val ACCOUNT_DETAIL_PRIVACY_PRIVACY_STATEMENT_BUTTON: PhraseKey =
            PhraseKey("account_detail_privacy_privacy_statement_button")

    public val ACCOUNT_DETAIL_PRIVACY_SUB_HEADER_LABEL: PhraseKey =
            PhraseKey("account_detail_privacy_sub_header_label")

    /**
     * The targeted-ads body and label pair is followed by a technically-necessary-data body and
     * header pair. Each pair supplies separate text for a description and its title.
     */
    public val ACCOUNT_DETAIL_TARGETED_ADS_BODY: PhraseKey = PhraseKey("account_detail_targeted_ads_body")

    public val ACCOUNT_DETAIL_TARGETED_ADS_LABEL: PhraseKey = PhraseKey("account_detail_targeted_ads_label")

    public val ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_BODY: PhraseKey =
            PhraseKey("account_detail_technically_necessary_data_body")

    public val ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_HEADER: PhraseKey =
            PhraseKey("account_detail_technically_necessary_data_header")

    /**
     * The discard-changes alert for name editing has four keys: cancel, confirm, message and
     * title. The name-editing header follows as a fifth key.
     */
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
     * Three email errors are declared: empty, incorrect and invalid. The hint, label and
     * not-editable keys sit beside them.
     */
    public val ACCOUNT_EMAIL_EMPTY_ERROR: PhraseKey = PhraseKey("account_email_empty_error")

    public val ACCOUNT_EMAIL_FIELD_HINT: PhraseKey = PhraseKey("account_email_field_hint")

    public val ACCOUNT_EMAIL_FIELD_LABEL: PhraseKey = PhraseKey("account_email_field_label")

    public val ACCOUNT_EMAIL_INCORRECT_ERROR: PhraseKey = PhraseKey("account_email_incorrect_error")

    public val ACCOUNT_EMAIL_INVALID_ERROR: PhraseKey = PhraseKey("account_email_invalid_error")

    public val ACCOUNT_EMAIL_NOT_EDITABLE: PhraseKey = PhraseKey("account_email_not_editable")

    public val ACCOUNT_ERROR_CHECK_INFO_TEXT: PhraseKey = PhraseKey("account_error_check_info_text")

    /**
     * Only the first-name field has an error key in this object. The last-name field below has
     * just a hint and a label.
     */
    public val ACCOUNT_FIRSTNAME_FIELD_ERROR: PhraseKey = PhraseKey("account_firstname_field_error")

    public val ACCOUNT_FIRSTNAME_FIELD_HINT: PhraseKey = PhraseKey("account_firstname_field_hint")

    public val ACCOUNT_FIRSTNAME_FIELD_LABEL: PhraseKey = PhraseKey("account_firstname_field_label")

    public val ACCOUNT_FORGOTPASSWORD_FIELD_LABEL: PhraseKey = PhraseKey("account_forgotpassword_field_label")

    /**
     * The gender keys are female, male and unknown labels plus a field hint and label. The
     * registration flow declares a separate gender hint further down.
     */
    public val ACCOUNT_GENDER_FEMALE_LABEL: PhraseKey = PhraseKey("account_gender_female_label")

    public val ACCOUNT_GENDER_FIELD_HINT: PhraseKey = PhraseKey("account_gender_field_hint")

    public val ACCOUNT_GENDER_FIELD_LABEL: PhraseKey = PhraseKey("account_gender_field_label")

    public val ACCOUNT_GENDER_MALE_LABEL: PhraseKey = PhraseKey("account_gender_male_label")

    public val ACCOUNT_GENDER_UNKNOWN_LABEL: PhraseKey = PhraseKey("account_gender_unknown_label")

    /**
     * The general account error has a text and a title key. The login flow declares its own
     * general error message and title below.
     */
    public val ACCOUNT_GENERAL_ERROR_TEXT: PhraseKey = PhraseKey("account_general_error_text")

    public val ACCOUNT_GENERAL_ERROR_TITLE: PhraseKey = PhraseKey("account_general_error_title")

    public val ACCOUNT_LASTNAME_FIELD_HINT: PhraseKey = PhraseKey("account_lastname_field_hint")

    public val ACCOUNT_LASTNAME_FIELD_LABEL: PhraseKey = PhraseKey("account_lastname_field_label")

    /**
     * The locked-account state has a button, a label and a support label.
     */
    public val ACCOUNT_LOCKED_BUTTON: PhraseKey = PhraseKey("account_locked_button")

    public val ACCOUNT_LOCKED_LABEL: PhraseKey = PhraseKey("account_locked_label")

    public val ACCOUNT_LOCKED_SUPPORT_LABEL: PhraseKey = PhraseKey("account_locked_support_label")

    /**
     * The login flow keys cover a title, a general error pair, an incorrect-credentials error, the
     * login button, a missing-fields banner, a prompt pair and the signup entry points.
     */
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

    /**
     * The signup keys in the login flow are a button, an introduction body and header, a label and
     * a link. Each is a separate string.
     */
    public val ACCOUNT_LOGIN_SIGNUP_BUTTON: PhraseKey = PhraseKey("account_login_signup_button")

    public val ACCOUNT_LOGIN_SIGNUP_INTRODUCTION_BODY: PhraseKey =
            PhraseKey("account_login_signup_introduction_body")

    public val ACCOUNT_LOGIN_SIGNUP_INTRODUCTION_HEADER: PhraseKey =
            PhraseKey("account_login_signup_introduction_header")

    public val ACCOUNT_LOGIN_SIGNUP_LABEL: PhraseKey = PhraseKey("account_login_signup_label")

    public val ACCOUNT_LOGIN_SIGNUP_LINK: PhraseKey = PhraseKey("account_login_signup_link")

    /**
     * The MFA flow keys continue through the verify-link text. They include mail-app handling,
     * code errors, a logout dialog, resend links and OTP field keys.
     */
    public val ACCOUNT_MFA_CHOOSE_MAIL_APP: PhraseKey = PhraseKey("account_mfa_choose_mail_app")

    public val ACCOUNT_MFA_DESCRIPTION: PhraseKey = PhraseKey("account_mfa_description")

    /**
     * A separate "optional" description key sits next to the plain description, so the two
     * variants can be worded independently.
     */
    public val ACCOUNT_MFA_DESCRIPTION_OPTIONAL: PhraseKey = PhraseKey("account_mfa_description_optional")

    public val ACCOUNT_MFA_DIDNOTGET_CODE_LABEL: PhraseKey = PhraseKey("account_mfa_didnotget_code_label")

    public val ACCOUNT_MFA_EMAIL_SENT_TEXT: PhraseKey = PhraseKey("account_mfa_email_sent_text")

    public val ACCOUNT_MFA_HEADER: PhraseKey = PhraseKey("account_mfa_header")

    /**
     * Three code-related errors exist: an invalid code, an invalid length and, further down, an
     * invalid OTP text. Each is a distinct key.
     */
    public val ACCOUNT_MFA_INVALID_CODE_ERROR: PhraseKey = PhraseKey("account_mfa_invalid_code_error")

    public val ACCOUNT_MFA_INVALID_LENGTH_ERROR: PhraseKey = PhraseKey("account_mfa_invalid_length_error")

    /**
     * The MFA logout dialog declares body, confirm button and title keys. These are separate from
     * the logout dialogs under other account prefixes.
     */
    public val ACCOUNT_MFA_LOGOUT_DIALOG_BODY: PhraseKey = PhraseKey("account_mfa_logout_dialog_body")

    public val ACCOUNT_MFA_LOGOUT_DIALOG_CONFIRM_BUTTON: PhraseKey =
            PhraseKey("account_mfa_logout_dialog_confirm_button")

    public val ACCOUNT_MFA_LOGOUT_DIALOG_TITLE: PhraseKey = PhraseKey("account_mfa_logout_dialog_title")

    public val ACCOUNT_MFA_NEW_LINK_TEXT: PhraseKey = PhraseKey("account_mfa_new_link_text")

    public val ACCOUNT_MFA_NOT_YOU_BUTTON: PhraseKey = PhraseKey("account_mfa_not_you_button")

    /**
     * The no-mail-app error comes as a text and title pair. The choose-mail-app and open-mail-app
     * keys nearby are independent strings.
     */
    public val ACCOUNT_MFA_NO_MAIL_APP_ERROR_TEXT: PhraseKey = PhraseKey("account_mfa_no_mail_app_error_text")

    public val ACCOUNT_MFA_NO_MAIL_APP_ERROR_TITLE: PhraseKey =
            PhraseKey("account_mfa_no_mail_app_error_title")

    public val ACCOUNT_MFA_OPEN_MAIL_APP: PhraseKey = PhraseKey("account_mfa_open_mail_app")

    public val ACCOUNT_MFA_OTP_FIELD_HINT: PhraseKey = PhraseKey("account_mfa_otp_field_hint")

    public val ACCOUNT_MFA_OTP_FIELD_LABEL: PhraseKey = PhraseKey("account_mfa_otp_field_label")

    public val ACCOUNT_MFA_OTP_INVALID_ERROR_TEXT: PhraseKey = PhraseKey("account_mfa_otp_invalid_error_text")

    /**
     * The resend-code link has a normal label and a label for after it has been pressed, each with
     * its own key text.
     */
    public val ACCOUNT_MFA_RESEND_CODE_LINK_LABEL: PhraseKey = PhraseKey("account_mfa_resend_code_link_label")

    public val ACCOUNT_MFA_RESEND_CODE_LINK_PRESSED_LABEL: PhraseKey =
            PhraseKey("account_mfa_resend_code_link_pressed_label")

    public val ACCOUNT_MFA_SEND_NEW_LINK: PhraseKey = PhraseKey("account_mfa_send_new_link")

    public val ACCOUNT_MFA_TITLE: PhraseKey = PhraseKey("account_mfa_title")

    public val ACCOUNT_MFA_VERIFY_LINK_TEXT: PhraseKey = PhraseKey("account_mfa_verify_link_text")

    /**
     * The key text keeps mixed case inside one word while the property name is all upper case.
     * Both purpose keys here use that same mixed-case segment, so their literals must stay exactly
     * as written.
     */
    public val ACCOUNT_ONE_TRUST_PURPOSE_LOYALTY_ENROLLMENT: PhraseKey =
            PhraseKey("account_oneTrust_purpose_loyalty_enrollment")

    public val ACCOUNT_ONE_TRUST_PURPOSE_PROFILING: PhraseKey = PhraseKey("account_oneTrust_purpose_profiling")

    /**
     * The password validation errors are split by rule: case, digit, empty, incorrect and length.
     * The hint and label keys sit between them.
     */
    public val ACCOUNT_PASSWORD_CASE_ERROR: PhraseKey = PhraseKey("account_password_case_error")

    public val ACCOUNT_PASSWORD_DIGIT_ERROR: PhraseKey = PhraseKey("account_password_digit_error")

    public val ACCOUNT_PASSWORD_EMPTY_ERROR: PhraseKey = PhraseKey("account_password_empty_error")

    public val ACCOUNT_PASSWORD_FIELD_HINT: PhraseKey = PhraseKey("account_password_field_hint")

    public val ACCOUNT_PASSWORD_FIELD_LABEL: PhraseKey = PhraseKey("account_password_field_label")

    public val ACCOUNT_PASSWORD_INCORRECT_ERROR: PhraseKey = PhraseKey("account_password_incorrect_error")

    public val ACCOUNT_PASSWORD_LENGTH_ERROR: PhraseKey = PhraseKey("account_password_length_error")

    /**
     * The personal-data masking label stands alone under the account prefix.
     */
    public val ACCOUNT_PERSONAL_DATA_MASKING_LABEL: PhraseKey = PhraseKey("account_personal_data_masking_label")

    /**
     * The personal information keys cover birthday, email, header, name and two saved snackbars.
     * The birthday and name snackbars are separate strings.
     */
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
     * The phone number field keys run through the save-to-account key. From the field label
     * onward, the same literals are declared again in camelCase near the end of the object, each
     * through its own constructor call.
     */
    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_EMPTY_BODY: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_empty_body")

    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_EMPTY_TITLE: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_empty_title")

    /**
     * The country list has four keys: empty body, empty title, an international entry name and the
     * list title.
     */
    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_INTERNATIONAL_NAME: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_international_name")

    public val ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_TITLE: PhraseKey =
            PhraseKey("account_phonenumber_field_country_list_title")

    /**
     * Two different phone errors exist: a general error message and an invalid message. They are
     * separate keys.
     */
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

    /**
     * The postcode hint and label have camelCase twins near the end of the object that repeat
     * these exact literals.
     */
    public val ACCOUNT_POSTCODE_FIELD_HINT: PhraseKey = PhraseKey("account_postcode_field_hint")

    public val ACCOUNT_POSTCODE_FIELD_LABEL: PhraseKey = PhraseKey("account_postcode_field_label")

    /**
     * The privacy-and-data keys come in enabled and disabled variants for both body and header,
     * plus a settings button. All five are declared again in camelCase near the end of the object
     * with identical literals.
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
     * Every profile details key from here through the save button has a camelCase twin near the
     * end of the object built from the same string.
     */
    public val ACCOUNT_PROFILEDETAILS_EDIT_BUTTON: PhraseKey = PhraseKey("account_profiledetails_edit_button")

    /**
     * The invalid-email toast on the profile details screen is independent of the email error keys
     * above, so the toast and the inline error can differ.
     */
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

    /**
     * The profile keys from here through the privacy-and-communications button are declared again
     * in camelCase near the end of the object with matching literals.
     */
    public val ACCOUNT_PROFILE_ADDRESSES_BUTTON: PhraseKey = PhraseKey("account_profile_addresses_button")

    public val ACCOUNT_PROFILE_FAVORITE_RESTAURANTS_BUTTON: PhraseKey =
            PhraseKey("account_profile_favorite_restaurants_button")

    public val ACCOUNT_PROFILE_HEADER_TITLE: PhraseKey = PhraseKey("account_profile_header_title")

    /**
     * The profile logout dialog adds a go-back button key that the other logout dialogs in the
     * object do not declare.
     */
    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_BODY_LABEL: PhraseKey =
            PhraseKey("account_profile_logout_dialog_body_label")

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_GOBACK_BUTTON: PhraseKey =
            PhraseKey("account_profile_logout_dialog_goback_button")

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_HEADER_LABEL: PhraseKey =
            PhraseKey("account_profile_logout_dialog_header_label")

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_LOGOUT_BUTTON: PhraseKey =
            PhraseKey("account_profile_logout_dialog_logout_button")

    public val ACCOUNT_PROFILE_LOG_OUT_BUTTON: PhraseKey = PhraseKey("account_profile_log_out_button")

    public val ACCOUNT_PROFILE_PAYMENT_METHODS_BUTTON: PhraseKey =
            PhraseKey("account_profile_payment_methods_button")

    public val ACCOUNT_PROFILE_PERSONAL_INFORMATION_BUTTON: PhraseKey =
            PhraseKey("account_profile_personal_information_button")

    public val ACCOUNT_PROFILE_PRIVACY_AND_COMMUNICATIONS_BUTTON: PhraseKey =
            PhraseKey("account_profile_privacy_and_communications_button")

    /**
     * Both register additional-field header keys have camelCase twins near the end of the object.
     */
    public val ACCOUNT_REGISTER_ADDITIONAL_FIELD_HEADER_LABEL: PhraseKey =
            PhraseKey("account_register_additional_field_header_label")

    public val ACCOUNT_REGISTER_ADDITIONAL_FIELD_NAME_HEADER_LABEL: PhraseKey =
            PhraseKey("account_register_additional_field_name_header_label")

    /**
     * The registration keys from here through the phone field body are all repeated in camelCase
     * near the end of the object. After this block, naming switches to camelCase without an
     * explicit type or public modifier.
     */
    public val ACCOUNT_REGISTRATION_ACCOUNT_ALREADY_EXISTS_BANNER_ERROR: PhraseKey =
            PhraseKey("account_registration_account_already_exists_banner_error")

    public val ACCOUNT_REGISTRATION_ACCOUNT_CREATED_LABEL: PhraseKey =
            PhraseKey("account_registration_account_created_label")

    public val ACCOUNT_REGISTRATION_CONTINUE_BUTTON: PhraseKey =
            PhraseKey("account_registration_continue_button")

    public val ACCOUNT_REGISTRATION_CREATE_ACCOUNT_BUTTON: PhraseKey =
            PhraseKey("account_registration_create_account_button")

    /**
     * The registration email errors are separate from the account email errors above. Registration
     * also has a field-required error distinct from the account required-field-empty key below.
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

    /**
     * This is the last uppercase registration entry with an explicit type and the public modifier.
     * Kotlin defaults to public, so the entries below are just as visible, and their type is
     * inferred as PhraseKey from the constructor call.
     */
    public val ACCOUNT_REGISTRATION_PHONE_FIELD_BODY: PhraseKey =
            PhraseKey("account_registration_phone_field_body")

    // region Account Registration

    val accountRegistrationPhoneFieldHeader = PhraseKey("account_registration_phone_field_header")
    /**
     * This entry and the phone field header above it are read by uppercase getters near the end of
     * the object. Those getters return this same property instead of building a new key.
     */
    val accountRequiredFieldEmptyError = PhraseKey("account_required_field_empty_error")
    /**
     * The too-many-attempts error has an uppercase getter later that returns this property on
     * every read.
     */
    val accountResetPasswordTooManyAttemptError = PhraseKey("account_reset_password_too_many_attempt_error")
    // endregion

    // region Account Registration
    val accountRegistrationPrerequiredFieldLabel = PhraseKey("account_registration_prerequired_field_label")
    // endregion

    // region Account Registration tutorial
    val accountRegistrationTutorialPageAccessibility = PhraseKey(
        "account_registration_tutorial_page_accessibility"
    )
    /**
     * Each tutorial key in this region has an uppercase getter near the end of the object
     * returning it. Those getters reference these properties at read time, so the order of
     * declaration between them does not matter.
     */
    val accountRegistrationTutorialRegisterButton = PhraseKey(
        "account_registration_tutorial_register_button"
    )
    val accountRegistrationTutorialMyMImageDescription = PhraseKey(
        "account_registration_tutorial_my_m_image_description"
    )
    val accountRegistrationTutorialLoginButton = PhraseKey(
        "account_registration_tutorial_login_button"
    )
    // endregion

    // region Reset Password
    val accountResetpasswordPasswordButton = PhraseKey("account_resetpassword_password_button")
    /**
     * All six reset password keys in this region are read through uppercase getters further down.
     * Renaming one of these camelCase properties means renaming the reference inside its getter
     * too.
     */
    val accountResetpasswordInformationSupportLabel =
        PhraseKey("account_resetpassword_information_support_label")

    val accountResetpasswordHeaderLabel = PhraseKey("account_resetpassword_header_label")
    val accountResetpasswordPasswordInformationButton =
        PhraseKey("account_resetpassword_password_information_button")
    val accountResetpasswordHeaderSupportLabel =
        PhraseKey("account_resetpassword_header_support_label")
    val accountResetpasswordEmailSpamLabel =
        PhraseKey("account_resetpassword_email_spam_label")
    // endregion

    // region Account Transfer
    val accountTransferHeaderText = PhraseKey("account_transfer_header_text")
    /**
     * The transfer header, body and create-account keys each have an uppercase getter alias later
     * in the object.
     */
    val accountTransferBodyText = PhraseKey("account_transfer_body_text")
    val accountTransferCreateAccountButton =
        PhraseKey("account_transfer_create_account_button")
    // endregion

    // region Action Card Login
    val actionCardLoginHeader = PhraseKey("action_card_login_header")
    /**
     * All eight action card keys, including the accept button and learn-more link, are exposed
     * again through uppercase getters near the end.
     */
    val actionCardLoginBody = PhraseKey("action_card_login_body")
    val actionCardLoginSignInButton = PhraseKey("action_card_login_sign_in_button")
    val actionCardLoginLoyaltyHeader = PhraseKey("action_card_login_loyalty_header")
    val actionCardLoginLoyaltyBody = PhraseKey("action_card_login_loyalty_body")
    val actionCardLoginTitle = PhraseKey("action_card_login_title")
    val actionCardAcceptButton = PhraseKey("action_card_accept_button")
    val actionCardLoginLearnMoreLink = PhraseKey("action_card_login_learn_more_link")
    // endregion

    // region Banner Icon Accessibility
    val bannerIconAccessibilityDescriptionSuccess = PhraseKey(
        "banner_icon_accessibility_description_success"
    )
    /**
     * There are four banner icon keys, one per banner kind: success, warning, error and note. Each
     * has an uppercase getter alias below.
     */
    val bannerIconAccessibilityDescriptionWarning = PhraseKey(
        "banner_icon_accessibility_description_warning"
    )
    val bannerIconAccessibilityDescriptionError = PhraseKey(
        "banner_icon_accessibility_description_error"
    )
    val bannerIconAccessibilityDescriptionNote = PhraseKey(
        "banner_icon_accessibility_description_note"
    )
    // endregion

    // region Checkout notes
    val checkoutNotePersonalContainersTitle = PhraseKey(
        "checkout_note_personal_containers_title"
    )
    /**
     * The four personal-containers keys include one whose text names a URL entry. All four are
     * read through uppercase getters later in the object.
     */
    val checkoutNotePersonalContainersMessage = PhraseKey(
        "checkout_note_personal_containers_message"
    )
    val checkoutNotePersonalContainersLink = PhraseKey(
        "checkout_note_personal_containers_link"
    )
    val checkoutNotePersonalContainersUrl = PhraseKey(
        "checkout_note_personal_containers_url"
    )
    // endregion

    // region Deals customer feedback
    val dealsCustomerFeedbackTitle = PhraseKey("deals_customer_feedback_title")
    /**
     * The deals feedback title, description and button text each have an uppercase getter later.
     */
    val dealsCustomerFeedbackDescription = PhraseKey("deals_customer_feedback_description")
    val dealsCustomerFeedbackButtonText = PhraseKey("deals_customer_feedback_button_text")
    // endregion

    // region Size-able offer banner
    val dealsDetailsSizableOfferBannerTitle = PhraseKey(
        "deals_details_sizable_offer_banner_title"
    )
    /**
     * The sizable offer banner has a title and two size buttons, regular and large. All three are
     * aliased by uppercase getters.
     */
    val dealsDetailsSizableOfferBannerRegularButton = PhraseKey(
        "deals_details_sizable_offer_banner_regular_button"
    )
    val dealsDetailsSizableOfferBannerLargeButton = PhraseKey(
        "deals_details_sizable_offer_banner_large_button"
    )
    // endregion

    // region Third party offers
    val dealsDetailsThirdPartyCopyCodeButtonAccessibilityLabel = PhraseKey(
        "deals_details_third_party_copy_code_button_accessibility_label"
    )
    /**
     * The third-party offer keys (caption, copy-code accessibility label, remove and use buttons)
     * each have an uppercase getter alias.
     */
    val dealsDetailsThirdPartyCaption = PhraseKey(
        "deals_details_third_party_caption"
    )
    val dealsDetailsThirdPartyRemoveButton = PhraseKey(
        "deals_details_third_party_remove_button"
    )
    val dealsDetailsThirdPartyUseButton = PhraseKey(
        "deals_details_third_party_use_button"
    )
    // endregion

    // region Deal explainer
    val dealsExplainerItemInRestaurantTitle = PhraseKey(
        "deals_explainer_item_in_restaurant_title"
    )
    /**
     * The explainer declares title and description for in-restaurant and drive-thru, but only a
     * description for show-and-go. All five are aliased by uppercase getters.
     */
    val dealsExplainerItemInRestaurantDescription = PhraseKey(
        "deals_explainer_item_in_restaurant_description"
    )
    val dealsExplainerItemShowAndGoDescription = PhraseKey(
        "deals_explainer_item_show_and_go_description"
    )
    val dealsExplainerItemDriveThruTitle = PhraseKey(
        "deals_explainer_item_drive_thru_title"
    )
    val dealsExplainerItemDriveThruDescription = PhraseKey(
        "deals_explainer_item_drive_thru_description"
    )
    // endregion

    // region Deal Active Deal Banner
    val dealActiveDealBannerButton = PhraseKey("deal_active_deal_banner_button")

    // endregion

    // region Deal Bonus Banner
    val dealBonusBannerExpireDate = PhraseKey("deal_bonus_banner_expire_date")

    // endregion

    // region Deal Detail Action Buttons
    val dealDetailGoToBagButton = PhraseKey("deal_detail_go_to_bag_button")
    /**
     * Within this region, the camelCase go-to-bag and login-to-redeem keys have uppercase getters
     * later, while the uppercase entries here stand alone with no camelCase form.
     */
    val DEAL_DETAIL_SHOW_BAG_BUTTON = PhraseKey("deal_detail_show_bag_button")
    val dealDetailLoginToRedeemButton = PhraseKey("deal_detail_login_to_redeem_button")
    val DEAL_DETAIL_REDEEM_BUTTON = PhraseKey("deal_detail_redeem_button")
    /**
     * Unlike its camelCase neighbours, the scan-now key has no uppercase getter alias anywhere in
     * the object.
     */
    val dealDetailScanNowButton = PhraseKey("deal_detail_scan_now_button")
    val DEAL_DETAIL_TUTORIAL_BUTTON = PhraseKey("deal_detail_tutorial_button")

    // endregion

    // region Deal Detail Warning Banners
    val dealDetailExpireSoonBanner = PhraseKey("deal_detail_expire_soon_banner")
    /**
     * The expire-soon, not-available and not-available-for-delivery keys are reached again through
     * uppercase getters. The two timed-out headers below exist only in uppercase.
     */
    val dealDetailNotAvailableBanner = PhraseKey("deal_detail_not_available_banner")
    val dealDetailNotAvailableForDelivery = PhraseKey("deal_detail_not_available_for_delivery")
    val DEAL_DETAIL_TIMED_OUT_SCAN_HEADER = PhraseKey("deal_detail_timed_out_scan_header")
    /**
     * The two timed-out headers differ by "deal" in both name and text, so they are separate keys.
     */
    val DEAL_DETAIL_TIMED_OUT_DEAL_SCAN_HEADER = PhraseKey("deal_detail_timed_out_deal_scan_header")
    // endregion

    // region Deal Detail Headers and Labels
    val dealDetailExpireDateHeader = PhraseKey("deal_detail_expire_date_header")
    /**
     * The expire-date header above this line is camelCase with an uppercase getter alias. The
     * points-to-unlock key here has only its uppercase form.
     */
    val DEAL_DETAIL_REWARD_REMAIN_POINT_TO_UNLOCK = PhraseKey("deal_detail_reward_remain_point_to_unlock")
    // endregion

    // region Deal Detail Redemption Panel
    val DEAL_DETAIL_REDEMPTION_PANEL_TITLE = PhraseKey("deal_detail_redemption_panel_title")
    /**
     * The redemption panel titles and descriptions cover general, in-restaurant, mobile-order and
     * loyal-point text. The in-restaurant description has timed, untimed and LSM variants as
     * distinct keys.
     */
    val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_TITLE = PhraseKey("deal_detail_redemption_panel_in_restaurant_title")
    val DEAL_DETAIL_REDEMPTION_PANEL_MOP_TITLE = PhraseKey("deal_detail_redemption_panel_mop_title")
    val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_DESCRIPTION = PhraseKey("deal_detail_redemption_panel_in_restaurant_description")
    /**
     * The no-timer description is declared a second time near the end of the object under an
     * uppercase name with the same literal. That twin is not a getter, so the two strings must be
     * kept in step by hand.
     */
    val dealDetailRedemptionPanelInRestaurantDescriptionNoTimer = PhraseKey("deal_detail_redemption_panel_in_restaurant_description_no_timer")
    val DEAL_DETAIL_REDEMPTION_PANEL_IN_LSM_RESTAURANT_DESCRIPTION = PhraseKey("deal_detail_redemption_panel_in_lsm_restaurant_description")
    val DEAL_DETAIL_REDEMPTION_PANEL_LOYALTY_POINT_CONSUME_BODY = PhraseKey("deal_detail_redemption_panel_loyalty_point_consume_body")

    /**
     * The panel action and error keys run to the delivery settings button. The general failure has
     * one header with separate deal and reward bodies.
     */
    val DEAL_DETAIL_REDEMPTION_PANEL_VIEW_BAG_BUTTON = PhraseKey("deal_detail_redemption_panel_view_bag_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_BAG = PhraseKey("deal_detail_redemption_panel_add_to_bag")
    val DEAL_DETAIL_REDEMPTION_PANEL_REDEEM_BUTTON = PhraseKey("deal_detail_redemption_panel_redeem_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_HEADER = PhraseKey("deal_detail_redemption_panel_general_fail_error_header")
    val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_DEAL = PhraseKey("deal_detail_redemption_panel_general_fail_error_body_deal")
    val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_REWARD = PhraseKey("deal_detail_redemption_panel_general_fail_error_body_reward")
    /**
     * The no-pods, invalid-bag and other-account errors each have their own keys. Only the
     * invalid-bag error has a header of its own.
     */
    val DEAL_DETAIL_REDEMPTION_PANEL_NO_PODS_ERROR_BODY_DEAL = PhraseKey("deal_detail_redemption_panel_no_pods_error_body_deal")
    val DEAL_DETAIL_REDEMPTION_PANEL_INVALID_BAG_ERROR_HEADER = PhraseKey("deal_detail_redemption_panel_invalid_bag_error_header")
    val DEAL_DETAIL_REDEMPTION_PANEL_INVALID_BAG_ERROR_BODY = PhraseKey("deal_detail_redemption_panel_invalid_bag_error_body")
    val DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_TITLE = PhraseKey("deal_detail_redemption_panel_third_party_title")
    val DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_DESCRIPTION = PhraseKey("deal_detail_redemption_panel_third_party_description")
    val DEAL_DETAIL_REDEMPTION_PANEL_OTHER_ACCOUNT_REDEEM_ERROR_BODY = PhraseKey("deal_detail_redemption_panel_other_account_redeem_error_body")
    val DEAL_DETAIL_REDEMPTION_PANEL_TRY_AGAIN_BUTTON = PhraseKey("deal_detail_redemption_panel_try_again_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_SCAN_IN_RESTAURANT = PhraseKey("deal_detail_redemption_panel_scan_in_restaurant")
    val DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_DELIVERY = PhraseKey("deal_detail_redemption_panel_add_to_delivery")
    /**
     * The same-reward group has an instruction plus redeem body, button and header keys.
     */
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_INSTRUCTION = PhraseKey("deal_detail_redemption_panel_same_reward_instruction")
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BODY = PhraseKey("deal_detail_redemption_panel_same_reward_redeem_body")
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BUTTON = PhraseKey("deal_detail_redemption_panel_same_reward_redeem_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_HEADER = PhraseKey("deal_detail_redemption_panel_same_reward_redeem_header")

    val DEAL_DETAIL_REDEMPTION_PANEL_DELIVERY_SETTINGS_BUTTON = PhraseKey("deal_detail_redemption_panel_delivery_settings_button")

    //region Failed to add a deal after the redemption
    val dealDetailRedemptionPanelFailedToAddDeliveryErrorHeader = PhraseKey("deal_detail_redemption_panel_failed_to_add_delivery_error_header")
    /**
     * The four failed-to-add keys in this nested region, for immediate and scheduled delivery, are
     * declared again near the end of the object in uppercase with the same literals. Those twins
     * are built independently, not read through getters.
     */
    val dealDetailRedemptionPanelFailedToAddDeliveryErrorBody = PhraseKey("deal_detail_redemption_panel_failed_to_add_delivery_error_body")
    val dealDetailRedemptionPanelFailedToAddScheduledDeliveryErrorHeader = PhraseKey("deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_header")
    val dealDetailRedemptionPanelFailedToAddScheduledDeliveryErrorBody = PhraseKey("deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_body")
    //endregion
    // endregion

    // region Deal Detail Offering Type And Rules
    val DEAL_DETAIL_ONLY_FOR_DELIVERY = PhraseKey("deal_detail_only_for_delivery")
    /**
     * The offering restriction keys name one channel each: delivery, restaurant, drive-thru,
     * mobile order, pickup and a cafe variant. The rule keys below describe time, login and repeat
     * limits.
     */
    val DEAL_DETAIL_ONLY_FOR_RESTAURANT = PhraseKey("deal_detail_only_for_restaurant")
    val DEAL_DETAIL_ONLY_FOR_DRIVE_THRU = PhraseKey("deal_detail_only_for_drive_thru")
    val DEAL_DETAIL_ONLY_FOR_MOP = PhraseKey("deal_detail_only_for_mop")
    val DEAL_DETAIL_ONLY_FOR_PICKUP = PhraseKey("deal_detail_only_for_pickup")
    val DEAL_DETAIL_ONLY_FOR_MC_CAFE = PhraseKey("deal_detail_only_for_mc_cafe")
    val DEAL_DETAIL_RULE_AVAILABLE_TIME = PhraseKey("deal_detail_rule_available_time")
    val DEAL_DETAIL_RULE_NOT_LOGGED_IN = PhraseKey("deal_detail_rule_not_logged_in")
    /**
     * The repeatable rule has three keys: uses left, days until available again, and a plain
     * repeatable label.
     */
    val DEAL_DETAIL_RULE_REPEATABLE_USE_LEFT = PhraseKey("deal_detail_rule_repeatable_use_left")
    val DEAL_DETAIL_RULE_REPEATABLE_OFFER_DAY_UNTIL_AVAILABLE = PhraseKey("deal_detail_rule_repeatable_offer_day_until_available")
    val DEAL_DETAIL_RULE_REPEATABLE = PhraseKey("deal_detail_rule_repeatable")
    val DEAL_DETAIL_RULES_HEADER = PhraseKey("deal_detail_rules_header")
    // endregion

    // region Deal Detail Redeem Rules Accessibility
    val DEAL_DETAIL_RULE_AVAILABLE_TIME_ACCESSIBILITY_LABEL = PhraseKey(
        "deal_detail_rule_available_time_accessibility_label"
    )
    /**
     * The rule accessibility labels cover available time, a not-fulfilled rule and a weekday
     * range, separate from the visible rule texts above.
     */
    val DEAL_DETAIL_RULE_NOT_FULFILLED_ACCESSIBILITY_LABEL = PhraseKey(
        "deal_detail_rule_not_fulfilled_accessibility_label"
    )
    val DEAL_DETAIL_RULE_AVAILABLE_WEEKDAYS_RANGE_ACCESSIBILITY_LABEL = PhraseKey(
        "deal_detail_rule_available_weekdays_range_accessibility_label"
    )
    // endregion

    // region Deal Detail Bodies and Links
    val DEAL_DETAIL_REWARD_IN_BAG_BODY = PhraseKey("deal_detail_reward_in_bag_body")
    /**
     * The two reward bodies here are uppercase only. The deal bodies below are camelCase with
     * uppercase getter aliases near the end.
     */
    val DEAL_DETAIL_REWARD_READY_TO_SCAN_BODY = PhraseKey("deal_detail_reward_ready_to_scan_body")
    /**
     * The in-bag and ready-to-scan deal bodies are returned again by uppercase getters declared
     * later in the object.
     */
    val dealDetailDealInBagBody = PhraseKey("deal_detail_deal_in_bag_body")
    val dealDetailDealReadyToScanBody = PhraseKey("deal_detail_deal_ready_to_scan_body")
    val DEAL_DETAIL_TERMS_AND_CONDITION_LINK = PhraseKey("deal_detail_terms_and_condition_link")
    // endregion

    // region Deal Detail Active Deal Labels
    val dealDetailActiveRewardReadyToScanHeader = PhraseKey("deal_detail_active_reward_ready_to_scan_header")
    /**
     * All three ready-to-scan headers (reward, deal and multiple rewards) are aliased by uppercase
     * getters near the end.
     */
    val dealDetailActiveDealReadyToScanHeader = PhraseKey("deal_detail_active_deal_ready_to_scan_header")
    val dealDetailActiveMultipleActiveRewardReadyToScanHeader = PhraseKey("deal_detail_active_multiple_active_reward_ready_to_scan_header")
    //endregion

    // region Deal details valid at labels
    val dealDetailsValidAt = PhraseKey("deal_details_valid_at")
    /**
     * The valid-at label and its content key each have an uppercase getter alias.
     */
    val dealDetailsValidAtContent = PhraseKey("deal_details_valid_at_content")
    // endregion

    // region Deal List Loyalty Card
    val DEAL_LIST_LOYALTY_CARD_HEADER = PhraseKey("deal_list_loyalty_card_header")
    /**
     * The loyalty card keys are a header, a failed-to-load header, an activation description and a
     * retry button, all uppercase only.
     */
    val DEAL_LIST_LOYALTY_CARD_FAILED_TO_LOAD_HEADER = PhraseKey("deal_list_loyalty_card_failed_to_load_header")
    val DEAL_LIST_LOYALTY_CARD_ACTIVATION_DESCRIPTION = PhraseKey("deal_list_loyalty_card_activation_description")
    val DEAL_LIST_LOYALTY_CARD_FAILED_TO_LOAD_RETRY_BUTTON = PhraseKey("deal_list_loyalty_card_failed_to_load_retry_button")
    // endregion

    // region Deal List Loyalty Info Box
    val DEAL_LIST_LOYALTY_INFO_BOX_LOYALTY_HEADER = PhraseKey("deal_list_loyalty_info_box_loyalty_header")
    /**
     * The "none" loyalty header exists only in camelCase. No uppercase getter returns it, unlike
     * many camelCase keys in this object.
     */
    val dealListLoyaltyInfoBoxLoyaltyNoneHeader = PhraseKey("deal_list_loyalty_info_box_loyalty_none_header")
    val DEAL_LIST_LOYALTY_INFO_BOX_TUTORIAL_LINK = PhraseKey("deal_list_loyalty_info_box_tutorial_link")
    // endregion

    // region Loyalty Point First Time Scan
    val DEAL_LIST_LOYALTY_POINT_FIRST_TIME_SCAN_HEADER = PhraseKey("deal_list_loyalty_point_first_time_scan_header")
    // endregion

    // region Deal List
    val DEAL_LIST_TITLE = PhraseKey("deal_list_title")
    /**
     * The deal list keys include accessibility labels for points, the logo and the loyalty code,
     * footer texts for logged-in and logged-out users, overlays and banners.
     */
    val DEAL_LIST_LOYALTY_CARD_MY_POINT_BUTTON_ACCESSIBILITY = PhraseKey(
        "deal_list_loyalty_card_my_point_button_accessibility"
    )
    val DEAL_LIST_LOYALTY_CARD_COLLECT_POINT_ACCESSIBILITY = PhraseKey(
        "deal_list_loyalty_card_collect_point_accessibility"
    )
    val DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL = PhraseKey("deal_list_my_m_logo_accessibility_label")
    val DEAL_LIST_LOYALTY_CODE_ACCESSIBILITY = PhraseKey("deal_list_loyalty_code_accessibility")
    /**
     * Two footer pairs exist, one for logged-in users and one marked not-logged-in. Each pair has
     * its own header and body keys.
     */
    val DEAL_LIST_DEAL_FOOTER_BODY = PhraseKey("deal_list_deal_footer_body")
    val DEAL_LIST_DEAL_FOOTER_HEADER = PhraseKey("deal_list_deal_footer_header")
    val DEAL_LIST_DEAL_FOOTER_NOT_LOGGED_IN_BODY = PhraseKey("deal_list_deal_footer_not_logged_in_body")
    val DEAL_LIST_DEAL_FOOTER_NOT_LOGGED_IN_HEADER = PhraseKey(
        "deal_list_deal_footer_not_logged_in_header"
    )
    /**
     * The list overlay keys cover three card states: in bag, active and unavailable.
     */
    val DEAL_LIST_OVERLAY_IN_BAG = PhraseKey("deal_list_overlay_in_bag")
    val DEAL_LIST_OVERLAY_ACTIVE = PhraseKey("deal_list_overlay_active")
    val DEAL_LIST_OVERLAY_UNAVAILABLE = PhraseKey("deal_list_overlay_unavailable")
    val DEAL_LIST_UNBURNT_BANNER_HEADER = PhraseKey("deal_list_unburnt_banner_header")
    val DEAL_LIST_UNBURNT_BANNER_BODY = PhraseKey("deal_list_unburnt_banner_body")
    val DEAL_LIST_BONUS_BANNER_HEADER = PhraseKey("deal_list_bonus_banner_header")
    val DEAL_LIST_BONUS_BANNER_BODY = PhraseKey("deal_list_bonus_banner_body")
    /**
     * There are two empty states: one when a filter matches nothing, with its own header and
     * message, and one plain empty header and body.
     */
    val DEAL_LIST_EMPTY_DEAL_NO_MATCHING_FILTER_HEADER = PhraseKey("deal_list_empty_deal_no_matching_filter_header")
    val DEAL_LIST_EMPTY_MESSAGE_NO_MATCHING_DEALS_FOR_FILTER = PhraseKey("deal_list_empty_message_no_matching_deals_for_filter")
    val DEAL_LIST_EMPTY_DEAL_HEADER = PhraseKey("deal_list_empty_deal_header")
    val DEAL_LIST_EMPTY_DEAL_BODY = PhraseKey("deal_list_empty_deal_body")
    // endregion

    // region Deal List Filters
    val DEAL_LIST_FILTER_OPTION_ALL = PhraseKey("deal_list_filter_option_all")
    /**
     * The two filter options here are camelCase with no uppercase alias. The all-option above and
     * the accessibility label below are uppercase only.
     */
    val dealListFilterOptionMcdelivery = PhraseKey("deal_list_filter_option_mcdelivery")
    val dealListFilterOptionPickup = PhraseKey("deal_list_filter_option_pickup")

    val DEAL_LIST_FILTER_ITEM_ACCESSIBILITY_LABEL = PhraseKey(
        "deal_list_filter_item_accessibility_label"
    )
    // endregion

    // region Deal List Active Deal Labels
    val DEAL_LIST_POINT_EXPIRE_BANNER = PhraseKey("deal_list_point_expire_banner")
    /**
     * The point-expire banner, view-all link and active-deals header are uppercase entries in
     * their own region.
     */
    val DEAL_LIST_VIEW_ALL_LINK = PhraseKey("deal_list_view_all_link")
    val DEAL_LIST_ACTIVE_DEALS_OVERVIEW_HEADER = PhraseKey("deal_list_active_deals_overview_header")
    //endregion

    // region Deal List Active Deal Snackbar
    val dealListActiveDealSnackbarHeader = PhraseKey("deal_list_active_deal_snackbar_header")
    /**
     * The snackbar accessibility keys come in two sets, plain and timer, each with a label and
     * hint. A timed-out header sits between them.
     */
    val DEAL_LIST_ACTIVE_DEAL_SNACKBAR_ACCESSIBILITY_LABEL = PhraseKey("deal_list_active_deal_snackbar_accessibility_label")
    val DEAL_LIST_ACTIVE_DEAL_SNACKBAR_ACCESSIBILITY_HINT = PhraseKey("deal_list_active_deal_snackbar_accessibility_hint")
    val DEAL_LIST_ACTIVE_DEAL_SNACKBAR_TIMED_OUT_HEADER = PhraseKey("deal_list_active_deal_snackbar_timed_out_header")
    val DEAL_LIST_ACTIVE_DEAL_TIMER_SNACKBAR_ACCESSIBILITY_LABEL = PhraseKey("deal_list_active_deal_timer_snackbar_accessibility_label")
    val DEAL_LIST_ACTIVE_DEAL_TIMER_SNACKBAR_ACCESSIBILITY_HINT = PhraseKey("deal_list_active_deal_timer_snackbar_accessibility_hint")
    // endregion

    // region Deal My Point
    val dealMyPointTitle = PhraseKey("deal_my_point_title")
    /**
     * The camelCase title and total-point keys in this region, along with the view-all button, are
     * declared again under uppercase names further down through separate constructor calls with
     * matching literals. The list total-point key has no such twin.
     */
    val dealMyPointTotalPoint = PhraseKey("deal_my_point_total_point")
    val dealListTotalPoint = PhraseKey("deal_list_total_point")
    val dealMypointsViewallButton = PhraseKey("deal_mypoints_viewall_button")
    val dealMypointsExpiringpointsLabel = PhraseKey("deal_mypoints_expiringpoints_label")
    /**
     * The uppercase points keys cover valid duration, total points, header, empty state, history
     * and a reward banner with a learn-more label.
     */
    val DEAL_MYPOINTS_VALIDDURATION_LABEL = PhraseKey("deal_mypoints_validduration_label")
    val DEAL_MYPOINTS_TOTALPOINTS_LABEL = PhraseKey("deal_mypoints_totalpoints_label")
    val DEAL_MYPOINTS_HEADER_LABEL = PhraseKey("deal_mypoints_header_label")
    val DEAL_MYPOINTS_POINTSEMPTY_HEADER_LABEL = PhraseKey("deal_mypoints_pointsempty_header_label")
    val DEAL_MYPOINTS_POINTSEMPTY_LABEL = PhraseKey("deal_mypoints_pointsempty_label")
    val DEAL_MYPOINTS_HISTORY_HEADER_LABEL = PhraseKey("deal_mypoints_history_header_label")
    val DEAL_MYPOINTS_HISTORY_DESCRIPTION = PhraseKey("deal_mypoints_history_description")
    val DEAL_MYPOINTS_REWARDBANNER_HEADER_LABEL = PhraseKey("deal_mypoints_rewardbanner_header_label")
    val DEAL_MYPOINTS_REWARDBANNER_LABEL = PhraseKey("deal_mypoints_rewardbanner_label")
    val DEAL_MYPOINTS_REWARDBANNER_LEARNMORE_LABEL = PhraseKey("deal_mypoints_rewardbanner_learnmore_label")
    // endregion

    // region Deal Point History Entry Items
    val dealPointHistoryEarnedItem = PhraseKey("deal_point_history_earned_item")
    /**
     * Each history entry kind (earned, expired, used, returned, reversed) is repeated under an
     * uppercase name later with the same literal. These are separate declarations, not getters.
     */
    val dealPointHistoryExpiredItem = PhraseKey("deal_point_history_expired_item")
    val dealPointHistoryUsedItem = PhraseKey("deal_point_history_used_item")
    val dealPointHistoryReturnedItem = PhraseKey("deal_point_history_returned_item")
    val dealPointHistoryReversedItem = PhraseKey("deal_point_history_reversed_item")

    // endregion

    // region Deal Point History Glossary
    val dealPointHistoryGlossaryEarnedDescription = PhraseKey(
        "deal_point_history_glossary_earned_description"
    )

    /**
     * The glossary descriptions follow the same five kinds as the history items and have uppercase
     * twins declared later from identical literals.
     */
    val dealPointHistoryGlossaryExpiredDescription = PhraseKey(
        "deal_point_history_glossary_expired_description"
    )

    val dealPointHistoryGlossaryHintAccessibilityLabel = PhraseKey(
        "deal_point_history_glossary_hint_accessibility_label"
    )

    val dealPointHistoryGlossaryReturnedDescription = PhraseKey(
        "deal_point_history_glossary_returned_description"
    )

    val dealPointHistoryGlossaryReversedDescription = PhraseKey(
        "deal_point_history_glossary_reversed_description"
    )

    /**
     * The glossary title and hint accessibility label also have uppercase twins further down in
     * the object.
     */
    val dealPointHistoryGlossaryTitle = PhraseKey("deal_point_history_glossary_title")

    val dealPointHistoryGlossaryUsedDescription = PhraseKey(
        "deal_point_history_glossary_used_description"
    )
    // endregion

    // region Deal Problem Scanning Code Bottom Sheet
    val dealProblemWithScanningCodeHeader = PhraseKey(
        "deal_problem_with_scanning_code_header"
    )
    /**
     * The scanning-help sheet pairs a header with a description for how-to, not-working and
     * drive-thru. All of these and the code header have uppercase twins later in the object.
     */
    val dealProblemWithScanningHowHeader = PhraseKey("deal_problem_with_scanning_how_header")
    val dealProblemWithScanningHowDescription = PhraseKey(
        "deal_problem_with_scanning_how_description"
    )
    val dealProblemWithScanningNotWorkingHeader = PhraseKey(
        "deal_problem_with_scanning_not_working_header"
    )
    val dealProblemWithScanningNotWorkingDescription = PhraseKey(
        "deal_problem_with_scanning_not_working_description"
    )
    val dealProblemWithScanningDriveThruHeader = PhraseKey(
        "deal_problem_with_scanning_drive_thru_header"
    )
    val dealProblemWithScanningDriveThruDescription = PhraseKey(
        "deal_problem_with_scanning_drive_thru_description"
    )
    // endregion

    // region Deal Problem Scan Link
    val dealProblemScanningLink = PhraseKey(
        "deal_problem_scanning_link"
    )
    // endregion

    // region Deal Punch card
    val dealPunchCardDetailExpireTime = PhraseKey("deal_punch_card_detail_expire_time")
    /**
     * The four punch card keys (expire time, stamp amount, login-to-collect and collect) are
     * declared again in uppercase later with identical strings.
     */
    val dealPunchCardDetailStampAmountAccessibility = PhraseKey("deal_punch_card_detail_stamp_amount_accessibility")
    val dealPunchCardDetailLoginToCollectButton = PhraseKey("deal_punch_card_detail_login_to_collect_button")
    val dealPunchCardDetailCollectButton = PhraseKey("deal_punch_card_detail_collect_button")
    // endregion

    // region Deal Redemption Accessibility
    val dealRedemptionAccessibilityNext = PhraseKey(
        "deal_redemption_accessibility_next"
    )
    /**
     * The next and previous accessibility keys have uppercase twins later in the object.
     */
    val dealRedemptionAccessibilityPrevious = PhraseKey(
        "deal_redemption_accessibility_previous"
    )
    // endregion

    // region Deal Redemption Details
    val dealRedemptionDetailsOfferTypeReward = PhraseKey(
        "deal_redemption_details_offer_type_reward"
    )
    /**
     * The redemption details keys are all redeclared in uppercase further down from the same
     * literals. These include offer types, scan instruction, drive-thru code, dialogs,
     * no-active-offers texts, dismiss and status texts.
     */
    val dealRedemptionDetailsOfferTypeDeal = PhraseKey(
        "deal_redemption_details_offer_type_deal"
    )
    val dealRedemptionDetailsScanInstruction = PhraseKey(
        "deal_redemption_details_scan_instruction"
    )
    val dealRedemptionDetailsDriveThruCode = PhraseKey(
        "deal_redemption_details_drive_thru_code"
    )
    val dealRedemptionDetailsUnreserveDialogTitle = PhraseKey(
        "deal_redemption_details_unreserve_dialog_title"
    )
    val dealRedemptionDetailsUnreserveDialogDescription = PhraseKey(
        "deal_redemption_details_unreserve_dialog_description"
    )
    val dealRedemptionDetailsNoActiveOffersTitle = PhraseKey(
        "deal_redemption_details_no_active_offers_title"
    )
    val dealRedemptionDetailsNoActiveOffersButton = PhraseKey(
        "deal_redemption_details_no_active_offers_button"
    )
    val dealRedemptionDetailsAlreadyScannedDialogTitle = PhraseKey(
        "deal_redemption_details_already_scanned_dialog_title"
    )
    val dealRedemptionDetailsAlreadyScannedDialogDescription = PhraseKey(
        "deal_redemption_details_already_scanned_dialog_description"
    )
    val dealRedemptionDetailsUsedDialogTitle = PhraseKey(
        "deal_redemption_details_used_dialog_title"
    )
    val dealRedemptionDetailsUsedDialogDescription = PhraseKey(
        "deal_redemption_details_used_dialog_description"
    )
    val dealRedemptionDetailsDismissButton = PhraseKey(
        "deal_redemption_details_dismiss_button"
    )

    /**
     * The already-scanned state has both dialog keys and status keys, each with a title and
     * description. The used state has dialog keys but only a status title.
     */
    val dealRedemptionDetailsAlreadyScannedStatusTitle = PhraseKey(
        "deal_redemption_details_already_scanned_status_title"
    )
    val dealRedemptionDetailsAlreadyScannedStatusDescription = PhraseKey(
        "deal_redemption_details_already_scanned_status_description"
    )
    val dealRedemptionDetailsUsedStatusTitle = PhraseKey(
        "deal_redemption_details_used_status_title"
    )
    // endregion

    // region Deal Redemption Banners
    val dealRedemptionDealInBagBanner = PhraseKey(
        "deal_redemption_deal_in_bag_banner"
    )
    /**
     * Of these three banners, the reserved one is uppercase only and the in-bag one has an
     * uppercase twin later. The redeemed one exists only in camelCase.
     */
    val DEAL_REDEMPTION_REWARD_ALREADY_RESERVED_BANNER = PhraseKey(
        "deal_redemption_reward_already_reserved_banner"
    )
    val dealRedemptionRewardAlreadyRedeemedBanner = PhraseKey(
        "deal_redemption_reward_already_redeemed_banner"
    )
    // endregion

    // region Deal Redemption Instructions and General
    val dealRedemptionScanInstructionBody = PhraseKey(
        "deal_redemption_scan_instruction_body"
    )
    /**
     * The page accessibility key has an uppercase twin declared later. The scan instruction body
     * just above it does not.
     */
    val dealRedemptionPageAccessibility = PhraseKey(
        "deal_redemption_page_accessibility"
    )
    // endregion

    // region Redemption Loyalty Point Collected
    val dealRedemptionLoyaltyPointCollectedHeader = PhraseKey("deal_redemption_loyalty_point_collected_header")
    /**
     * The collected body and header keys both have uppercase twins near the end of the object.
     */
    val dealRedemptionLoyaltyPointCollectedBody = PhraseKey("deal_redemption_loyalty_point_collected_body")
    // endregion

    val DEAL_REDEMPTION_SCAN_INSTRUCTION_SHOW_AND_GO_BODY = PhraseKey("deal_redemption_scan_instruction_show_and_go_body")
    /**
     * These uppercase keys sit outside any region marker. They continue the deal keys through
     * scan, stack, terms, tutorial and unburnt texts before the error block.
     */
    val DEAL_REDEMPTION_TIME_IS_OUT = PhraseKey("deal_redemption_time_is_out")
    val DEAL_REDEMPTION_TIME_TO_LEFT_HEADER = PhraseKey("deal_redemption_time_to_left_header")
    val DEAL_REDEMPTION_TITLE = PhraseKey("deal_redemption_title")
    /**
     * Three cost labels exist as separate keys: reward cost, redemption cost and unburnt reward
     * cost.
     */
    val DEAL_REWARD_COST_LABEL = PhraseKey("deal_reward_cost_label")
    val DEAL_REWARD_LIST_EMPTY_REWARD_BODY = PhraseKey("deal_reward_list_empty_reward_body")
    val DEAL_REWARD_LIST_EMPTY_REWARD_HEADER = PhraseKey("deal_reward_list_empty_reward_header")
    val DEAL_REWARD_LIST_REDEEM_FOR_POINTS_TITLE = PhraseKey("deal_reward_list_redeem_for_points_title")
    val DEAL_REWARD_LIST_REWARD_HEADER = PhraseKey("deal_reward_list_reward_header")
    val DEAL_REWARD_LIST_TOTAL_POINT = PhraseKey("deal_reward_list_total_point")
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
    /**
     * The delivery disclaimer key stands on its own between the deal and error blocks.
     */
    val DELIVERY_OPTION_GDPR_DISCLAIMER = PhraseKey("delivery_option_gdpr_disclaimer")

    /**
     * The error keys mostly come as header and body pairs per condition: content unavailable,
     * general, logged out, no connection, server overload, server unavailable, timed out and time
     * difference.
     */
    val ERROR_CLOSE_APP_BUTTON = PhraseKey("error_close_app_button")
    val ERROR_CONTENT_UNAVAILABLE_BODY = PhraseKey("error_content_unavailable_body")
    val ERROR_CONTENT_UNAVAILABLE_HEADER = PhraseKey("error_content_unavailable_header")
    val ERROR_GENERAL_BODY = PhraseKey("error_general_body")
    val ERROR_GENERAL_HEADER = PhraseKey("error_general_header")
    val ERROR_INVALID_LINK_BODY = PhraseKey("error_invalid_link_body")
    /**
     * The jailbroken and rooted errors are separate header and body pairs, one per device
     * condition named in the key.
     */
    val ERROR_JAILBROKEN_BODY = PhraseKey("error_jailbroken_body")
    val ERROR_JAILBROKEN_HEADER = PhraseKey("error_jailbroken_header")
    val ERROR_LOGGED_OUT_BODY = PhraseKey("error_logged_out_body")
    val ERROR_LOGGED_OUT_HEADER = PhraseKey("error_logged_out_header")
    val ERROR_NO_CONNECTION_BODY = PhraseKey("error_no_connection_body")
    val ERROR_NO_CONNECTION_HEADER = PhraseKey("error_no_connection_header")
    val ERROR_ROOTED_BODY = PhraseKey("error_rooted_body")
    val ERROR_ROOTED_HEADER = PhraseKey("error_rooted_header")
    /**
     * The security check has a general pair plus pairs for invalid installation source, non-store
     * apps and a detected app. All eight are distinct keys.
     */
    val ERROR_SECURITY_CHECK_BODY = PhraseKey("error_security_check_body")
    val ERROR_SECURITY_CHECK_HEADER = PhraseKey("error_security_check_header")
    val ERROR_SECURITY_CHECK_INVALID_INSTALLATION_SOURCE_BODY = PhraseKey("error_security_check_invalid_installation_source_body")
    val ERROR_SECURITY_CHECK_INVALID_INSTALLATION_SOURCE_HEADER = PhraseKey("error_security_check_invalid_installation_source_header")
    val ERROR_SECURITY_CHECK_NON_STORE_APPS_BODY = PhraseKey("error_security_check_non_store_apps_body")
    val ERROR_SECURITY_CHECK_NON_STORE_APPS_HEADER = PhraseKey("error_security_check_non_store_apps_header")
    val ERROR_SECURITY_CHECK_PIRACY_APP_DETECTED_BODY = PhraseKey("error_security_check_piracy_app_detected_body")
    val ERROR_SECURITY_CHECK_PIRACY_APP_DETECTED_HEADER = PhraseKey("error_security_check_piracy_app_detected_header")
    val ERROR_SERVER_OVERLOAD_BODY = PhraseKey("error_server_overload_body")
    val ERROR_SERVER_OVERLOAD_HEADER = PhraseKey("error_server_overload_header")
    /**
     * Server overload adds a try-again-after-delay label on top of its header and body.
     */
    val ERROR_SERVER_OVERLOAD_TRY_AGAIN_AFTER_DELAY_LABEL = PhraseKey("error_server_overload_try_again_after_delay_label")
    /**
     * The puzzle keys split body and headline into initial and completed variants, with
     * instructions, restart and start alongside.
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
    /**
     * Server unavailable has a hint in addition to its header and body, making it a three-key set.
     */
    val ERROR_SERVER_UNAVAILABLE_HINT = PhraseKey("error_server_unavailable_hint")
    val ERROR_TIMED_OUT_BODY = PhraseKey("error_timed_out_body")
    val ERROR_TIMED_OUT_HEADER = PhraseKey("error_timed_out_header")
    val ERROR_TIME_DIFFERENCE_BODY = PhraseKey("error_time_difference_body")
    val ERROR_TIME_DIFFERENCE_HEADER = PhraseKey("error_time_difference_header")
    val ERROR_TRY_AGAIN_BUTTON = PhraseKey("error_try_again_button")

    /**
     * There is one key per external navigation app listed in the property names.
     */
    val EXTERNAL_APP_APPLE_MAPS = PhraseKey("external_app_apple_maps")
    val EXTERNAL_APP_GOOGLE_MAPS = PhraseKey("external_app_google_maps")
    val EXTERNAL_APP_NAVIGON = PhraseKey("external_app_navigon")
    val EXTERNAL_APP_TOMTOM = PhraseKey("external_app_tomtom")
    val EXTERNAL_APP_WAZE = PhraseKey("external_app_waze")

    /**
     * The favorite button has selected and unselected keys for its two states.
     */
    val FAVORITE_BUTTON_SELECTED = PhraseKey("favorite_button_selected")
    val FAVORITE_BUTTON_UNSELECTED = PhraseKey("favorite_button_unselected")
    val FEATURED_PRODUCT_LABEL = PhraseKey("featured_product_label")

    /**
     * The force-update keys cover description, a maybe-later button, title and an update button.
     */
    val FORCE_UPDATE_DESCRIPTION = PhraseKey("force_update_description")
    val FORCE_UPDATE_MAYBE_LATER_BUTTON = PhraseKey("force_update_maybe_later_button")
    val FORCE_UPDATE_TITLE = PhraseKey("force_update_title")
    val FORCE_UPDATE_UPDATE_APP_BUTTON = PhraseKey("force_update_update_app_button")

    /**
     * The general keys are go back, select, skip and submit. The shared region later declares a
     * separate submit key with different text.
     */
    val GENERAL_GO_BACK = PhraseKey("general_go_back")
    val GENERAL_SELECT = PhraseKey("general_select")
    val GENERAL_SKIP = PhraseKey("general_skip")
    val GENERAL_SUBMIT = PhraseKey("general_submit")

    /**
     * The campaign keys cover confirmation, already-used, success, dialog, login-needed, market
     * availability, skip and a general error title.
     */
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

    /**
     * The gmal keys cover account consents, follow-up texts, deal channels, menu entries and
     * tutorial navigation. The numeric suffixes are part of the literals.
     */
    val GMAL_ACCOUNT_EMAIL_CONSENT = PhraseKey("gmal_account_email_consent")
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
     * The property name and key text differ in their last word. A property near the end of the
     * object repeats this literal under another name through its own constructor call.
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

    /**
     * The technical details labels cover app version, device, language, library versions,
     * logged-in and logged-out states, OS version, status and username.
     */
    val HELPANDSUPPORT_TECHNICALDETAILS_APPVERSION_LABEL = PhraseKey("helpandsupport_technicaldetails_appversion_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_DEVICE_LABEL = PhraseKey("helpandsupport_technicaldetails_device_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LANGUAGE_LABEL = PhraseKey("helpandsupport_technicaldetails_language_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LIB_VERSIONS_LABEL = PhraseKey("helpandsupport_technicaldetails_lib_versions_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LOGGEDIN_LABEL = PhraseKey("helpandsupport_technicaldetails_loggedin_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_LOGGEDOUT_LABEL = PhraseKey("helpandsupport_technicaldetails_loggedout_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_OSVERSION_LABEL = PhraseKey("helpandsupport_technicaldetails_osversion_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_STATUS_LABEL = PhraseKey("helpandsupport_technicaldetails_status_label")
    val HELPANDSUPPORT_TECHNICALDETAILS_USERNAME_LABEL = PhraseKey("helpandsupport_technicaldetails_username_label")
    /**
     * The help and support keys include body, header, a clipboard toast, a no-email dialog pair
     * and report entries grouped by account, deals, delivery, loyalty and mobile order, plus an
     * other option.
     */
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
    /**
     * The delivery and mobile-order report groups share the add-card, add-offer, checkout, payment
     * and product-unavailable suffixes. Mobile order adds a select-restaurant entry.
     */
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
    /**
     * The home keys cover the header logo label, map section controls, an external-link label,
     * shortcut and social headers, a splash button and video banner labels.
     */
    val HOME_HEADER_COMPONENT_M_LOGO_ACCESSIBILITY_LABEL = PhraseKey("home_header_component_m_logo_accessibility_label")
    val HOME_MAP_SECTION_ACCESSIBILITY_NEXT = PhraseKey("home_map_section_accessibility_next")
    val HOME_MAP_SECTION_ACCESSIBILITY_PREVIOUS = PhraseKey("home_map_section_accessibility_previous")
    val HOME_MAP_SECTION_BUTTON_TEXT = PhraseKey("home_map_section_button_text")
    val HOME_MAP_SECTION_TITLE = PhraseKey("home_map_section_title")
    val HOME_OPEN_EXTERNAL_LINK_ACCESSIBILITY_TEXT = PhraseKey("home_open_external_link_accessibility_text")
    val HOME_SHORTCUT_HEADER = PhraseKey("home_shortcut_header")
    val HOME_SOCIAL_MEDIA_HEADER = PhraseKey("home_social_media_header")
    val HOME_SPLAHSCREEN_CTA_BUTTON = PhraseKey("home_splahscreen_cta_button")
    /**
     * The video banner has five accessibility keys: loading, pause, paused, play and playing. The
     * bare and the -ed/-ing forms are separate strings.
     */
    val HOME_VIDEO_BANNER_ACCESSIBILITY_LOADING = PhraseKey("home_video_banner_accessibility_loading")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PAUSE = PhraseKey("home_video_banner_accessibility_pause")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PAUSED = PhraseKey("home_video_banner_accessibility_paused")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PLAY = PhraseKey("home_video_banner_accessibility_play")
    val HOME_VIDEO_BANNER_ACCESSIBILITY_PLAYING = PhraseKey("home_video_banner_accessibility_playing")

    val ICON_MENU_LOYALTY = PhraseKey("icon_menu_loyalty")
    val INITIALISE_LOADING_ACCESSIBILITY_LABEL = PhraseKey("initialise_loading_accessibility_label")
    /**
     * Six loading text keys differ only by their trailing digit. Any further one needs its own
     * property here, since nothing in the object builds these names from a number.
     */
    val INITIALISE_LOADING_TEXT_1 = PhraseKey("initialise_loading_text_1")
    val INITIALISE_LOADING_TEXT_2 = PhraseKey("initialise_loading_text_2")
    val INITIALISE_LOADING_TEXT_3 = PhraseKey("initialise_loading_text_3")
    val INITIALISE_LOADING_TEXT_4 = PhraseKey("initialise_loading_text_4")
    val INITIALISE_LOADING_TEXT_5 = PhraseKey("initialise_loading_text_5")
    val INITIALISE_LOADING_TEXT_6 = PhraseKey("initialise_loading_text_6")

    val IOS_MCLOADER_LOADING_TEXT = PhraseKey("ios_mcloader_loading_text")

    /**
     * The abandon-cart reminder has a body and a title key.
     */
    val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_BODY = PhraseKey("local_notification_order_abandon_cart_reminder_body")
    val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TITLE = PhraseKey("local_notification_order_abandon_cart_reminder_title")

    /**
     * The login keys here cover a guest button, a header title and a link title with a terms link.
     * They are separate from the account login flow keys above.
     */
    val LOGIN_GUEST_BUTTON_TEXT = PhraseKey("login_guest_button_text")
    val LOGIN_HEADER_TITLE = PhraseKey("login_header_title")
    val LOGIN_LINK_TERMS_AND_CONDITION = PhraseKey("login_link_terms_and_condition")
    val LOGIN_LINK_TITLE = PhraseKey("login_link_title")

    /**
     * The loyalty limit keys cover expiring points alone, expiring points combined with nearing or
     * reaching the limit, and the two limit states alone. Each combination is its own key.
     */
    val LOYALTY_HAS_EXPIRING_POINTS = PhraseKey("loyalty_has_expiring_points")
    val LOYALTY_HAS_EXPIRING_POINTS_AND_CLOSE_TO_THE_LIMIT = PhraseKey("loyalty_has_expiring_points_and_close_to_the_limit")
    val LOYALTY_HAS_EXPIRING_POINTS_AND_REACHED_THE_LIMIT = PhraseKey("loyalty_has_expiring_points_and_reached_the_limit")
    val LOYALTY_HAS_REACHED_CLOSE_TO_THE_LIMIT = PhraseKey("loyalty_has_reached_close_to_the_limit")
    val LOYALTY_HAS_REACHED_POINTS_LIMIT = PhraseKey("loyalty_has_reached_points_limit")
    val LOYALTY_POINTS_CARD_BUTTON = PhraseKey("loyalty_points_card_button")
    val LOYALTY_POINTS_CARD_HEADLINE = PhraseKey("loyalty_points_card_headline")

    val LSM_DEAL_UNBURNT_BODY = PhraseKey("lsm_deal_unburnt_body")
    /**
     * The market picker keys cover change labels, language and region fields, an
     * unsupported-market trio, a region title and search texts with a no-result pair.
     */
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
     * There are four menu keys plus the more-section header.
     */
    val MENU_HOME = PhraseKey("menu_home")
    val MENU_MOBILE_CODE = PhraseKey("menu_mobile_code")
    val MENU_OFFERS = PhraseKey("menu_offers")
    val MENU_ORDER = PhraseKey("menu_order")
    val MORE_SECTION_HEADER = PhraseKey("more_section_header")

    /**
     * The offer error keys split the button label and subtitle into deals and rewards variants
     * under one shared title.
     */
    val OFFERS_GENERAL_ERROR_BUTTON_LABEL_DEALS = PhraseKey("offers_general_error_button_label_deals")
    val OFFERS_GENERAL_ERROR_BUTTON_LABEL_REWARDS = PhraseKey("offers_general_error_button_label_rewards")
    val OFFERS_GENERAL_ERROR_SUBTITLE_DEALS = PhraseKey("offers_general_error_subtitle_deals")
    val OFFERS_GENERAL_ERROR_SUBTITLE_REWARDS = PhraseKey("offers_general_error_subtitle_rewards")
    val OFFERS_GENERAL_ERROR_TITLE = PhraseKey("offers_general_error_title")
    /**
     * Three no-deals states exist: not available, not right now and a bare title, each with its
     * own key.
     */
    val OFFERS_NO_DEALS_AVAILABLE_SUBTITLE = PhraseKey("offers_no_deals_available_subtitle")
    val OFFERS_NO_DEALS_AVAILABLE_TITLE = PhraseKey("offers_no_deals_available_title")
    val OFFERS_NO_DEALS_RIGHT_NOW_SUBTITLE = PhraseKey("offers_no_deals_right_now_subtitle")
    val OFFERS_NO_DEALS_RIGHT_NOW_TITLE = PhraseKey("offers_no_deals_right_now_title")
    val OFFERS_NO_DEALS_TITLE = PhraseKey("offers_no_deals_title")
    /**
     * The word in the property name differs from the word in the key text for this key and the
     * next one. Another property later in the object declares the same literal for each.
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

    /**
     * Four camelCase keys are scattered through this uppercase block. None of them has an
     * uppercase alias.
     */
    val offerButtonMcdeliveryLabel: PhraseKey = PhraseKey("offer_button_mcdelivery_label")
    val offerButtonPickupLabel: PhraseKey = PhraseKey("offer_button_pickup_label")
    val OFFER_BUTTON_SHOW_ALL_DEALS_LABEL: PhraseKey = PhraseKey("offer_button_show_all_deals_label")
    val OFFER_BUTTON_SHOW_ALL_LABEL: PhraseKey = PhraseKey("offer_button_show_all_label")
    val OFFER_BUTTON_VIEW_ALL_REWARDS_LABEL: PhraseKey = PhraseKey("offer_button_view_all_rewards_label")
    val OFFER_BUTTON_VIEW_POINTS_HISTORY_LABEL: PhraseKey = PhraseKey("offer_button_view_points_history_label")
    val OFFER_DEAL_CARD_MCDELIVERY_EXCLUSIVE: PhraseKey = PhraseKey("offer_deal_card_mcdelivery_exclusive")
    val OFFER_DEAL_CARD_PICKUP_EXCLUSIVE: PhraseKey = PhraseKey("offer_deal_card_pickup_exclusive")
    val OFFER_FILTERED_RESULTS_COUNT: PhraseKey = PhraseKey("offer_filtered_results_count")
    /**
     * The unavailable labels cover breakfast, dinner, lunch, sold out and unknown, one key per
     * case.
     */
    val OFFER_ITEM_LABEL_UNAVAILABLE_DURING_BREAKFAST: PhraseKey = PhraseKey("offer_item_label_unavailable_during_breakfast")
    val OFFER_ITEM_LABEL_UNAVAILABLE_DURING_DINNER: PhraseKey = PhraseKey("offer_item_label_unavailable_during_dinner")
    val OFFER_ITEM_LABEL_UNAVAILABLE_DURING_LUNCH: PhraseKey = PhraseKey("offer_item_label_unavailable_during_lunch")
    val OFFER_ITEM_LABEL_UNAVAILABLE_SOLD_OUT: PhraseKey = PhraseKey("offer_item_label_unavailable_sold_out")
    val OFFER_ITEM_LABEL_UNAVAILABLE_UNKNOWN: PhraseKey = PhraseKey("offer_item_label_unavailable_unknown")
    val offerLearnMoreAllDealsLink: PhraseKey = PhraseKey("offer_learn_more_all_deals_link")
    val OFFER_LEARN_MORE_PARTNER_CODES_LINK: PhraseKey = PhraseKey("offer_learn_more_partner_codes_link")
    val OFFER_LEARN_MORE_PARTNER_REWARDS_LINK: PhraseKey = PhraseKey("offer_learn_more_partner_rewards_link")
    val OFFER_LEARN_MORE_READY_TO_REDEEM: PhraseKey = PhraseKey("offer_learn_more_ready_to_redeem")
    val OFFER_LEARN_MORE_YOUR_REWARDS_LINK: PhraseKey = PhraseKey("offer_learn_more_your_rewards_link")
    val OFFER_OFFER_TYPE_TOGGLE_DEALS_TEXT: PhraseKey = PhraseKey("offer_offer_type_toggle_deals_text")
    val OFFER_OFFER_TYPE_TOGGLE_REWARDS_TEXT: PhraseKey = PhraseKey("offer_offer_type_toggle_rewards_text")
    val OFFER_PARTNER_REWARDS_HEADER: PhraseKey = PhraseKey("offer_partner_rewards_header")
    val offerPickupAtCounterCaption: PhraseKey = PhraseKey("offer_pickup_at_counter_caption")
    /**
     * There are two abbreviation keys, one for points and one for points to go. A header and a
     * numbered header key sit between them.
     */
    val OFFER_POINTS_ABBREVIATION: PhraseKey = PhraseKey("offer_points_abbreviation")
    val OFFER_POINTS_HEADER: PhraseKey = PhraseKey("offer_points_header")
    val OFFER_POINTS_HEADER_NUMBER: PhraseKey = PhraseKey("offer_points_header_number")
    val OFFER_POINTS_TO_GO_ABBREVIATION: PhraseKey = PhraseKey("offer_points_to_go_abbreviation")
    val OFFER_READY_TO_USE_CAPTION: PhraseKey = PhraseKey("offer_ready_to_use_caption")
    val OFFER_TITLE_BAR_LABEL: PhraseKey = PhraseKey("offer_title_bar_label")
    val offerYourActiveCodesDescription: PhraseKey = PhraseKey("offer_your_active_codes_description")
    val OFFER_YOUR_ACTIVE_CODES_HEADER: PhraseKey = PhraseKey("offer_your_active_codes_header")
    val OFFER_YOUR_REWARDS_HEADER: PhraseKey = PhraseKey("offer_your_rewards_header")

    /**
     * The onboarding keys are mostly camelCase with no uppercase aliases. The advertising-ID title
     * and partners-list button are the only uppercase ones in this group.
     */
    val onboardingActionPageAccessibility: PhraseKey = PhraseKey("onboarding_action_page_accessibility")

    val onboardingAdvertidBody: PhraseKey = PhraseKey("onboarding_advertid_body")

    val onboardingAdvertidTitle: PhraseKey = PhraseKey("onboarding_advertid_title")

    val onboardingAnalyticConsentBody: PhraseKey = PhraseKey("onboarding_analytic_consent_body")

    val onboardingAnalyticConsentTitle: PhraseKey = PhraseKey("onboarding_analytic_consent_title")

    /**
     * This pair and the one two entries below differ in the key text by an underscore inside the
     * advertising-ID word. Their camelCase names differ only by one capital letter, so they are
     * four distinct keys.
     */
    val onboardingGoogleadvertidBody: PhraseKey = PhraseKey("onboarding_googleadvertid_body")

    val onboardingGoogleadvertidTitle: PhraseKey = PhraseKey("onboarding_googleadvertid_title")

    val onboardingGoogleAdvertidBody: PhraseKey = PhraseKey("onboarding_google_advertid_body")
    val ONBOARDING_GOOGLE_ADVERTID_TITLE: PhraseKey = PhraseKey("onboarding_google_advertid_title")

    val onboardingInfoPageAccessibility: PhraseKey = PhraseKey("onboarding_info_page_accessibility")
    val onboardingPartnersBody: PhraseKey = PhraseKey("onboarding_partners_body")
    val ONBOARDING_PARTNERS_LIST_BUTTON: PhraseKey = PhraseKey("onboarding_partners_list_button")
    val onboardingPartnersTitle: PhraseKey = PhraseKey("onboarding_partners_title")
    val onboardingThirdPartyTrackingDescription: PhraseKey = PhraseKey("onboarding_third_party_tracking_description")
    val onboardingThirdPartyTrackingHeader: PhraseKey = PhraseKey("onboarding_third_party_tracking_header")

    /**
     * The two link-icon accessibility labels separate external apps from navigation apps.
     */
    val OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL = PhraseKey("open_in_external_app_link_icon_accessibility_label")
    val OPEN_IN_NAVIGATION_APP_LINK_ICON_ACCESSIBILITY_LABEL = PhraseKey("open_in_navigation_app_link_icon_accessibility_label")

    /**
     * The delivery switch on the order wall has a hint and a label key for accessibility.
     */
    val ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_HINT = PhraseKey("orderwall_delivery_switch_accessibility_hint")
    val ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_LABEL = PhraseKey("orderwall_delivery_switch_accessibility_label")

    /**
     * The feature banner has headline and subtext keys in loyalty and non-loyalty variants.
     */
    val ORDERWALL_FEATURE_BANNER_LOYALTY_HEADLINE = PhraseKey("orderwall_feature_banner_loyalty_headline")
    val ORDERWALL_FEATURE_BANNER_LOYALTY_SUBTEXT = PhraseKey("orderwall_feature_banner_loyalty_subtext")
    val ORDERWALL_FEATURE_BANNER_NON_LOYALTY_HEADLINE = PhraseKey("orderwall_feature_banner_non_loyalty_headline")
    val ORDERWALL_FEATURE_BANNER_NON_LOYALTY_SUBTEXT = PhraseKey("orderwall_feature_banner_non_loyalty_subtext")

    /**
     * The age-restriction keys cover a pop-up body and title, a product annotation and a warning
     * message.
     */
    val orderAgeRestrictedPopUpBody: PhraseKey = PhraseKey("order_age_restricted_pop_up_body")

    val orderAgeRestrictedPopUpTitle: PhraseKey = PhraseKey("order_age_restricted_pop_up_title")

    val orderAgeRestrictedProductAnnotation: PhraseKey = PhraseKey("order_age_restricted_product_annotation")

    val orderAgeRestrictedProductWarningMessage: PhraseKey = PhraseKey("order_age_restricted_product_warning_message")

    val orderAmountOfItemAccessibilityLabel: PhraseKey = PhraseKey("order_amount_of_item_accessibility_label")

    val orderBagScreenBottleFeeText: PhraseKey = PhraseKey("order_bag_screen_bottle_fee_text")

    /**
     * The empty bag keys are a description, a title and a view-menu button.
     */
    val ORDER_BAG_SCREEN_EMPTY_DESCRIPTION: PhraseKey = PhraseKey("order_bag_screen_empty_description")

    val ORDER_BAG_SCREEN_EMPTY_TITLE: PhraseKey = PhraseKey("order_bag_screen_empty_title")

    val ORDER_BAG_SCREEN_EMPTY_VIEW_MENU_BUTTON: PhraseKey = PhraseKey("order_bag_screen_empty_view_menu_button")

    val ORDER_BAG_SCREEN_MAX_ITEMS_ALERT: PhraseKey = PhraseKey("order_bag_screen_max_items_alert")

    val ORDER_BAG_SCREEN_OVERSHEET_TITLE: PhraseKey = PhraseKey("order_bag_screen_oversheet_title")

    /**
     * The remove-item dialog has description, remove button and title keys.
     */
    val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_DESCRIPTION: PhraseKey = PhraseKey("order_bag_screen_remove_item_dialog_description")

    val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_REMOVE_BUTTON: PhraseKey = PhraseKey("order_bag_screen_remove_item_dialog_remove_button")

    val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_TITLE: PhraseKey = PhraseKey("order_bag_screen_remove_item_dialog_title")

    /**
     * There are two subtotal keys, plain and including VAT.
     */
    val ORDER_BAG_SCREEN_SUBTOTAL: PhraseKey = PhraseKey("order_bag_screen_subtotal")

    val ORDER_BAG_SCREEN_SUBTOTAL_INCL_VAT: PhraseKey = PhraseKey("order_bag_screen_subtotal_incl_vat")

    /**
     * This checkout bag fee key is separate from the confirm bag fee key below, so the two screens
     * can word the fee differently.
     */
    val ORDER_CHECKOUT_BAG_FEE: PhraseKey = PhraseKey("order_checkout_bag_fee")

    val ORDER_CHECKOUT_BAR_ACCESSIBILITY_LABEL: PhraseKey = PhraseKey("order_checkout_bar_accessibility_label")

    val ORDER_CHECKOUT_BAR_TITLE: PhraseKey = PhraseKey("order_checkout_bar_title")

    val ORDER_CHECKOUT_CALORIE_DISCLAIMER: PhraseKey = PhraseKey("order_checkout_calorie_disclaimer")

    /**
     * The cancellation keys are body, link, note and title.
     */
    val ORDER_CHECKOUT_CANCELLATION_BODY: PhraseKey = PhraseKey("order_checkout_cancellation_body")

    val ORDER_CHECKOUT_CANCELLATION_LINK: PhraseKey = PhraseKey("order_checkout_cancellation_link")

    val ORDER_CHECKOUT_CANCELLATION_NOTE: PhraseKey = PhraseKey("order_checkout_cancellation_note")

    val ORDER_CHECKOUT_CANCELLATION_TITLE: PhraseKey = PhraseKey("order_checkout_cancellation_title")

    /**
     * The containers keys cover body, link and title. The personal-containers checkout note region
     * above uses its own, separate keys.
     */
    val ORDER_CHECKOUT_CONTAINERS_BODY: PhraseKey = PhraseKey("order_checkout_containers_body")

    val ORDER_CHECKOUT_CONTAINERS_LINK: PhraseKey = PhraseKey("order_checkout_containers_link")

    val ORDER_CHECKOUT_CONTAINERS_TITLE: PhraseKey = PhraseKey("order_checkout_containers_title")

    val ORDER_CHECKOUT_CTA_BUTTON: PhraseKey = PhraseKey("order_checkout_cta_button")

    val ORDER_CHECKOUT_DRIVE_THRU_NOTE: PhraseKey = PhraseKey("order_checkout_drive_thru_note")

    val ORDER_CHECKOUT_LOYALTY_BODY: PhraseKey = PhraseKey("order_checkout_loyalty_body")

    val ORDER_CHECKOUT_NAVIGATION_TITLE: PhraseKey = PhraseKey("order_checkout_navigation_title")

    val ORDER_CHECKOUT_NEED_BAG_BODY: PhraseKey = PhraseKey("order_checkout_need_bag_body")

    val ORDER_CHECKOUT_NEED_BAG_TITLE: PhraseKey = PhraseKey("order_checkout_need_bag_title")

    val ORDER_CHECKOUT_ON_PREMISE_NOTE: PhraseKey = PhraseKey("order_checkout_on_premise_note")

    val ORDER_CHECKOUT_PAYMENT_METHOD_ERROR: PhraseKey = PhraseKey("order_checkout_payment_method_error")

    val ORDER_CHECKOUT_PAYMENT_METHOD_LABEL: PhraseKey = PhraseKey("order_checkout_payment_method_label")

    val ORDER_CHECKOUT_PAYMENT_METHOD_TITLE: PhraseKey = PhraseKey("order_checkout_payment_method_title")

    /**
     * The pickup keys are a lobby option, an option title and a restaurant title.
     */
    val ORDER_CHECKOUT_PICKUP_OPTION_LOBBY: PhraseKey = PhraseKey("order_checkout_pickup_option_lobby")

    val ORDER_CHECKOUT_PICKUP_OPTION_TITLE: PhraseKey = PhraseKey("order_checkout_pickup_option_title")

    val ORDER_CHECKOUT_PICKUP_RESTAURANT_TITLE: PhraseKey = PhraseKey("order_checkout_pickup_restaurant_title")

    /**
     * The separate-areas keys cover entrance info, general info and pickup texts for family and
     * single.
     */
    val ORDER_CHECKOUT_SEPARATE_AREAS_ENTRANCE_INFO: PhraseKey = PhraseKey("order_checkout_separate_areas_entrance_info")

    val ORDER_CHECKOUT_SEPARATE_AREAS_INFO: PhraseKey = PhraseKey("order_checkout_separate_areas_info")

    val ORDER_CHECKOUT_SEPARATE_AREAS_PICKUP_FAMILY: PhraseKey = PhraseKey("order_checkout_separate_areas_pickup_family")

    val ORDER_CHECKOUT_SEPARATE_AREAS_PICKUP_SINGLE: PhraseKey = PhraseKey("order_checkout_separate_areas_pickup_single")

    val ORDER_CHECKOUT_TAX_NOTE: PhraseKey = PhraseKey("order_checkout_tax_note")

    /**
     * The terms keys are a body, an error message and a link.
     */
    val ORDER_CHECKOUT_TERMS_BODY: PhraseKey = PhraseKey("order_checkout_terms_body")

    val ORDER_CHECKOUT_TERMS_ERROR_MESSAGE: PhraseKey = PhraseKey("order_checkout_terms_error_message")

    val ORDER_CHECKOUT_TERMS_LINK: PhraseKey = PhraseKey("order_checkout_terms_link")

    /**
     * The alphanumeric warnings for curbside and table service are separate keys.
     */
    val ORDER_COLLECT_MODAL_CURBSIDE_ALPHA_NUMERIC_WARNING: PhraseKey = PhraseKey("order_collect_modal_curbside_alpha_numeric_warning")

    val ORDER_COLLECT_MODAL_TABLESERVICE_ALPHA_NUMERIC_WARNING: PhraseKey = PhraseKey("order_collect_modal_tableservice_alpha_numeric_warning")

    /**
     * The confirm-screen fee keys cover bag, service, small order and takeout. Each is a distinct
     * line label with a free label and a gross tax header alongside.
     */
    val ORDER_CONFIRM_BAG_FEE: PhraseKey = PhraseKey("order_confirm_bag_fee")

    val ORDER_CONFIRM_FREE_LABEL: PhraseKey = PhraseKey("order_confirm_free_label")

    val ORDER_CONFIRM_GROSS_TAX_HEADER: PhraseKey = PhraseKey("order_confirm_gross_tax_header")

    val ORDER_CONFIRM_OPTIONAL_ADDON_TITLE: PhraseKey = PhraseKey("order_confirm_optional_addon_title")

    val ORDER_CONFIRM_REVIEW_CONTACT_PHONE_NUMBER: PhraseKey = PhraseKey("order_confirm_review_contact_phone_number")

    val ORDER_CONFIRM_SERVICE_FEE: PhraseKey = PhraseKey("order_confirm_service_fee")

    val ORDER_CONFIRM_SMALL_ORDER_FEE: PhraseKey = PhraseKey("order_confirm_small_order_fee")

    val ORDER_CONFIRM_TAKEOUT_FEE: PhraseKey = PhraseKey("order_confirm_takeout_fee")

    /**
     * The tipping keys include custom tip, an accessibility hint, a description and no-tip. The
     * camelCase sheet keys that follow are read back through uppercase getters near the end.
     */
    val ORDER_CONFIRM_TIPPING_CUSTOM_TIP: PhraseKey = PhraseKey("order_confirm_tipping_custom_tip")

    val ORDER_CONFIRM_TIPPING_DEFINITIONS_ACCESSIBILITY_HINT: PhraseKey = PhraseKey("order_confirm_tipping_definitions_accessibility_hint")

    val ORDER_CONFIRM_TIPPING_DESCRIPTION: PhraseKey = PhraseKey("order_confirm_tipping_description")

    val ORDER_CONFIRM_TIPPING_NO_TIP: PhraseKey = PhraseKey("order_confirm_tipping_no_tip")
    /**
     * Every camelCase tipping key from here through the tipping title has an uppercase getter
     * later that returns it unchanged on each read.
     */
    val orderConfirmTippingSheetDescription: PhraseKey = PhraseKey("order_confirm_tipping_sheet_description")
    val orderConfirmTippingSheetFieldHint: PhraseKey = PhraseKey("order_confirm_tipping_sheet_field_hint")
    val orderConfirmTippingSheetFieldTitle: PhraseKey = PhraseKey("order_confirm_tipping_sheet_field_title")
    val orderConfirmTippingSheetTitle: PhraseKey = PhraseKey("order_confirm_tipping_sheet_title")
    val orderConfirmTippingSheetValidationError: PhraseKey = PhraseKey("order_confirm_tipping_sheet_validation_error")
    val orderConfirmTippingSummaryItem: PhraseKey = PhraseKey("order_confirm_tipping_summary_item")
    val orderConfirmTippingTitle: PhraseKey = PhraseKey("order_confirm_tipping_title")
    /**
     * The four daypart keys, from screen title to warning banner, are each exposed again by an
     * uppercase getter.
     */
    val orderDaypartScreenTitle: PhraseKey = PhraseKey("order_daypart_screen_title")

    val orderDaypartTimeRange: PhraseKey = PhraseKey("order_daypart_time_range")

    val orderDaypartViewingMenu: PhraseKey = PhraseKey("order_daypart_viewing_menu")

    val orderDaypartWarningBannerText: PhraseKey = PhraseKey("order_daypart_warning_banner_text")
    /**
     * The delivery and address-selection keys through the add-address map title are each exposed
     * again by an uppercase getter near the end.
     */
    val orderDeliveryAccessibilityClearTextFieldLabel: PhraseKey = PhraseKey("order_delivery_accessibility_clear_text_field_label")
    val orderDeliveryAccessibilityRefineSearchAction: PhraseKey = PhraseKey("order_delivery_accessibility_refine_search_action")
    /**
     * Two allow-location descriptions exist, one general and one for the denied case, each with
     * its own key text.
     */
    val orderDeliveryAddressSelectionAllowLocationDeniedDescription: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_denied_description")
    val orderDeliveryAddressSelectionAllowLocationDescription: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_description")
    val orderDeliveryAddressSelectionAllowLocationSettingsLink: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_settings_link")
    val orderDeliveryAddressSelectionAllowLocationTitle: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_title")
    val orderDeliveryAddressSelectionCurrentLocationNoLocationDescription: PhraseKey = PhraseKey("order_delivery_address_selection_current_location_no_location_description")
    val orderDeliveryAddressSelectionCurrentLocationTitle: PhraseKey = PhraseKey("order_delivery_address_selection_current_location_title")
    val orderDeliveryAddressSelectionNoResultDescription: PhraseKey = PhraseKey("order_delivery_address_selection_no_result_description")
    val orderDeliveryAddressSelectionNoResultTitle: PhraseKey = PhraseKey("order_delivery_address_selection_no_result_title")
    val orderDeliveryMapAddAddressTitle: PhraseKey = PhraseKey("order_delivery_map_add_address_title")
    /**
     * The order details keys from here through the total are all returned by uppercase getters
     * later. Cancellation has a normal pop-up and a cannot-cancel pop-up, each with its own
     * message and title.
     */
    val orderDetailsCancelorderPopupGoback: PhraseKey = PhraseKey("order_details_cancelorder_popup_goback")

    val orderDetailsCancelorderPopupMessage: PhraseKey = PhraseKey("order_details_cancelorder_popup_message")

    val orderDetailsCancelorderPopupTitle: PhraseKey = PhraseKey("order_details_cancelorder_popup_title")

    val orderDetailsCancelOrderButtonTitle: PhraseKey = PhraseKey("order_details_cancel_order_button_title")

    val orderDetailsCannotCancelorderPopupMessage: PhraseKey = PhraseKey("order_details_cannot_cancelorder_popup_message")

    val orderDetailsCannotCancelorderPopupTitle: PhraseKey = PhraseKey("order_details_cannot_cancelorder_popup_title")

    val orderDetailsDeliveryFee: PhraseKey = PhraseKey("order_details_delivery_fee")

    val orderDetailsDiscount: PhraseKey = PhraseKey("order_details_discount")

    val orderDetailsOrderSummary: PhraseKey = PhraseKey("order_details_order_summary")

    /**
     * The pod keys for details cover counter family and table service single only. Other pod
     * variants are declared under the select-pod prefix further down.
     */
    val orderDetailsPodCounterFamily: PhraseKey = PhraseKey("order_details_pod_counter_family")

    val orderDetailsPodTableServiceSingle: PhraseKey = PhraseKey("order_details_pod_table_service_single")

    val orderDetailsPricingDetails: PhraseKey = PhraseKey("order_details_pricing_details")

    val orderDetailsRestaurant: PhraseKey = PhraseKey("order_details_restaurant")

    val orderDetailsSalesTax: PhraseKey = PhraseKey("order_details_sales_tax")

    val orderDetailsSubtotal: PhraseKey = PhraseKey("order_details_subtotal")

    val orderDetailsTitle: PhraseKey = PhraseKey("order_details_title")

    val orderDetailsTotal: PhraseKey = PhraseKey("order_details_total")

    /**
     * The dropdown has two accessibility labels: one for the expanded state and one for the action
     * of expanding. Both have uppercase getter aliases.
     */
    val orderDropdownMenuExpandedAccessibilityLabel: PhraseKey = PhraseKey("order_dropdown_menu_expanded_accessibility_label")

    val orderDropdownMenuExpandAccessibilityLabel: PhraseKey = PhraseKey("order_dropdown_menu_expand_accessibility_label")
    /**
     * Every entry key from the delivery fee warning through search-my-location has an uppercase
     * getter alias later in the object.
     */
    val orderEntryDeliveryFeeWarning: PhraseKey = PhraseKey("order_entry_delivery_fee_warning")
    val orderEntryFavoriteRestaurantHeader: PhraseKey = PhraseKey("order_entry_favorite_restaurant_header")
    val orderEntryFulfillmentConfirmDeliveryTitle: PhraseKey = PhraseKey("order_entry_fulfillment_confirm_delivery_title")
    val orderEntryFulfillmentConfirmPickupTitle: PhraseKey = PhraseKey("order_entry_fulfillment_confirm_pickup_title")
    /**
     * The mobile-order unavailable state has four keys: a short label, a back button, a body and a
     * title.
     */
    val orderEntryFulfillmentMopUnavailable: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable")
    val orderEntryFulfillmentMopUnavailableBackButton: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable_back_button")
    val orderEntryFulfillmentMopUnavailableBody: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable_body")
    val orderEntryFulfillmentMopUnavailableTitle: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable_title")
    val orderEntryFulfillmentPodCurbsideWithEatingLocation: PhraseKey = PhraseKey("order_entry_fulfillment_pod_curbside_with_eating_location")
    val orderEntryFulfillmentPodFrontCounterEatin: PhraseKey = PhraseKey("order_entry_fulfillment_pod_front_counter_eatin")
    val orderEntryFulfillmentPodFrontCounterTakeout: PhraseKey = PhraseKey("order_entry_fulfillment_pod_front_counter_takeout")
    val orderEntryFulfillmentPodTableserviceEatinLocation: PhraseKey = PhraseKey("order_entry_fulfillment_pod_tableservice_eatin_location")
    val orderEntryFulfillmentSelectedDeliveryAddressHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_delivery_address_header")
    val orderEntryFulfillmentSelectedDeliveryRestaurantHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_delivery_restaurant_header")
    val orderEntryFulfillmentSelectedPickupOptionHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_pickup_option_header")
    val orderEntryFulfillmentSelectedRestaurantHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_restaurant_header")
    val orderEntryLocateMeButton: PhraseKey = PhraseKey("order_entry_locate_me_button")
    val orderEntryNearbyRestaurantHeader: PhraseKey = PhraseKey("order_entry_nearby_restaurant_header")
    val orderEntryPickupFeeWarning: PhraseKey = PhraseKey("order_entry_pickup_fee_warning")
    val orderEntryRecentRestaurantHeader: PhraseKey = PhraseKey("order_entry_recent_restaurant_header")
    val orderEntryRestaurantSelectionTitle: PhraseKey = PhraseKey("order_entry_restaurant_selection_title")
    val orderEntrySearchMyLocationHeader: PhraseKey = PhraseKey("order_entry_search_my_location_header")
    /**
     * The store-not-found pair has uppercase getters returning these two properties.
     */
    val orderErrorStoreNotFound: PhraseKey = PhraseKey("order_error_store_not_found")
    val orderErrorStoreNotFoundDesc: PhraseKey = PhraseKey("order_error_store_not_found_desc")
    /**
     * The fulfillment keys are uppercase here and cover opening hours, dining options and pod
     * selection through the tracker texts.
     */
    val ORDER_FULFILLMENT_OPENING_HOUR_HEADER: PhraseKey = PhraseKey("order_fulfillment_opening_hour_header")
    val ORDER_FULFILLMENT_POD_DINING_OPTION_EAT_IN: PhraseKey = PhraseKey("order_fulfillment_pod_dining_option_eat_in")
    val ORDER_FULFILLMENT_POD_DINING_OPTION_TAKE_OUT: PhraseKey = PhraseKey("order_fulfillment_pod_dining_option_take_out")
    /**
     * The curbside and table service eating-location keys through the table service oversheet
     * title are declared a second time in uppercase near the end, each from its own literal. The
     * QR link text key is the only one here that exists in uppercase form alone.
     */
    val orderFulfillmentPodEatingLocationCurbsideDescriptionBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_description_body")
    val orderFulfillmentPodEatingLocationCurbsideDescriptionTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_description_title")
    val orderFulfillmentPodEatingLocationCurbsideErrorDialogBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_body")
    val orderFulfillmentPodEatingLocationCurbsideErrorDialogTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_title")
    val orderFulfillmentPodEatingLocationCurbsideInputTextHeader: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_input_text_header")
    val orderFulfillmentPodEatingLocationCurbsideOversheetTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_oversheet_title")
    val orderFulfillmentPodEatingLocationEnterLaterButtonName: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_enter_later_button_name")
    val ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_LINK_TEXT: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_qr_link_text")
    val orderFulfillmentPodEatingLocationQrScannerOversheetTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_qr_scanner_oversheet_title")
    val orderFulfillmentPodEatingLocationTableServiceDescriptionBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_description_body")
    val orderFulfillmentPodEatingLocationTableServiceDescriptionTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_description_title")
    val orderFulfillmentPodEatingLocationTableServiceErrorDialogBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_body")
    val orderFulfillmentPodEatingLocationTableServiceErrorDialogTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_title")
    val orderFulfillmentPodEatingLocationTableServiceInputTextHeader: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_input_text_header")
    val orderFulfillmentPodEatingLocationTableServiceOversheetTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_oversheet_title")
    /**
     * The pod selection keys cover the missing and already-selected errors, descriptions per
     * channel, a dialog pair, dining option names and requirement, pricing info and titles.
     */
    val ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR: PhraseKey = PhraseKey("order_fulfillment_pod_missing_selection_error")
    val ORDER_FULFILLMENT_POD_SELECTION_CURBSIDE_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_curbside_description")
    val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_delivery_description")
    val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_delivery_name")
    val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_BODY: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dialog_body")
    val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dialog_title")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_BAG_FEE_INFO: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_bag_fee_info")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_EATIN_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_eatin_name")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_REQUIRED: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_required")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TAKEOUT_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_takeout_name")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_title")
    val ORDER_FULFILLMENT_POD_SELECTION_DRIVETHRU_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_drivethru_description")
    val ORDER_FULFILLMENT_POD_SELECTION_LOBBY_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_lobby_description")
    val ORDER_FULFILLMENT_POD_SELECTION_OVERSHEET_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_oversheet_title")
    val ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_pickup_option_unavailable")
    val ORDER_FULFILLMENT_POD_SELECTION_POD_SELECTED_ERROR: PhraseKey = PhraseKey("order_fulfillment_pod_selection_pod_selected_error")
    val ORDER_FULFILLMENT_POD_SELECTION_PRICING_INFO: PhraseKey = PhraseKey("order_fulfillment_pod_selection_pricing_info")
    val ORDER_FULFILLMENT_POD_SELECTION_SCREEN_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_screen_title")
    val ORDER_FULFILLMENT_POD_SELECTION_TABLESERVICE_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_tableservice_description")
    val ORDER_FULFILLMENT_POD_SELECTION_WALKTHRU_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_walkthru_description")
    val ORDER_FULFILLMENT_POD_SELECTION_WALK_THRU_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_walk_thru_name")
    val ORDER_FULFILLMENT_SEARCH_BAR_HEADER: PhraseKey = PhraseKey("order_fulfillment_search_bar_header")
    val ORDER_FULFILLMENT_SEARCH_RESULT_HEADER: PhraseKey = PhraseKey("order_fulfillment_search_result_header")
    val ORDER_FULFILLMENT_SEARCH_SCREEN_TITLE: PhraseKey = PhraseKey("order_fulfillment_search_screen_title")
    /**
     * The tracker keys distinguish plain curbside from curbside with a location, along with
     * delivery with an estimate, drive-thru, front counter and an empty state pair. Table service
     * and walk-up window variants are declared later in the ORDER region.
     */
    val ORDER_FULFILLMENT_TRACKER_CURBSIDE: PhraseKey = PhraseKey("order_fulfillment_tracker_curbside")
    val ORDER_FULFILLMENT_TRACKER_CURBSIDE_WITH_LOCATION: PhraseKey = PhraseKey("order_fulfillment_tracker_curbside_with_location")
    val ORDER_FULFILLMENT_TRACKER_DELIVERY_WITH_ESTIMATE: PhraseKey = PhraseKey("order_fulfillment_tracker_delivery_with_estimate")
    val ORDER_FULFILLMENT_TRACKER_DRIVE_THRU: PhraseKey = PhraseKey("order_fulfillment_tracker_drive_thru")
    val ORDER_FULFILLMENT_TRACKER_EMPTY_SUBTITLE: PhraseKey = PhraseKey("order_fulfillment_tracker_empty_subtitle")
    val ORDER_FULFILLMENT_TRACKER_EMPTY_TITLE: PhraseKey = PhraseKey("order_fulfillment_tracker_empty_title")
    val ORDER_FULFILLMENT_TRACKER_FRONT_COUNTER: PhraseKey = PhraseKey("order_fulfillment_tracker_front_counter")

    // region ORDER
    val orderLocationBottomSheetTitle = PhraseKey(
        "order_location_bottom_sheet_title"
    )

    /**
     * The ORDER region begins with location sheet and list keys. Its first entry is camelCase with
     * no alias; most of the rest are uppercase only.
     */
    val ORDER_LOCATION_BOTTOM_SHEET_PICKUP_TITLE = PhraseKey(
        "order_location_bottom_sheet_pickup_title"
    )

    val ORDER_LOCATION_LIST_HEADER = PhraseKey(
        "order_location_list_header"
    )

    val ORDER_LOCATION_LIST_LIMITED_RESTAURANT_TITLE = PhraseKey(
        "order_location_list_limited_restaurant_title"
    )

    val ORDER_LOCATION_LIST_LIMITED_RESTAURANT_DESCRIPTION = PhraseKey(
        "order_location_list_limited_restaurant_description"
    )

    val ORDER_LOCATION_SEARCH_AREA_BUTTON_TEXT = PhraseKey(
        "order_location_search_area_button_text"
    )

    val ORDER_LOCATION_CALL_BUTTON = PhraseKey(
        "order_location_call_button"
    )

    val ORDER_LOCATION_CALL_BUTTON_ACCESSIBILITY_LABEL = PhraseKey(
        "order_location_call_button_accessibility_label"
    )

    val ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_MESSAGE = PhraseKey(
        "order_location_empty_restaurant_filter_result_message"
    )

    val ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_BUTTON_TEXT = PhraseKey(
        "order_location_empty_restaurant_filter_result_button_text"
    )

    val ORDER_LOCATION_CHANNEL_TOGGLE_PICKUP_TEXT = PhraseKey(
        "order_location_channel_toggle_pickup_text"
    )

    val ORDER_LOCATION_CHANNEL_TOGGLE_DELIVERY_TEXT = PhraseKey(
        "order_location_channel_toggle_delivery_text"
    )

    val ORDER_ORDERWALL_DELIVERY_SINGLE_ESTIMATE = PhraseKey(
        "order_orderwall_delivery_single_estimate"
    )

    val ORDER_ORDERWALL_ONGOING_ORDERS_ORDER_NUMBER = PhraseKey(
        "order_orderwall_ongoing_orders_order_number"
    )

    /**
     * The three location-settings keys separate "order" from the rest of the text with a dot
     * instead of an underscore. They must stay as written, because the literal is the key.
     */
    val ORDER_START_ORDER_LOCATION_SETTINGS_TITLE = PhraseKey(
        "order.start_order_location_settings_title"
    )

    val ORDER_START_ORDER_LOCATION_SETTINGS_MESSAGE = PhraseKey(
        "order.start_order_location_settings_message"
    )

    val ORDER_START_ORDER_LOCATION_SETTINGS_PRIMARY_BUTTON = PhraseKey(
        "order.start_order_location_settings_primary_button"
    )

    /**
     * The start-order keys cover a logged-in hero title, enable-location and primary buttons, and
     * a header title and subtitle.
     */
    val ORDER_START_ORDER_HERO_LOGGEDIN_TITLE = PhraseKey(
        "order_start_order_hero_loggedin_title"
    )

    val ORDER_START_ORDER_BUTTON_ENABLE_LOCATION = PhraseKey(
        "order_start_order_button_enable_location"
    )

    val ORDER_START_ORDER_HEADER_TITLE = PhraseKey(
        "order_start_order_header_title"
    )

    val ORDER_START_ORDER_HEADER_SUBTITLE = PhraseKey(
        "order_start_order_header_subtitle"
    )

    val ORDER_START_ORDER_BUTTON_PRIMARY = PhraseKey(
        "order_start_order_button_primary"
    )

    /**
     * The select-pod keys separate plain, single and family variants for table service and front
     * counter. Curbside, counter family and drive-thru have one key each.
     */
    val ORDER_SELECT_POD_CURBSIDE = PhraseKey(
        "order_select_pod_curbside"
    )

    val ORDER_SELECT_POD_TABLE_SERVICE_SINGLE = PhraseKey(
        "order_select_pod_table_service_single"
    )

    val ORDER_SELECT_POD_TABLE_SERVICE_FAMILY = PhraseKey(
        "order_select_pod_table_service_family"
    )

    val ORDER_SELECT_POD_TABLE_SERVICE = PhraseKey(
        "order_select_pod_table_service"
    )

    val ORDER_SELECT_POD_FRONT_COUNTER_FAMILY = PhraseKey(
        "order_select_pod_front_counter_family"
    )

    val ORDER_SELECT_POD_FRONT_COUNTER_SINGLE = PhraseKey(
        "order_select_pod_front_counter_single"
    )

    val ORDER_SELECT_POD_FRONT_COUNTER = PhraseKey(
        "order_select_pod_front_counter"
    )

    val ORDER_SELECT_POD_COUNTER_FAMILY = PhraseKey(
        "order_select_pod_counter_family"
    )

    val ORDER_SELECT_POD_DRIVE_THRU = PhraseKey(
        "order_select_pod_drive_thru"
    )

    /**
     * The scanner keys sit inside the ORDER region and cover flash states, a positioning tooltip,
     * manual input, default and no-camera alerts, an incorrect-table pair and a change-location
     * key.
     */
    val SCANNER_ACCESSIBILITY_FLASH_OFF_LABEL = PhraseKey(
        "scanner_accessibility_flash_off_label"
    )

    val SCANNER_ACCESSIBILITY_FLASH_ON_LABEL = PhraseKey(
        "scanner_accessibility_flash_on_label"
    )

    val SCANNER_QRCODE_POSITION_TOOLTIP = PhraseKey(
        "scanner_qrcode_position_tooltip"
    )

    val SCANNER_MANUAL_INPUT_LABEL = PhraseKey(
        "scanner_manual_input_label"
    )

    val SCANNER_DEFAULT_ALERT_TITLE = PhraseKey(
        "scanner_default_alert_title"
    )

    val SCANNER_DEFAULT_ALERT_DESCRIPTION = PhraseKey(
        "scanner_default_alert_description"
    )

    val SCANNER_NO_CAMERA_ACCESS_TITLE = PhraseKey(
        "scanner_no_camera_access_title"
    )

    val SCANNER_NO_CAMERA_ACCESS_DESCRIPTION = PhraseKey(
        "scanner_no_camera_access_description"
    )

    val SCANNER_NO_CAMERA_ACCESS_OPEN_SETTINGS = PhraseKey(
        "scanner_no_camera_access_open_settings"
    )

    val SCANNER_INCORRECT_TABLE_TITLE = PhraseKey(
        "scanner_incorrect_table_title"
    )

    val SCANNER_INCORRECT_TABLE_DESC = PhraseKey(
        "scanner_incorrect_table_desc"
    )

    val SCANNER_CHANGE_LOCATION = PhraseKey(
        "scanner_change_location"
    )

    val ORDER_ORDER_WALL_RECENT_ORDERS_SUBTITLE = PhraseKey(
        "order_order_wall_recent_orders_subtitle"
    )

    /**
     * The two partner details keys are camelCase, each with an uppercase getter alias later.
     */
    val partnersGoogleAdsDetails = PhraseKey(
        "partners_google_ads_details"
    )

    val partnersKochavaDetails = PhraseKey(
        "partners_kochava_details"
    )

    /**
     * The rewards screen keys cover a restaurant without opt-in, no restaurant selected and a
     * choose-restaurant button.
     */
    val REWARDS_SCREEN_RESTAURANT_NO_OPT_IN = PhraseKey(
        "rewards_screen_restaurant_no_opt_in"
    )

    val REWARDS_SCREEN_NO_RESTAURANT_SELECTED = PhraseKey(
        "rewards_screen_no_restaurant_selected"
    )

    val REWARDS_SCREEN_CHOOSE_RESTAURANT_BUTTON = PhraseKey(
        "rewards_screen_choose_restaurant_button"
    )

    /**
     * The secondary-workspace prevention screen has a title and a description key.
     */
    val SECONDARY_WORKSPACE_PREVENTION_TITLE = PhraseKey(
        "secondary_workspace_prevention_title"
    )

    val SECONDARY_WORKSPACE_PREVENTION_DESCRIPTION = PhraseKey(
        "secondary_workspace_prevention_description"
    )

    /**
     * The order wall keys cover information, hero login and logged-in variants, explore, order
     * ahead, menu selector, recent orders and header texts.
     */
    val ORDER_ORDER_WALL_INFORMATION_ALLERGIES = PhraseKey(
        "order_order_wall_information_allergies"
    )

    val ORDER_ORDER_WALL_INFORMATION_PICKUP = PhraseKey(
        "order_order_wall_information_pickup"
    )

    val ORDER_ORDER_WALL_INFORMATION_CALORIES = PhraseKey(
        "order_order_wall_information_calories"
    )

    val ORDER_ORDER_WALL_HERO_LOGIN_TITLE = PhraseKey(
        "order_order_wall_hero_login_title"
    )

    val ORDER_ORDER_WALL_HERO_LOGIN_BUTTON_PRIMARY = PhraseKey(
        "order_order_wall_hero_login_button_primary"
    )

    val ORDER_ORDER_WALL_HERO_LOGGEDIN_TITLE = PhraseKey(
        "order_order_wall_hero_loggedin_title"
    )

    val ORDER_ORDER_WALL_HERO_LOGGEDIN_BUTTON_PRIMARY = PhraseKey(
        "order_order_wall_hero_loggedin_button_primary"
    )

    val ORDER_ORDER_WALL_EXPLORE_MENU_SUBTITLE = PhraseKey(
        "order_order_wall_explore_menu_subtitle"
    )

    val ORDER_ORDER_WALL_ORDER_AHEAD_SUBTITLE = PhraseKey(
        "order_order_wall_order_ahead_subtitle"
    )

    val ORDER_ORDER_WALL_ORDER_AHEAD_BUTTON_PRIMARY = PhraseKey(
        "order_order_wall_order_ahead_button_primary"
    )

    val ORDER_ORDER_WALL_MENU_SELECTOR_SUBTITLE = PhraseKey(
        "order_order_wall_menu_selector_subtitle"
    )

    val ORDER_ORDER_WALL_MENU_SELECTOR_BUTTON_PRIMARY = PhraseKey(
        "order_order_wall_menu_selector_button_primary"
    )

    /**
     * The serving-until key, the closing-soon banner and the profile button description are
     * camelCase with no uppercase aliases.
     */
    val orderOrderWallMenuServingUntil = PhraseKey(
        "order_order_wall_menu_serving_until"
    )

    val ORDER_ORDER_WALL_RECENT_ORDERS_VIEW_ALL_BUTTON = PhraseKey(
        "order_order_wall_recent_orders_view_all_button"
    )

    val ORDER_ORDER_WALL_HEADER = PhraseKey(
        "order_order_wall_header"
    )

    val orderOrderWallClosingSoonBanner = PhraseKey(
        "order_order_wall_closing_soon_banner"
    )

    val orderOrderWallProfileButtonContentDescription = PhraseKey(
        "order_order_wall_profile_button_content_description"
    )

    /**
     * The pickup method keys for table service and curbside share field label, placeholder, title,
     * toolbar header, description and error suffixes. Table service adds single and family
     * descriptions.
     */
    val ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_LABEL = PhraseKey(
        "order_pickup_method_table_service_field_label"
    )

    val ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_PLACEHOLDER = PhraseKey(
        "order_pickup_method_table_service_field_placeholder"
    )

    val ORDER_PICKUP_METHOD_TABLE_SERVICE_TITLE = PhraseKey(
        "order_pickup_method_table_service_title"
    )

    val ORDER_PICKUP_METHOD_TABLE_SERVICE_TOOLBAR_HEADER = PhraseKey(
        "order_pickup_method_table_service_toolbar_header"
    )

    val ORDER_PICKUP_METHOD_TABLE_SERVICE_SINGLE_DESCRIPTION = PhraseKey(
        "order_pickup_method_table_service_single_description"
    )

    val ORDER_PICKUP_METHOD_TABLE_SERVICE_FAMILY_DESCRIPTION = PhraseKey(
        "order_pickup_method_table_service_family_description"
    )

    val ORDER_PICKUP_METHOD_TABLE_SERVICE_DESCRIPTION = PhraseKey(
        "order_pickup_method_table_service_description"
    )

    val ORDER_PICKUP_METHOD_TABLE_SERVICE_ERROR = PhraseKey(
        "order_pickup_method_table_service_error"
    )

    val ORDER_PICKUP_METHOD_CURBSIDE_FIELD_LABEL = PhraseKey(
        "order_pickup_method_curbside_field_label"
    )

    val ORDER_PICKUP_METHOD_CURBSIDE_FIELD_PLACEHOLDER = PhraseKey(
        "order_pickup_method_curbside_field_placeholder"
    )

    val ORDER_PICKUP_METHOD_CURBSIDE_TITLE = PhraseKey(
        "order_pickup_method_curbside_title"
    )

    val ORDER_PICKUP_METHOD_CURBSIDE_TOOLBAR_HEADER = PhraseKey(
        "order_pickup_method_curbside_toolbar_header"
    )

    val ORDER_PICKUP_METHOD_CURBSIDE_DESCRIPTION = PhraseKey(
        "order_pickup_method_curbside_description"
    )

    val ORDER_PICKUP_METHOD_CURBSIDE_ERROR = PhraseKey(
        "order_pickup_method_curbside_error"
    )

    /**
     * The tutorial keys pair titles with descriptions for fast reordering, choose pickup and your
     * way. Only the your-way title is camelCase, and it has an uppercase getter later.
     */
    val ORDER_WALL_TUTORIAL_SCREEN_TITLE = PhraseKey(
        "order_wall_tutorial_screen_title"
    )

    val ORDER_WALL_TUTORIAL_FAST_REORDERING_TITLE = PhraseKey(
        "order_wall_tutorial_fast_reordering_title"
    )

    val ORDER_WALL_TUTORIAL_FAST_REORDERING_DESCRIPTION = PhraseKey(
        "order_wall_tutorial_fast_reordering_description"
    )

    val ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_TITLE = PhraseKey(
        "order_wall_tutorial_choose_pickup_title"
    )

    val ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_DESCRIPTION = PhraseKey(
        "order_wall_tutorial_choose_pickup_description"
    )

    val orderWallTutorialYourWayTitle = PhraseKey(
        "order_wall_tutorial_your_way_title"
    )

    val ORDER_WALL_TUTORIAL_YOUR_WAY_DESCRIPTION = PhraseKey(
        "order_wall_tutorial_your_way_description"
    )

    /**
     * The status tracker keys cover a title and three step labels: received, preparing and ready.
     * A view-details button, on-premise confirmations and progress accessibility texts follow
     * further down.
     */
    val ORDER_STATUS_TRACKER_TITLE = PhraseKey(
        "order_status_tracker_title"
    )

    val ORDER_STATUS_TRACKER_ORDER_RECEIVED_LABEL = PhraseKey(
        "order_status_tracker_order_received_label"
    )

    val ORDER_STATUS_TRACKER_ORDER_PREPARING_LABEL = PhraseKey(
        "order_status_tracker_order_preparing_label"
    )

    val ORDER_STATUS_TRACKER_ORDER_READY_LABEL = PhraseKey(
        "order_status_tracker_order_ready_label"
    )

    /**
     * The checkout footer and price-details keys are camelCase with no uppercase aliases, except
     * the price label, which exists only in uppercase.
     */
    val orderCheckoutFooterPrice = PhraseKey(
        "order_checkout_footer_price"
    )

    val orderCheckoutFooterCheckoutButton = PhraseKey(
        "order_checkout_footer_checkout_button"
    )

    val ORDER_CHECKOUT_PRICE_LABEL = PhraseKey(
        "order_checkout_price_label"
    )

    val orderCheckoutPriceDetailsHeader = PhraseKey(
        "order_checkout_price_details_header"
    )

    val orderCheckoutPriceDetailsVoucherSave = PhraseKey(
        "order_checkout_price_details_voucher_save"
    )

    val orderCheckoutPriceDetailsTotal = PhraseKey(
        "order_checkout_price_details_total"
    )

    val orderCheckoutPriceDetailsSubtotal = PhraseKey(
        "order_checkout_price_details_subtotal"
    )

    /**
     * The price details cover header, voucher saving, total, subtotal, points, tax and exempt tax,
     * one key each.
     */
    val orderCheckoutPriceDetailsPoints = PhraseKey(
        "order_checkout_price_details_points"
    )

    val orderCheckoutPriceDetailsTax = PhraseKey(
        "order_checkout_price_details_tax"
    )

    val orderCheckoutPriceDetailsExemptTax = PhraseKey(
        "order_checkout_price_details_exempt_tax"
    )

    /**
     * The slide-to-pay control has a loading text and its main text as separate keys.
     */
    val orderCheckoutSlideToPayWhileLoading = PhraseKey(
        "order_checkout_slide_to_pay_while_loading"
    )

    val orderCheckoutSlideToPaySlideToPayText = PhraseKey(
        "order_checkout_slide_to_pay_slide_to_pay_text"
    )

    /**
     * The promo section keys are a header, a field label, apply and remove.
     */
    val orderCheckoutPromoSectionHeader = PhraseKey(
        "order_checkout_promo_section_header"
    )

    val orderCheckoutPromoSectionTextFieldLabel = PhraseKey(
        "order_checkout_promo_section_text_field_label"
    )

    val orderCheckoutPromoSectionApply = PhraseKey(
        "order_checkout_promo_section_apply"
    )

    val orderCheckoutPromoSectionRemove = PhraseKey(
        "order_checkout_promo_section_remove"
    )

    /**
     * The voucher toasts cover invalid promo, invalid receipt, invalid voucher, points and a fifth
     * type, plus an applied accessibility label.
     */
    val orderCheckoutVoucherToastInvalidPromo = PhraseKey(
        "order_checkout_voucher_toast_invalid_promo"
    )

    val orderCheckoutVoucherToastInvalidReceipt = PhraseKey(
        "order_checkout_voucher_toast_invalid_receipt"
    )

    val orderCheckoutVoucherToastInvalidVoucher = PhraseKey(
        "order_checkout_voucher_toast_invalid_voucher"
    )

    val orderCheckoutVoucherToastPoints = PhraseKey(
        "order_checkout_voucher_toast_points"
    )

    val orderCheckoutVoucherToastMcp = PhraseKey(
        "order_checkout_voucher_toast_mcp"
    )

    val orderCheckoutVoucherAccessibilityApplied = PhraseKey(
        "order_checkout_voucher_accessibility_applied"
    )

    /**
     * The packaging information key stands alone under the product-detail prefix.
     */
    val orderPdpPackagingInformation = PhraseKey(
        "order_pdp_packaging_information"
    )

    /**
     * The product list keys cover meal labels, bottle deposit and fee, accessibility labels, an
     * unavailable state, a sugar levy and a price accessibility label.
     */
    val ORDER_PRODUCTLIST_MEAL = PhraseKey(
        "order_productlist_meal"
    )

    val ORDER_PRODUCTLIST_MEAL_AVAILABLE = PhraseKey(
        "order_productlist_meal_available"
    )

    val ORDER_PRODUCTLIST_BOTTLE_DEPOSIT = PhraseKey(
        "order_productlist_bottle_deposit"
    )

    val ORDER_PRODUCTLIST_BOTTLE_FEE = PhraseKey(
        "order_productlist_bottle_fee"
    )

    val ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_MEAL_LABEL = PhraseKey(
        "order_productlist_product_accessibility_meal_label"
    )

    val ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_HINT_LABEL = PhraseKey(
        "order_productlist_product_accessibility_hint_label"
    )

    val ORDER_PRODUCTLIST_PRODUCT_UNAVAILABLE = PhraseKey(
        "order_productlist_product_unavailable"
    )

    val ORDER_PRODUCT_SUGAR_LEVY = PhraseKey(
        "order_product_sugar_levy"
    )

    val ORDER_PRICE_ACCESSIBILITY_LABEL = PhraseKey(
        "order_price_accessibility_label"
    )

    /**
     * The configuration action keys split options (title, clear, cancel) from modify (title, exit,
     * save, cancel).
     */
    val ORDER_CONFIGURATION_ACTION_OPTIONS_TITLE = PhraseKey(
        "order_configuration_action_options_title"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_TITLE = PhraseKey(
        "order_configuration_action_modify_title"
    )

    val ORDER_CONFIGURATION_ACTION_OPTIONS_CLEAR = PhraseKey(
        "order_configuration_action_options_clear"
    )

    val ORDER_CONFIGURATION_ACTION_OPTIONS_CANCEL = PhraseKey(
        "order_configuration_action_options_cancel"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_EXIT = PhraseKey(
        "order_configuration_action_modify_exit"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_SAVE = PhraseKey(
        "order_configuration_action_modify_save"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_CANCEL = PhraseKey(
        "order_configuration_action_modify_cancel"
    )

    /**
     * The back-navigation dialog has cancel and confirm keys in camelCase without aliases.
     */
    val orderConfigurationBackNavigationDialogCancel = PhraseKey(
        "order_configuration_back_navigation_dialog_cancel"
    )

    val orderConfigurationBackNavigationDialogConfirm = PhraseKey(
        "order_configuration_back_navigation_dialog_confirm"
    )

    val ORDER_TABLE_SERVICE_UNAVAILABLE = PhraseKey(
        "order_table_service_unavailable"
    )

    /**
     * The packaging keys cover the options banner, selection titles for reusable, personal and
     * single use, a reusable deposit, information texts and a packaging fee.
     */
    val ORDER_PACKAGING_OPTIONS_BANNER_TITLE = PhraseKey(
        "order_packaging_options_banner_title"
    )

    val ORDER_PACKAGING_OPTIONS_BANNER_MODIFY = PhraseKey(
        "order_packaging_options_banner_modify"
    )

    val ORDER_PACKAGING_SELECTION_NAVIGATION_TITLE = PhraseKey(
        "order_packaging_selection_navigation_title"
    )

    val ORDER_PACKAGING_SELECTION_REUSABLE_TITLE = PhraseKey(
        "order_packaging_selection_reusable_title"
    )

    val ORDER_PACKAGING_REUSABLE_DEPOSIT = PhraseKey(
        "order_packaging_reusable_deposit"
    )

    val ORDER_PACKAGING_SELECTION_INFORMATION_TITLE = PhraseKey(
        "order_packaging_selection_information_title"
    )

    val ORDER_PACKAGING_SELECTION_PERSONAL_TITLE = PhraseKey(
        "order_packaging_selection_personal_title"
    )

    val ORDER_PACKAGING_SELECTION_SINGLE_USE_TITLE = PhraseKey(
        "order_packaging_selection_single_use_title"
    )

    val ORDER_PACKAGING_SELECTION_INFORMATION_REUSABLE = PhraseKey(
        "order_packaging_selection_information_reusable"
    )

    val ORDER_PACKAGING_FEE = PhraseKey(
        "order_packaging_fee"
    )

    /**
     * The department grid title and subtitle are camelCase with no aliases.
     */
    val orderDepartmentGridDepartmentGridTitle = PhraseKey(
        "order_department_grid_department_grid_title"
    )

    val orderDepartmentGridDepartmentGridSubtitle = PhraseKey(
        "order_department_grid_department_grid_subtitle"
    )

    val ORDER_STATUS_TRACKER_VIEW_ORDER_DETAILS_BUTTON = PhraseKey(
        "order_status_tracker_view_order_details_button"
    )

    /**
     * The table service tracker has plain and with-location variants, like curbside above. Walk-up
     * window has a single key.
     */
    val ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE = PhraseKey(
        "order_fulfillment_tracker_table_service"
    )

    val ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE_WITH_LOCATION = PhraseKey(
        "order_fulfillment_tracker_table_service_with_location"
    )

    val ORDER_FULFILLMENT_TRACKER_WALK_UP_WINDOW = PhraseKey(
        "order_fulfillment_tracker_walk_up_window"
    )

    val ORDER_STATUS_TRACKER_GO_TO_RESTAURANT_TITLE = PhraseKey(
        "order_status_tracker_go_to_restaurant_title"
    )

    val ORDER_STATUS_TRACKER_IM_ALREADY_HERE = PhraseKey(
        "order_status_tracker_im_already_here"
    )

    /**
     * The on-premise confirmations split into spot entered for table service and curbside, and
     * code entered for front counter, drive-thru and walk-up.
     */
    val ORDER_STATUS_TRACKER_ON_PREMISE_TABLE_SERVICE_SPOT_ENTERED = PhraseKey(
        "order_status_tracker_on_premise_table_service_spot_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_CURBSIDE_SPOT_ENTERED = PhraseKey(
        "order_status_tracker_on_premise_curbside_spot_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_FRONT_COUNTER_CODE_ENTERED = PhraseKey(
        "order_status_tracker_on_premise_front_counter_code_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_DRIVE_THRU_CODE_ENTERED = PhraseKey(
        "order_status_tracker_on_premise_drive_thru_code_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_WALK_UP_CODE_ENTERED = PhraseKey(
        "order_status_tracker_on_premise_walk_up_code_entered"
    )

    /**
     * The property names here include "TRACKER", but the key texts do not. These four literals are
     * declared again in the uppercase block near the end under names that match the text.
     */
    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_DESCRIPTION = PhraseKey(
        "order_status_accessibility_progress_description"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_ACTIVE = PhraseKey(
        "order_status_accessibility_progress_active"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_COMPLETED = PhraseKey(
        "order_status_accessibility_progress_completed"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_INCOMPLETE = PhraseKey(
        "order_status_accessibility_progress_incomplete"
    )

    /**
     * Both names describe progress descriptions, while the key texts name entering a table or
     * curbside number. The same two literals are declared again near the end under names that
     * follow the text.
     */
    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_DESCRIPTION_TABLE_SERVICE = PhraseKey(
        "order_status_tracker_enter_table_number"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_DESCRIPTION_CURBSIDE = PhraseKey(
        "order_status_tracker_enter_curbside_number"
    )

    /**
     * The scanned-coupon, restaurant-closed, not-found, unavailable and delivery keys through the
     * vouchers label are camelCase with no uppercase aliases.
     */
    val orderCheckoutScannedCouponInvalidBody = PhraseKey(
        "order_checkout_scanned_coupon_invalid_body"
    )

    val orderCheckoutScannedCouponInvalidSnackbarText = PhraseKey(
        "order_checkout_scanned_coupon_invalid_snackbar_text"
    )

    val orderCheckoutRestaurantClosedSnackbarText = PhraseKey(
        "order_checkout_restaurant_closed_snackbar_text"
    )

    val orderCheckoutRestaurantNotFoundSnackbarText = PhraseKey(
        "order_checkout_restaurant_not_found_snackbar_text"
    )

    val orderCheckoutRestaurantUnavailableSubtitle = PhraseKey(
        "order_checkout_restaurant_unavailable_subtitle"
    )

    val orderCheckoutRestaurantCloseDescription = PhraseKey(
        "order_checkout_restaurant_close_description"
    )

    val orderCheckoutDeliveryRestaurantCloseDescription = PhraseKey(
        "order_checkout_delivery_restaurant_close_description"
    )

    val orderCheckoutDeliveryRestaurantClosedPopupBody = PhraseKey(
        "order_checkout_delivery_restaurant_closed_popup_body"
    )

    val orderCheckoutDeliveryChangeAddressButton = PhraseKey(
        "order_checkout_delivery_change_address_button"
    )

    val orderCheckoutVouchersLabel = PhraseKey(
        "order_checkout_vouchers_label"
    )

    /**
     * The receipt voucher type key is uppercase only.
     */
    val ORDER_CHECKOUT_RECEIPT_VOUCHER_TYPE = PhraseKey(
        "order_checkout_receipt_voucher_type"
    )

    /**
     * The bulk configuration reset label stands alone.
     */
    val ORDER_BULK_CONFIG_ACCESSIBILITY_RESET = PhraseKey(
        "order_bulk_config_accessibility_reset"
    )

    /**
     * The calorie units come in short and long declaration keys.
     */
    val ORDER_CALORIE_UNITS_DECLARATION_SHORT = PhraseKey(
        "order_calorie_units_declaration_short"
    )

    val ORDER_CALORIE_UNITS_DECLARATION_LONG = PhraseKey(
        "order_calorie_units_declaration_long"
    )

    /**
     * The dynamic banner keys are two camelCase plus-tag texts and one uppercase loading
     * description.
     */
    val orderDynamicBannerAnimationPlusTagSubtitle = PhraseKey(
        "order_dynamic_banner_animation_plus_tag_subtitle"
    )

    val orderDynamicBannerAnimationPlusTagBodyTitle = PhraseKey(
        "order_dynamic_banner_animation_plus_tag_body_title"
    )

    val ORDER_DYNAMIC_BURGER_BANNER_LOADING_DESCRIPTION = PhraseKey(
        "order_dynamic_burger_banner_loading_description"
    )
    // endregion

    // region PAYMENTS
    // region PAYMENT METHODS
    val paymentMethodsMidtransButton = PhraseKey(
        "payment_methods_midtrans_button"
    )

    /**
     * The first three payment buttons each name a payment provider in the key. All five camelCase
     * method keys here have uppercase getter aliases later; the add-payment button exists only in
     * uppercase.
     */
    val paymentMethodsRalvolixButton = PhraseKey(
        "payment_methods_ralvolix_button"
    )

    val paymentMethodsKcpButton = PhraseKey(
        "payment_methods_kcp_button"
    )

    val paymentMethodsCashPaymentTitle = PhraseKey(
        "payment_methods_cash_payment_title"
    )

    val paymentMethodsCardPaymentTitle = PhraseKey(
        "payment_methods_card_payment_title"
    )

    val PAYMENT_METHODS_ADD_PAYMENT_BUTTON = PhraseKey(
        "payment_methods_add_payment_button"
    )
    // endregion

    // region INVOICE METHOD
    val paymentsInvoiceMethodTitle = PhraseKey(
        "payments_invoice_method_title"
    )

    /**
     * Every invoice method key in this region is returned by an uppercase getter near the end.
     * Those getters reference these properties by name, so renaming either side breaks
     * compilation.
     */
    val paymentsInvoiceMethodToggleDescription = PhraseKey(
        "payments_invoice_method_toggle_description"
    )

    val paymentsInvoiceMethodNoInvoice = PhraseKey(
        "payments_invoice_method_no_invoice"
    )

    val paymentsInvoiceMethodDonation = PhraseKey(
        "payments_invoice_method_donation"
    )

    /**
     * Most invoice methods pair a label key with a "_rule" key: donation, mobile phone barcode,
     * citizen certification carrier code and government uniform invoice code.
     */
    val paymentsInvoiceMethodDonationRule = PhraseKey(
        "payments_invoice_method_donation_rule"
    )

    val paymentsInvoiceMethodMobilePhoneBarcode = PhraseKey(
        "payments_invoice_method_mobile_phone_barcode"
    )

    val paymentsInvoiceMethodMobilePhoneBarcodeRule = PhraseKey(
        "payments_invoice_method_mobile_phone_barcode_rule"
    )

    val paymentsInvoiceMethodCitizenCertificationCarrierCode = PhraseKey(
        "payments_invoice_method_citizen_certification_carrier_code"
    )

    val paymentsInvoiceMethodCitizenCertificationCarrierCodeRule = PhraseKey(
        "payments_invoice_method_citizen_certification_carrier_code_rule"
    )

    val paymentsInvoiceMethodGovernmentUniformInvoiceCode = PhraseKey(
        "payments_invoice_method_government_uniform_invoice_code"
    )

    val paymentsInvoiceMethodGovernmentUniformInvoiceCodeRule = PhraseKey(
        "payments_invoice_method_government_uniform_invoice_code_rule"
    )

    val paymentsInvoiceMethodAdvancedOptions = PhraseKey(
        "payments_invoice_method_advanced_options"
    )

    val paymentsInvoiceMethodDefaultNoInvoice = PhraseKey(
        "payments_invoice_method_default_no_invoice"
    )

    val paymentsInvoiceMethodDonationDescription = PhraseKey(
        "payments_invoice_method_donation_description"
    )

    val paymentsInvoiceMethodSelectedMethodAccessibilityLabel = PhraseKey(
        "payments_invoice_method_selected_method_accessibility_label"
    )

    /**
     * The optional and required markers, the no-carrier-code option, two headers, the carrier code
     * label and two error messages round out the invoice keys.
     */
    val paymentsInvoiceMethodOptional = PhraseKey(
        "payments_invoice_method_optional"
    )

    val paymentsInvoiceMethodRequired = PhraseKey(
        "payments_invoice_method_required"
    )

    val paymentsInvoiceMethodNoCarrierCode = PhraseKey(
        "payments_invoice_method_no_carrier_code"
    )

    val paymentsInvoiceMethodHeader = PhraseKey(
        "payments_invoice_method_header"
    )

    val paymentsInvoiceMethodWithAdvancedMethodHeader = PhraseKey(
        "payments_invoice_method_with_advanced_method_header"
    )

    val paymentsInvoiceMethodCarrierCode = PhraseKey(
        "payments_invoice_method_carrier_code"
    )

    val paymentsInvoiceMethodInputErrorMessage = PhraseKey(
        "payments_invoice_method_input_error_message"
    )

    val paymentsInvoiceMethodBannerErrorMessage = PhraseKey(
        "payments_invoice_method_banner_error_message"
    )

    // endregion

    // endregion

    // region REGISTRATION
    val registrationTermsCheckboxLabel = PhraseKey(
        "registration_terms_checkbox_label"
    )

    /**
     * The four registration checkbox keys (terms label and error, age label and error) each have
     * an uppercase getter alias.
     */
    val registrationTermsCheckboxError = PhraseKey(
        "registration_terms_checkbox_error"
    )

    val registrationAgeVerificationCheckboxLabel = PhraseKey(
        "registration_age_verification_checkbox_label"
    )

    val registrationAgeVerificationCheckboxError = PhraseKey(
        "registration_age_verification_checkbox_error"
    )

    // endregion

    // region PARTNER INFORMATION
    val partnerInformationHeadline = PhraseKey(
        "partner_information_headline"
    )

    /**
     * The three partner information keys are aliased by uppercase getters near the end.
     */
    val partnerInformationSupportText = PhraseKey(
        "partner_information_support_text"
    )

    val partnerInformationLinkText = PhraseKey(
        "partner_information_link_text"
    )
    // endregion

    // region RESTAURANT FINDER
    val RESTAURANT_FINDER_MAP_TITLE = PhraseKey(
        "restaurant_finder_map_title"
    )

    /**
     * The restaurant finder keys mix uppercase-only entries with camelCase ones. Most camelCase
     * ones are read by uppercase getters later; five are instead declared again in uppercase from
     * their own literals.
     */
    val RESTAURANT_FINDER_SEARCH_HEADER = PhraseKey(
        "restaurant_finder_search_header"
    )

    val RESTAURANT_FINDER_MAP_OPENS_TIME = PhraseKey(
        "restaurant_finder_map_opens_time"
    )

    /**
     * The opening time comes in plain and with-date variants as separate keys.
     */
    val RESTAURANT_FINDER_MAP_OPENS_TIME_WITH_DATE = PhraseKey(
        "restaurant_finder_map_opens_time_with_date"
    )

    val RESTAURANT_FINDER_MAP_IS_CLOSING_SOON_TEXT = PhraseKey(
        "restaurant_finder_map_is_closing_soon_text"
    )

    val RESTAURANT_FINDER_MAP_MOP_NOT_SUPPORTED = PhraseKey(
        "restaurant_finder_map_mop_not_supported"
    )

    val RESTAURANT_FINDER_MAP_PIN_ACCESSIBILITY_LABEL = PhraseKey(
        "restaurant_finder_map_pin_accessibility_label"
    )

    /**
     * This camelCase label is declared again in uppercase near the end with the same literal. That
     * twin is a separate declaration, not a getter.
     */
    val restaurantFinderMapPinMopUnavailableAccessibilityLabel = PhraseKey(
        "restaurant_finder_map_pin_mop_unavailable_accessibility_label"
    )

    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_TITLE = PhraseKey(
        "restaurant_finder_map_location_request_title"
    )

    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_MESSAGE = PhraseKey(
        "restaurant_finder_map_location_request_message"
    )

    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_SETTINGS_BUTTON = PhraseKey(
        "restaurant_finder_map_location_request_settings_button"
    )

    val RESTAURANT_FINDER_MAP_IS_OPEN_TEXT = PhraseKey(
        "restaurant_finder_map_is_open_text"
    )

    /**
     * The closed text and the empty state title and description are each returned by an uppercase
     * getter later. The open text above exists only in uppercase.
     */
    val restaurantFinderMapIsClosedText = PhraseKey(
        "restaurant_finder_map_is_closed_text"
    )

    val restaurantFinderMapEmptyStateTitle = PhraseKey(
        "restaurant_finder_map_empty_state_title"
    )

    val restaurantFinderMapEmptyStateDescription = PhraseKey(
        "restaurant_finder_map_empty_state_description"
    )

    val RESTAURANT_GET_DIRECTIONS = PhraseKey(
        "restaurant_get_directions"
    )

    val RESTAURANT_FINDER_MAP_ORDER_HERE_BUTTON = PhraseKey(
        "restaurant_finder_map_order_here_button"
    )

    val RESTAURANT_FINDER_MAP_VIEW_DETAILS_TEXT = PhraseKey(
        "restaurant_finder_map_view_details_text"
    )

    val RESTAURANT_FINDER_MAP_SELECT_RESTAURANT_BUTTON = PhraseKey(
        "restaurant_finder_map_select_restaurant_button"
    )

    val RESTAURANT_FINDER_MAP_ALWAYS_OPEN = PhraseKey(
        "restaurant_finder_map_always_open"
    )

    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_VIEW_DETAILS_TEXT = PhraseKey(
        "restaurant_finder_search_result_item_view_details_text"
    )

    val RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_TITLE = PhraseKey(
        "restaurant_finder_search_no_restaurants_title"
    )

    val RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_DESCRIPTION = PhraseKey(
        "restaurant_finder_search_no_restaurants_description"
    )

    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_ORDER_HERE_BUTTON = PhraseKey(
        "restaurant_finder_search_result_item_order_here_button"
    )

    /**
     * This select-restaurant key for search results has an uppercase twin near the end built from
     * the same literal. The order-here key above it exists only in uppercase.
     */
    val restaurantFinderSearchResultItemSelectRestaurantButton = PhraseKey(
        "restaurant_finder_search_result_item_select_restaurant_button"
    )

    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_MOP_NOT_SUPPORTED = PhraseKey(
        "restaurant_finder_search_result_item_mop_not_supported"
    )

    val RESTAURANT_FINDER_MAP_MY_LOCATION_ACCESSIBILITY_LABEL = PhraseKey(
        "restaurant_finder_map_my_location_accessibility_label"
    )

    /**
     * The recenter accessibility text has an uppercase twin near the end with the same literal.
     * The my-location label above it is uppercase only.
     */
    val restaurantFinderMapLocationRecenterButtonAccessibilityText = PhraseKey(
        "restaurant_finder_map_location_recenter_button_accessibility_text"
    )

    val RESTAURANT_FINDER_TIME_RANGE = PhraseKey(
        "restaurant_finder_time_range"
    )

    val RESTAURANT_FINDER_TIME_RANGE_ACCESSIBILITY_LABEL = PhraseKey(
        "restaurant_finder_time_range_accessibility_label"
    )

    /**
     * The get-direction button and its accessibility label, the cluster label and hint, and the
     * closes-time key are all reached through uppercase getters later.
     */
    val restaurantFinderMapGetDirectionButton = PhraseKey(
        "restaurant_finder_map_get_direction_button"
    )

    val restaurantFinderMapGetDirectionButtonAccessibilityLabel = PhraseKey(
        "restaurant_finder_map_get_direction_button_accessibility_label"
    )

    val restaurantFinderMapClusterAccessibilityLabel = PhraseKey(
        "restaurant_finder_map_cluster_accessibility_label"
    )

    val restaurantFinderMapClusterAccessibilityHint = PhraseKey(
        "restaurant_finder_map_cluster_accessibility_hint"
    )

    val restaurantFinderMapClosesTime = PhraseKey(
        "restaurant_finder_map_closes_time"
    )

    /**
     * The details subheaders cover remarks, opening hours, contact info and facilities, plus an
     * opening hours screen header. Each has an uppercase getter alias.
     */
    val restaurantFinderDetailsRemarksInfoSubheader = PhraseKey(
        "restaurant_finder_details_remarks_info_subheader"
    )

    val restaurantFinderDetailsOpeningHoursSubheader = PhraseKey(
        "restaurant_finder_details_opening_hours_subheader"
    )

    val restaurantFinderDetailsOpeningHoursScreenHeader = PhraseKey(
        "restaurant_finder_details_opening_hours_screen_header"
    )

    val restaurantFinderDetailsContactInfoSubheader = PhraseKey(
        "restaurant_finder_details_contact_info_subheader"
    )

    val restaurantFinderDetailsFacilitiesSubheader = PhraseKey(
        "restaurant_finder_details_facilities_subheader"
    )

    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_TITLE = PhraseKey(
        "restaurant_finder_no_compatible_map_found_popup_title"
    )

    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_BODY = PhraseKey(
        "restaurant_finder_no_compatible_map_found_popup_body"
    )

    /**
     * The cancel and platform-store buttons of the no-compatible-map pop-up are repeated in
     * uppercase near the end from their own literals. The pop-up title and body exist only in
     * uppercase.
     */
    val restaurantFinderNoCompatibleMapFoundPopupCancelButton = PhraseKey(
        "restaurant_finder_no_compatible_map_found_popup_cancel_button"
    )

    val restaurantFinderNoCompatibleMapFoundPopupShowInPlatformStoreButton = PhraseKey(
        "restaurant_finder_no_compatible_map_found_popup_show_in_platform_store_button"
    )

    val restaurantFinderDetailsSelectRestaurantButton = PhraseKey(
        "restaurant_finder_details_select_restaurant_button"
    )

    val restaurantFinderDetailsOrderHereButton = PhraseKey(
        "restaurant_finder_details_order_here_button"
    )

    /**
     * The filter keys (title, apply button, item label and applied label) and the outside-bounds
     * pair are each aliased by uppercase getters.
     */
    val restaurantFinderFilterTitle = PhraseKey(
        "restaurant_finder_filter_title"
    )

    val restaurantFinderFilterApplyButton = PhraseKey(
        "restaurant_finder_filter_apply_button"
    )

    val restaurantFinderFilterItemAccessibilityLabel = PhraseKey(
        "restaurant_finder_filter_item_accessibility_label"
    )

    val restaurantFinderFiltersAppliedAccessibilityLabel = PhraseKey(
        "restaurant_finder_filters_applied_accessibility_label"
    )

    val restaurantFinderLocationOutsideBoundsTitle = PhraseKey(
        "restaurant_finder_location_outside_bounds_title"
    )

    val restaurantFinderLocationOutsideBoundsBody = PhraseKey(
        "restaurant_finder_location_outside_bounds_body"
    )

    /**
     * The distance captions come in kilometre and metre variants, both aliased by uppercase
     * getters.
     */
    val restaurantFinderMapDistanceCaptionInKm = PhraseKey(
        "restaurant_finder_map_distance_caption_in_km"
    )

    val restaurantFinderMapDistanceCaptionInM = PhraseKey(
        "restaurant_finder_map_distance_caption_in_m"
    )
    // endregion

    // region SHARED
    val sharedContinue = PhraseKey(
        "shared_continue"
    )

    /**
     * The shared region's camelCase keys are each returned by an uppercase getter at the end of
     * the object. Accept-and-continue and accessibility-checked exist only in uppercase.
     */
    val sharedConfirm = PhraseKey(
        "shared_confirm"
    )

    val SHARED_ACCEPT_AND_CONTINUE = PhraseKey(
        "shared_accept_and_continue"
    )

    val sharedCancel = PhraseKey(
        "shared_cancel"
    )

    /**
     * The full Friday name is camelCase with an uppercase getter. Its short form and the other
     * weekdays below are uppercase only.
     */
    val sharedFriday = PhraseKey(
        "shared_friday"
    )

    val sharedCountry = PhraseKey(
        "shared_country"
    )

    val SHARED_ACCESSIBILITY_CHECKED = PhraseKey(
        "shared_accessibility_checked"
    )

    val sharedAccessibilityUnchecked = PhraseKey(
        "shared_accessibility_unchecked"
    )

    val sharedAccessibilityPushToRefresh = PhraseKey(
        "shared_accessibility_push_to_refresh"
    )

    val sharedAccessibilityErrorIcon = PhraseKey(
        "shared_accessibility_error_icon"
    )

    val sharedEnabled = PhraseKey(
        "shared_enabled"
    )

    val sharedDisabled = PhraseKey(
        "shared_disabled"
    )

    val sharedBack = PhraseKey(
        "shared_back"
    )

    val sharedClose = PhraseKey(
        "shared_close"
    )

    val sharedDone = PhraseKey(
        "shared_done"
    )

    val sharedClear = PhraseKey(
        "shared_clear"
    )
    // endregion

    public val SHARED_FRIDAY_SHORT: PhraseKey = PhraseKey("shared_friday_short")

    /**
     * The shared uppercase keys cover common answers and actions such as got it, loaded, maybe
     * later, no, ok, optional, required, save, search, submit, try again, weekends and yes.
     */
    public val SHARED_GOT_IT: PhraseKey = PhraseKey("shared_got_it")

    public val SHARED_LOADED: PhraseKey = PhraseKey("shared_loaded")

    public val SHARED_MAYBE_LATER: PhraseKey = PhraseKey("shared_maybe_later")

    /**
     * Each weekday from Monday onward has a full and a short key. Friday's full key is reached
     * through the getter alias of its camelCase property.
     */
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

    /**
     * This shared submit key has different text from the general submit key above, so the two can
     * be worded independently.
     */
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
     * The shortcut titles name destinations: account settings, rewards, deals, restaurants, help,
     * points, delivery, pickup and tutorial.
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
     * There is one key per social network named in the properties.
     */
    public val SOCIAL_MEDIA_FACEBOOK: PhraseKey = PhraseKey("social_media_facebook")

    public val SOCIAL_MEDIA_INSTAGRAM: PhraseKey = PhraseKey("social_media_instagram")

    public val SOCIAL_MEDIA_LINKEDIN: PhraseKey = PhraseKey("social_media_linkedin")

    public val SOCIAL_MEDIA_SNAPCHAT: PhraseKey = PhraseKey("social_media_snapchat")

    public val SOCIAL_MEDIA_TIKTOK: PhraseKey = PhraseKey("social_media_tiktok")

    public val SOCIAL_MEDIA_X: PhraseKey = PhraseKey("social_media_x")

    public val SOCIAL_MEDIA_YOUTUBE: PhraseKey = PhraseKey("social_media_youtube")

    /**
     * The stepper has three accessibility labels: current amount, decrease and increase.
     */
    public val STEPPER_AMOUNT_OF_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("stepper_amount_of_quantity_accessibility_label")

    public val STEPPER_DECREASE_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("stepper_decrease_quantity_accessibility_label")

    public val STEPPER_INCREASE_QUANTITY_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("stepper_increase_quantity_accessibility_label")

    /**
     * The technical details screen keys are body, copy button and header.
     */
    public val TECHNICAL_DETAILS_BODY: PhraseKey = PhraseKey("technical_details_body")

    public val TECHNICAL_DETAILS_COPY_BUTTON: PhraseKey = PhraseKey("technical_details_copy_button")

    public val TECHNICAL_DETAILS_HEADER: PhraseKey = PhraseKey("technical_details_header")

    public val TERMS_URL_CONTENT_DESCRIPTION: PhraseKey = PhraseKey("terms_url_content_description")

    public val TIME_EXPIRES_IN_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("time_expires_in_accessibility_label")

    public val TOGGLE_SWITCH_ACTION: PhraseKey = PhraseKey("toggle_switch_action")

    /**
     * The user review keys cover feedback buttons, the two choice buttons, primary buttons for
     * feedback and rating, and subtitles and titles in plain, feedback and rating variants.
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

    public val USER_REVIEW_SECONDARY_BUTTON: PhraseKey = PhraseKey("user_review_secondary_button")

    public val USER_REVIEW_SUBTITLE: PhraseKey = PhraseKey("user_review_subtitle")

    public val USER_REVIEW_SUBTITLE_FEEDBACK: PhraseKey = PhraseKey("user_review_subtitle_feedback")

    public val USER_REVIEW_SUBTITLE_RATING: PhraseKey = PhraseKey("user_review_subtitle_rating")

    public val USER_REVIEW_TITLE: PhraseKey = PhraseKey("user_review_title")

    public val USER_REVIEW_TITLE_FEEDBACK: PhraseKey = PhraseKey("user_review_title_feedback")

    public val USER_REVIEW_TITLE_RATING: PhraseKey = PhraseKey("user_review_title_rating")

    /**
     * This repeats the literal of the advertising-ID hint key in the account detail block under a
     * name that spells the word as the text does. The two are built by separate constructor calls.
     */
    val ACCOUNT_DETAIL_PRIVACY_GOOGLE_ADVERTID_HINT_LABEL           = PhraseKey("account_detail_privacy_google_advertid_hint_label")

    /**
     * Every camelCase property from here through the registration phone field body repeats the
     * literal of an uppercase account key declared earlier. Each twin is built independently, so a
     * change to one literal must be copied to its twin.
     */
    public val accountPhonenumberFieldLabel: PhraseKey = PhraseKey("account_phonenumber_field_label")
    public val accountPhonenumberFieldPhoneCodeLabel: PhraseKey = PhraseKey("account_phonenumber_field_phone_code_label")
    public val accountPhonenumberFieldQasBody: PhraseKey = PhraseKey("account_phonenumber_field_qas_body")
    public val accountPhonenumberSaveToAccount: PhraseKey = PhraseKey("account_phonenumber_save_to_account")
    public val accountPostcodeFieldHint: PhraseKey = PhraseKey("account_postcode_field_hint")
    public val accountPostcodeFieldLabel: PhraseKey = PhraseKey("account_postcode_field_label")
    public val accountPrivacyAndDataBodyAttDisabled: PhraseKey = PhraseKey("account_privacy_and_data_body_att_disabled")
    public val accountPrivacyAndDataBodyAttEnabled: PhraseKey = PhraseKey("account_privacy_and_data_body_att_enabled")
    public val accountPrivacyAndDataHeaderAttDisabled: PhraseKey = PhraseKey("account_privacy_and_data_header_att_disabled")
    public val accountPrivacyAndDataHeaderAttEnabled: PhraseKey = PhraseKey("account_privacy_and_data_header_att_enabled")
    public val accountPrivacyAndDataSettingsButton: PhraseKey = PhraseKey("account_privacy_and_data_settings_button")
    public val accountProfiledetailsEditButton: PhraseKey = PhraseKey("account_profiledetails_edit_button")
    public val accountProfiledetailsEmailInvalidErrorToast: PhraseKey = PhraseKey("account_profiledetails_email_invalid_error_toast")
    public val accountProfiledetailsHeader: PhraseKey = PhraseKey("account_profiledetails_header")
    public val accountProfiledetailsInvalidFieldsErrorBanner: PhraseKey = PhraseKey("account_profiledetails_invalid_fields_error_banner")
    public val accountProfiledetailsOptionalFieldLabel: PhraseKey = PhraseKey("account_profiledetails_optional_field_label")
    public val accountProfiledetailsPersonalInfoToggleLabel: PhraseKey = PhraseKey("account_profiledetails_personal_info_toggle_label")
    public val accountProfiledetailsRequiredFieldLabel: PhraseKey = PhraseKey("account_profiledetails_required_field_label")
    public val accountProfiledetailsSaveButton: PhraseKey = PhraseKey("account_profiledetails_save_button")
    public val accountProfileAddressesButton: PhraseKey = PhraseKey("account_profile_addresses_button")
    public val accountProfileFavoriteRestaurantsButton: PhraseKey = PhraseKey("account_profile_favorite_restaurants_button")
    public val accountProfileHeaderTitle: PhraseKey = PhraseKey("account_profile_header_title")
    public val accountProfileLogoutDialogBodyLabel: PhraseKey = PhraseKey("account_profile_logout_dialog_body_label")
    public val accountProfileLogoutDialogGobackButton: PhraseKey = PhraseKey("account_profile_logout_dialog_goback_button")
    public val accountProfileLogoutDialogHeaderLabel: PhraseKey = PhraseKey("account_profile_logout_dialog_header_label")
    public val accountProfileLogoutDialogLogoutButton: PhraseKey = PhraseKey("account_profile_logout_dialog_logout_button")
    public val accountProfileLogOutButton: PhraseKey = PhraseKey("account_profile_log_out_button")
    public val accountProfilePaymentMethodsButton: PhraseKey = PhraseKey("account_profile_payment_methods_button")
    public val accountProfilePersonalInformationButton: PhraseKey = PhraseKey("account_profile_personal_information_button")
    public val accountProfilePrivacyAndCommunicationsButton: PhraseKey = PhraseKey("account_profile_privacy_and_communications_button")
    public val accountRegisterAdditionalFieldHeaderLabel: PhraseKey = PhraseKey("account_register_additional_field_header_label")
    public val accountRegisterAdditionalFieldNameHeaderLabel: PhraseKey = PhraseKey("account_register_additional_field_name_header_label")
    public val accountRegistrationAccountAlreadyExistsBannerError: PhraseKey = PhraseKey("account_registration_account_already_exists_banner_error")
    public val accountRegistrationAccountCreatedLabel: PhraseKey = PhraseKey("account_registration_account_created_label")
    public val accountRegistrationContinueButton: PhraseKey = PhraseKey("account_registration_continue_button")
    public val accountRegistrationCreateAccountButton: PhraseKey = PhraseKey("account_registration_create_account_button")
    public val accountRegistrationEmailEmptyError: PhraseKey = PhraseKey("account_registration_email_empty_error")
    public val accountRegistrationEmailExistsError: PhraseKey = PhraseKey("account_registration_email_exists_error")
    public val accountRegistrationFieldRequiredError: PhraseKey = PhraseKey("account_registration_field_required_error")
    public val accountRegistrationFormText: PhraseKey = PhraseKey("account_registration_form_text")
    public val accountRegistrationGenderFieldHint: PhraseKey = PhraseKey("account_registration_gender_field_hint")
    public val accountRegistrationHeaderDescriptionLabel: PhraseKey = PhraseKey("account_registration_header_description_label")
    public val accountRegistrationHeaderExtrafieldsDescriptionLabel: PhraseKey = PhraseKey("account_registration_header_extrafields_description_label")
    public val accountRegistrationHeaderExtrafieldsLabel: PhraseKey = PhraseKey("account_registration_header_extrafields_label")
    public val accountRegistrationHeaderLabel: PhraseKey = PhraseKey("account_registration_header_label")
    public val accountRegistrationInvalidFieldsBannerError: PhraseKey = PhraseKey("account_registration_invalid_fields_banner_error")
    public val accountRegistrationLoginButton: PhraseKey = PhraseKey("account_registration_login_button")
    public val accountRegistrationNameFieldHeader: PhraseKey = PhraseKey("account_registration_name_field_header")
    public val accountRegistrationPersonalDataBody: PhraseKey = PhraseKey("account_registration_personal_data_body")
    public val accountRegistrationPersonalDataHeader: PhraseKey = PhraseKey("account_registration_personal_data_header")
    public val accountRegistrationPhoneFieldBody: PhraseKey = PhraseKey("account_registration_phone_field_body")
    /**
     * From here on, many uppercase properties are getters with no backing field. Each read returns
     * the camelCase property it names, so the alias and its source always give the same reference.
     * All sources are declared above, and a getter reads its source only when called, so order
     * does not matter.
     */
    public val ACCOUNT_REGISTRATION_PHONE_FIELD_HEADER: PhraseKey
        get() = accountRegistrationPhoneFieldHeader

    public val ACCOUNT_REGISTRATION_PREREQUIRED_FIELD_LABEL: PhraseKey
        get() = accountRegistrationPrerequiredFieldLabel

    public val ACCOUNT_REGISTRATION_TUTORIAL_LOGIN_BUTTON: PhraseKey
        get() = accountRegistrationTutorialLoginButton

    public val ACCOUNT_REGISTRATION_TUTORIAL_MY_M_IMAGE_DESCRIPTION: PhraseKey
        get() = accountRegistrationTutorialMyMImageDescription

    public val ACCOUNT_REGISTRATION_TUTORIAL_PAGE_ACCESSIBILITY: PhraseKey
        get() = accountRegistrationTutorialPageAccessibility

    public val ACCOUNT_REGISTRATION_TUTORIAL_REGISTER_BUTTON: PhraseKey
        get() = accountRegistrationTutorialRegisterButton

    /**
     * This getter and the other account aliases here return the camelCase keys from the
     * registration, tutorial, reset password and transfer regions.
     */
    public val ACCOUNT_REQUIRED_FIELD_EMPTY_ERROR: PhraseKey
        get() = accountRequiredFieldEmptyError

    public val ACCOUNT_RESETPASSWORD_EMAIL_SPAM_LABEL: PhraseKey
        get() = accountResetpasswordEmailSpamLabel

    public val ACCOUNT_RESETPASSWORD_HEADER_LABEL: PhraseKey
        get() = accountResetpasswordHeaderLabel

    public val ACCOUNT_RESETPASSWORD_HEADER_SUPPORT_LABEL: PhraseKey
        get() = accountResetpasswordHeaderSupportLabel

    public val ACCOUNT_RESETPASSWORD_INFORMATION_SUPPORT_LABEL: PhraseKey
        get() = accountResetpasswordInformationSupportLabel

    public val ACCOUNT_RESETPASSWORD_PASSWORD_BUTTON: PhraseKey
        get() = accountResetpasswordPasswordButton

    public val ACCOUNT_RESETPASSWORD_PASSWORD_INFORMATION_BUTTON: PhraseKey
        get() = accountResetpasswordPasswordInformationButton

    public val ACCOUNT_RESET_PASSWORD_TOO_MANY_ATTEMPT_ERROR: PhraseKey
        get() = accountResetPasswordTooManyAttemptError

    public val ACCOUNT_TRANSFER_BODY_TEXT: PhraseKey
        get() = accountTransferBodyText

    public val ACCOUNT_TRANSFER_CREATE_ACCOUNT_BUTTON: PhraseKey
        get() = accountTransferCreateAccountButton

    public val ACCOUNT_TRANSFER_HEADER_TEXT: PhraseKey
        get() = accountTransferHeaderText

    /**
     * The action card and banner icon aliases return the camelCase keys from their regions above
     * without building new ones.
     */
    public val ACTION_CARD_ACCEPT_BUTTON: PhraseKey
        get() = actionCardAcceptButton

    public val ACTION_CARD_LOGIN_BODY: PhraseKey
        get() = actionCardLoginBody

    public val ACTION_CARD_LOGIN_HEADER: PhraseKey
        get() = actionCardLoginHeader

    public val ACTION_CARD_LOGIN_LEARN_MORE_LINK: PhraseKey
        get() = actionCardLoginLearnMoreLink

    public val ACTION_CARD_LOGIN_LOYALTY_BODY: PhraseKey
        get() = actionCardLoginLoyaltyBody

    public val ACTION_CARD_LOGIN_LOYALTY_HEADER: PhraseKey
        get() = actionCardLoginLoyaltyHeader

    public val ACTION_CARD_LOGIN_SIGN_IN_BUTTON: PhraseKey
        get() = actionCardLoginSignInButton

    public val ACTION_CARD_LOGIN_TITLE: PhraseKey
        get() = actionCardLoginTitle

    public val BANNER_ICON_ACCESSIBILITY_DESCRIPTION_ERROR: PhraseKey
        get() = bannerIconAccessibilityDescriptionError

    public val BANNER_ICON_ACCESSIBILITY_DESCRIPTION_NOTE: PhraseKey
        get() = bannerIconAccessibilityDescriptionNote

    public val BANNER_ICON_ACCESSIBILITY_DESCRIPTION_SUCCESS: PhraseKey
        get() = bannerIconAccessibilityDescriptionSuccess

    public val BANNER_ICON_ACCESSIBILITY_DESCRIPTION_WARNING: PhraseKey
        get() = bannerIconAccessibilityDescriptionWarning

    /**
     * The personal-containers aliases include the URL key, which is returned like the others: by
     * reference, without building a new key.
     */
    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_LINK: PhraseKey
        get() = checkoutNotePersonalContainersLink

    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_MESSAGE: PhraseKey
        get() = checkoutNotePersonalContainersMessage

    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_TITLE: PhraseKey
        get() = checkoutNotePersonalContainersTitle

    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_URL: PhraseKey
        get() = checkoutNotePersonalContainersUrl

    public val DEALS_CUSTOMER_FEEDBACK_BUTTON_TEXT: PhraseKey
        get() = dealsCustomerFeedbackButtonText

    public val DEALS_CUSTOMER_FEEDBACK_DESCRIPTION: PhraseKey
        get() = dealsCustomerFeedbackDescription

    public val DEALS_CUSTOMER_FEEDBACK_TITLE: PhraseKey
        get() = dealsCustomerFeedbackTitle

    public val DEALS_DETAILS_SIZABLE_OFFER_BANNER_LARGE_BUTTON: PhraseKey
        get() = dealsDetailsSizableOfferBannerLargeButton

    public val DEALS_DETAILS_SIZABLE_OFFER_BANNER_REGULAR_BUTTON: PhraseKey
        get() = dealsDetailsSizableOfferBannerRegularButton

    public val DEALS_DETAILS_SIZABLE_OFFER_BANNER_TITLE: PhraseKey
        get() = dealsDetailsSizableOfferBannerTitle

    public val DEALS_DETAILS_THIRD_PARTY_CAPTION: PhraseKey
        get() = dealsDetailsThirdPartyCaption

    public val DEALS_DETAILS_THIRD_PARTY_COPY_CODE_BUTTON_ACCESSIBILITY_LABEL: PhraseKey
        get() = dealsDetailsThirdPartyCopyCodeButtonAccessibilityLabel

    public val DEALS_DETAILS_THIRD_PARTY_REMOVE_BUTTON: PhraseKey
        get() = dealsDetailsThirdPartyRemoveButton

    public val DEALS_DETAILS_THIRD_PARTY_USE_BUTTON: PhraseKey
        get() = dealsDetailsThirdPartyUseButton

    public val DEALS_EXPLAINER_ITEM_DRIVE_THRU_DESCRIPTION: PhraseKey
        get() = dealsExplainerItemDriveThruDescription

    public val DEALS_EXPLAINER_ITEM_DRIVE_THRU_TITLE: PhraseKey
        get() = dealsExplainerItemDriveThruTitle

    public val DEALS_EXPLAINER_ITEM_IN_RESTAURANT_DESCRIPTION: PhraseKey
        get() = dealsExplainerItemInRestaurantDescription

    public val DEALS_EXPLAINER_ITEM_IN_RESTAURANT_TITLE: PhraseKey
        get() = dealsExplainerItemInRestaurantTitle

    public val DEALS_EXPLAINER_ITEM_SHOW_AND_GO_DESCRIPTION: PhraseKey
        get() = dealsExplainerItemShowAndGoDescription

    /**
     * The deal aliases cover the active-deal banner, bonus banner, valid-at pair and deal detail
     * keys. Each returns its camelCase source on read.
     */
    public val DEAL_ACTIVE_DEAL_BANNER_BUTTON: PhraseKey
        get() = dealActiveDealBannerButton

    public val DEAL_BONUS_BANNER_EXPIRE_DATE: PhraseKey
        get() = dealBonusBannerExpireDate

    public val DEAL_DETAILS_VALID_AT: PhraseKey
        get() = dealDetailsValidAt

    public val DEAL_DETAILS_VALID_AT_CONTENT: PhraseKey
        get() = dealDetailsValidAtContent

    public val DEAL_DETAIL_ACTIVE_DEAL_READY_TO_SCAN_HEADER: PhraseKey
        get() = dealDetailActiveDealReadyToScanHeader

    public val DEAL_DETAIL_ACTIVE_MULTIPLE_ACTIVE_REWARD_READY_TO_SCAN_HEADER: PhraseKey
        get() = dealDetailActiveMultipleActiveRewardReadyToScanHeader

    public val DEAL_DETAIL_ACTIVE_REWARD_READY_TO_SCAN_HEADER: PhraseKey
        get() = dealDetailActiveRewardReadyToScanHeader

    public val DEAL_DETAIL_DEAL_IN_BAG_BODY: PhraseKey
        get() = dealDetailDealInBagBody

    public val DEAL_DETAIL_DEAL_READY_TO_SCAN_BODY: PhraseKey
        get() = dealDetailDealReadyToScanBody

    public val DEAL_DETAIL_EXPIRE_DATE_HEADER: PhraseKey
        get() = dealDetailExpireDateHeader

    public val DEAL_DETAIL_EXPIRE_SOON_BANNER: PhraseKey
        get() = dealDetailExpireSoonBanner

    public val DEAL_DETAIL_GO_TO_BAG_BUTTON: PhraseKey
        get() = dealDetailGoToBagButton

    public val DEAL_DETAIL_LOGIN_TO_REDEEM_BUTTON: PhraseKey
        get() = dealDetailLoginToRedeemButton

    public val DEAL_DETAIL_NOT_AVAILABLE_BANNER: PhraseKey
        get() = dealDetailNotAvailableBanner

    public val DEAL_DETAIL_NOT_AVAILABLE_FOR_DELIVERY: PhraseKey
        get() = dealDetailNotAvailableForDelivery

    /**
     * Unlike the getters around it, this uppercase entry builds its own key from the same literal
     * as the camelCase no-timer description. The two are independent declarations.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_DESCRIPTION_NO_TIMER: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_in_restaurant_description_no_timer")

    /**
     * These four failed-to-add entries repeat the literals of the camelCase keys in the nested
     * failed-to-add region. Each is built by its own constructor call rather than read through a
     * getter.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_DELIVERY_ERROR_HEADER: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_delivery_error_header")

    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_DELIVERY_ERROR_BODY: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_delivery_error_body")

    /**
     * The type annotation is placed on its own line only for width. This is still an ordinary
     * property with an initializer.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_SCHEDULED_DELIVERY_ERROR_HEADER:
        PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_header")

    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_SCHEDULED_DELIVERY_ERROR_BODY:
        PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_body")

    /** String for viewAllButton */
    val DEAL_MYPOINTS_VIEWALL_BUTTON = PhraseKey("deal_mypoints_viewall_button")

    /** String for title */
    val DEAL_MY_POINT_TITLE = PhraseKey("deal_my_point_title")

    /** String for totalPoint */
    val DEAL_MY_POINT_TOTAL_POINT = PhraseKey("deal_my_point_total_point")

    /** String for earnedItem */
    val DEAL_POINT_HISTORY_EARNED_ITEM = PhraseKey("deal_point_history_earned_item")

    /** String for expiredItem */
    val DEAL_POINT_HISTORY_EXPIRED_ITEM = PhraseKey("deal_point_history_expired_item")

    /** String for glossaryEarnedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_EARNED_DESCRIPTION = PhraseKey("deal_point_history_glossary_earned_description")

    /** String for glossaryExpiredDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_EXPIRED_DESCRIPTION = PhraseKey("deal_point_history_glossary_expired_description")

    /** String for glossaryHintAccessibilityLabel */
    val DEAL_POINT_HISTORY_GLOSSARY_HINT_ACCESSIBILITY_LABEL = PhraseKey("deal_point_history_glossary_hint_accessibility_label")

    /** String for glossaryReturnedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_RETURNED_DESCRIPTION = PhraseKey("deal_point_history_glossary_returned_description")

    /** String for glossaryReversedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_REVERSED_DESCRIPTION = PhraseKey("deal_point_history_glossary_reversed_description")

    /** String for glossaryTitle */
    val DEAL_POINT_HISTORY_GLOSSARY_TITLE = PhraseKey("deal_point_history_glossary_title")

    /** String for glossaryUsedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_USED_DESCRIPTION = PhraseKey("deal_point_history_glossary_used_description")

    /** String for returnedItem */
    val DEAL_POINT_HISTORY_RETURNED_ITEM = PhraseKey("deal_point_history_returned_item")

    /** String for reversedItem */
    val DEAL_POINT_HISTORY_REVERSED_ITEM = PhraseKey("deal_point_history_reversed_item")

    /** String for usedItem */
    val DEAL_POINT_HISTORY_USED_ITEM = PhraseKey("deal_point_history_used_item")

    /** String for problemScanningLink */
    val DEAL_PROBLEM_SCANNING_LINK = PhraseKey("deal_problem_scanning_link")

    /** String for codeHeader */
    val DEAL_PROBLEM_WITH_SCANNING_CODE_HEADER = PhraseKey("deal_problem_with_scanning_code_header")

    /** String for driveThruDescription */
    val DEAL_PROBLEM_WITH_SCANNING_DRIVE_THRU_DESCRIPTION = PhraseKey("deal_problem_with_scanning_drive_thru_description")

    /** String for driveThruHeader */
    val DEAL_PROBLEM_WITH_SCANNING_DRIVE_THRU_HEADER = PhraseKey("deal_problem_with_scanning_drive_thru_header")

    /** String for howDescription */
    val DEAL_PROBLEM_WITH_SCANNING_HOW_DESCRIPTION = PhraseKey("deal_problem_with_scanning_how_description")

    /** String for howHeader */
    val DEAL_PROBLEM_WITH_SCANNING_HOW_HEADER = PhraseKey("deal_problem_with_scanning_how_header")

    /** String for notWorkingDescription */
    val DEAL_PROBLEM_WITH_SCANNING_NOT_WORKING_DESCRIPTION = PhraseKey("deal_problem_with_scanning_not_working_description")

    /** String for notWorkingHeader */
    val DEAL_PROBLEM_WITH_SCANNING_NOT_WORKING_HEADER = PhraseKey("deal_problem_with_scanning_not_working_header")

    /** String for collectButton */
    val DEAL_PUNCH_CARD_DETAIL_COLLECT_BUTTON = PhraseKey("deal_punch_card_detail_collect_button")

    /** String for expireTime */
    val DEAL_PUNCH_CARD_DETAIL_EXPIRE_TIME = PhraseKey("deal_punch_card_detail_expire_time")

    /** String for loginToCollectButton */
    val DEAL_PUNCH_CARD_DETAIL_LOGIN_TO_COLLECT_BUTTON = PhraseKey("deal_punch_card_detail_login_to_collect_button")

    /** String for stampAmountAccessibility */
    val DEAL_PUNCH_CARD_DETAIL_STAMP_AMOUNT_ACCESSIBILITY = PhraseKey("deal_punch_card_detail_stamp_amount_accessibility")

    /** String for accessibilityNext */
    val DEAL_REDEMPTION_ACCESSIBILITY_NEXT = PhraseKey("deal_redemption_accessibility_next")

    /** String for accessibilityPrevious */
    val DEAL_REDEMPTION_ACCESSIBILITY_PREVIOUS = PhraseKey("deal_redemption_accessibility_previous")

    /** String for dealInBagBanner */
    val DEAL_REDEMPTION_DEAL_IN_BAG_BANNER = PhraseKey("deal_redemption_deal_in_bag_banner")

    /** String for alreadyScannedDialogDescription */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_DIALOG_DESCRIPTION = PhraseKey("deal_redemption_details_already_scanned_dialog_description")

    /** String for alreadyScannedDialogTitle */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_DIALOG_TITLE = PhraseKey("deal_redemption_details_already_scanned_dialog_title")

    /** String for alreadyScannedStatusDescription */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_DESCRIPTION = PhraseKey("deal_redemption_details_already_scanned_status_description")

    /** String for alreadyScannedStatusTitle */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_TITLE = PhraseKey("deal_redemption_details_already_scanned_status_title")

    /** String for dismissButton */
    val DEAL_REDEMPTION_DETAILS_DISMISS_BUTTON = PhraseKey("deal_redemption_details_dismiss_button")

    /** String for driveThruCode */
    val DEAL_REDEMPTION_DETAILS_DRIVE_THRU_CODE = PhraseKey("deal_redemption_details_drive_thru_code")

    /** String for noActiveOffersButton */
    val DEAL_REDEMPTION_DETAILS_NO_ACTIVE_OFFERS_BUTTON = PhraseKey("deal_redemption_details_no_active_offers_button")

    /** String for noActiveOffersTitle */
    val DEAL_REDEMPTION_DETAILS_NO_ACTIVE_OFFERS_TITLE = PhraseKey("deal_redemption_details_no_active_offers_title")

    /** String for offerTypeDeal */
    val DEAL_REDEMPTION_DETAILS_OFFER_TYPE_DEAL = PhraseKey("deal_redemption_details_offer_type_deal")

    /** String for offerTypeReward */
    val DEAL_REDEMPTION_DETAILS_OFFER_TYPE_REWARD = PhraseKey("deal_redemption_details_offer_type_reward")

    /** String for scanInstruction */
    val DEAL_REDEMPTION_DETAILS_SCAN_INSTRUCTION = PhraseKey("deal_redemption_details_scan_instruction")

    /** String for unreserveDialogDescription */
    val DEAL_REDEMPTION_DETAILS_UNRESERVE_DIALOG_DESCRIPTION = PhraseKey("deal_redemption_details_unreserve_dialog_description")

    /** String for unreserveDialogTitle */
    val DEAL_REDEMPTION_DETAILS_UNRESERVE_DIALOG_TITLE = PhraseKey("deal_redemption_details_unreserve_dialog_title")

    /** String for usedDialogDescription */
    val DEAL_REDEMPTION_DETAILS_USED_DIALOG_DESCRIPTION = PhraseKey("deal_redemption_details_used_dialog_description")

    /** String for usedDialogTitle */
    val DEAL_REDEMPTION_DETAILS_USED_DIALOG_TITLE = PhraseKey("deal_redemption_details_used_dialog_title")

    /** String for usedStatusTitle */
    val DEAL_REDEMPTION_DETAILS_USED_STATUS_TITLE = PhraseKey("deal_redemption_details_used_status_title")

    /** String for loyaltyPointCollectedBody */
    val DEAL_REDEMPTION_LOYALTY_POINT_COLLECTED_BODY = PhraseKey("deal_redemption_loyalty_point_collected_body")

    /** String for loyaltyPointCollectedHeader */
    val DEAL_REDEMPTION_LOYALTY_POINT_COLLECTED_HEADER = PhraseKey("deal_redemption_loyalty_point_collected_header")

    /** String for dealRedemptionPageAccessibility */
    val DEAL_REDEMPTION_PAGE_ACCESSIBILITY = PhraseKey("deal_redemption_page_accessibility")

    /**
     * This property repeats the literal of GMAL_MENU_ABOUT_COMPANY through a separate constructor
     * call, under a name that follows the text.
     */
    val GMAL_MENU_ABOUT_MCDONALDS = PhraseKey("gmal_menu_about_mcdonalds")
    /**
     * Displays the button label for the no delivery screen
     */
    val OFFERS_NO_MCDELIVERY_BUTTON_LABEL = PhraseKey("offers_no_mcdelivery_button_label")

    /**
     * Displays the message title for the no delivery screen
     */
    val OFFERS_NO_MCDELIVERY_TITLE = PhraseKey("offers_no_mcdelivery_title")

    /**
     * The tipping, daypart, delivery, order details, dropdown, entry and store-not-found aliases
     * from here on return their camelCase sources on each read.
     */
    public val ORDER_CONFIRM_TIPPING_SHEET_DESCRIPTION: PhraseKey
        get() = orderConfirmTippingSheetDescription

    public val ORDER_CONFIRM_TIPPING_SHEET_FIELD_HINT: PhraseKey
        get() = orderConfirmTippingSheetFieldHint

    public val ORDER_CONFIRM_TIPPING_SHEET_FIELD_TITLE: PhraseKey
        get() = orderConfirmTippingSheetFieldTitle

    public val ORDER_CONFIRM_TIPPING_SHEET_TITLE: PhraseKey
        get() = orderConfirmTippingSheetTitle

    public val ORDER_CONFIRM_TIPPING_SHEET_VALIDATION_ERROR: PhraseKey
        get() = orderConfirmTippingSheetValidationError

    public val ORDER_CONFIRM_TIPPING_SUMMARY_ITEM: PhraseKey
        get() = orderConfirmTippingSummaryItem

    public val ORDER_CONFIRM_TIPPING_TITLE: PhraseKey
        get() = orderConfirmTippingTitle

    public val ORDER_DAYPART_SCREEN_TITLE: PhraseKey
        get() = orderDaypartScreenTitle

    public val ORDER_DAYPART_TIME_RANGE: PhraseKey
        get() = orderDaypartTimeRange

    public val ORDER_DAYPART_VIEWING_MENU: PhraseKey
        get() = orderDaypartViewingMenu

    public val ORDER_DAYPART_WARNING_BANNER_TEXT: PhraseKey
        get() = orderDaypartWarningBannerText

    public val ORDER_DELIVERY_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL: PhraseKey
        get() = orderDeliveryAccessibilityClearTextFieldLabel

    public val ORDER_DELIVERY_ACCESSIBILITY_REFINE_SEARCH_ACTION: PhraseKey
        get() = orderDeliveryAccessibilityRefineSearchAction

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_DENIED_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationDeniedDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_SETTINGS_LINK: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationSettingsLink

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_TITLE: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationTitle

    public val ORDER_DELIVERY_ADDRESS_SELECTION_CURRENT_LOCATION_NO_LOCATION_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionCurrentLocationNoLocationDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_CURRENT_LOCATION_TITLE: PhraseKey
        get() = orderDeliveryAddressSelectionCurrentLocationTitle

    public val ORDER_DELIVERY_ADDRESS_SELECTION_NO_RESULT_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionNoResultDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_NO_RESULT_TITLE: PhraseKey
        get() = orderDeliveryAddressSelectionNoResultTitle

    public val ORDER_DELIVERY_MAP_ADD_ADDRESS_TITLE: PhraseKey
        get() = orderDeliveryMapAddAddressTitle

    public val ORDER_DETAILS_CANCELORDER_POPUP_GOBACK: PhraseKey
        get() = orderDetailsCancelorderPopupGoback

    public val ORDER_DETAILS_CANCELORDER_POPUP_MESSAGE: PhraseKey
        get() = orderDetailsCancelorderPopupMessage

    public val ORDER_DETAILS_CANCELORDER_POPUP_TITLE: PhraseKey
        get() = orderDetailsCancelorderPopupTitle

    public val ORDER_DETAILS_CANCEL_ORDER_BUTTON_TITLE: PhraseKey
        get() = orderDetailsCancelOrderButtonTitle

    public val ORDER_DETAILS_CANNOT_CANCELORDER_POPUP_MESSAGE: PhraseKey
        get() = orderDetailsCannotCancelorderPopupMessage

    public val ORDER_DETAILS_CANNOT_CANCELORDER_POPUP_TITLE: PhraseKey
        get() = orderDetailsCannotCancelorderPopupTitle

    public val ORDER_DETAILS_DELIVERY_FEE: PhraseKey
        get() = orderDetailsDeliveryFee

    public val ORDER_DETAILS_DISCOUNT: PhraseKey
        get() = orderDetailsDiscount

    public val ORDER_DETAILS_ORDER_SUMMARY: PhraseKey
        get() = orderDetailsOrderSummary

    public val ORDER_DETAILS_POD_COUNTER_FAMILY: PhraseKey
        get() = orderDetailsPodCounterFamily

    public val ORDER_DETAILS_POD_TABLE_SERVICE_SINGLE: PhraseKey
        get() = orderDetailsPodTableServiceSingle

    public val ORDER_DETAILS_PRICING_DETAILS: PhraseKey
        get() = orderDetailsPricingDetails

    public val ORDER_DETAILS_RESTAURANT: PhraseKey
        get() = orderDetailsRestaurant

    public val ORDER_DETAILS_SALES_TAX: PhraseKey
        get() = orderDetailsSalesTax

    public val ORDER_DETAILS_SUBTOTAL: PhraseKey
        get() = orderDetailsSubtotal

    public val ORDER_DETAILS_TITLE: PhraseKey
        get() = orderDetailsTitle

    public val ORDER_DETAILS_TOTAL: PhraseKey
        get() = orderDetailsTotal

    public val ORDER_DROPDOWN_MENU_EXPANDED_ACCESSIBILITY_LABEL: PhraseKey
        get() = orderDropdownMenuExpandedAccessibilityLabel

    public val ORDER_DROPDOWN_MENU_EXPAND_ACCESSIBILITY_LABEL: PhraseKey
        get() = orderDropdownMenuExpandAccessibilityLabel

    public val ORDER_ENTRY_DELIVERY_FEE_WARNING: PhraseKey
        get() = orderEntryDeliveryFeeWarning

    public val ORDER_ENTRY_FAVORITE_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryFavoriteRestaurantHeader

    public val ORDER_ENTRY_FULFILLMENT_CONFIRM_DELIVERY_TITLE: PhraseKey
        get() = orderEntryFulfillmentConfirmDeliveryTitle

    public val ORDER_ENTRY_FULFILLMENT_CONFIRM_PICKUP_TITLE: PhraseKey
        get() = orderEntryFulfillmentConfirmPickupTitle

    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE: PhraseKey
        get() = orderEntryFulfillmentMopUnavailable

    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_BACK_BUTTON: PhraseKey
        get() = orderEntryFulfillmentMopUnavailableBackButton

    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_BODY: PhraseKey
        get() = orderEntryFulfillmentMopUnavailableBody

    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_TITLE: PhraseKey
        get() = orderEntryFulfillmentMopUnavailableTitle

    public val ORDER_ENTRY_FULFILLMENT_POD_CURBSIDE_WITH_EATING_LOCATION: PhraseKey
        get() = orderEntryFulfillmentPodCurbsideWithEatingLocation

    public val ORDER_ENTRY_FULFILLMENT_POD_FRONT_COUNTER_EATIN: PhraseKey
        get() = orderEntryFulfillmentPodFrontCounterEatin

    public val ORDER_ENTRY_FULFILLMENT_POD_FRONT_COUNTER_TAKEOUT: PhraseKey
        get() = orderEntryFulfillmentPodFrontCounterTakeout

    public val ORDER_ENTRY_FULFILLMENT_POD_TABLESERVICE_EATIN_LOCATION: PhraseKey
        get() = orderEntryFulfillmentPodTableserviceEatinLocation

    public val ORDER_ENTRY_FULFILLMENT_SELECTED_DELIVERY_ADDRESS_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedDeliveryAddressHeader

    public val ORDER_ENTRY_FULFILLMENT_SELECTED_DELIVERY_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedDeliveryRestaurantHeader

    public val ORDER_ENTRY_FULFILLMENT_SELECTED_PICKUP_OPTION_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedPickupOptionHeader

    public val ORDER_ENTRY_FULFILLMENT_SELECTED_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedRestaurantHeader

    public val ORDER_ENTRY_LOCATE_ME_BUTTON: PhraseKey
        get() = orderEntryLocateMeButton

    public val ORDER_ENTRY_NEARBY_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryNearbyRestaurantHeader

    public val ORDER_ENTRY_PICKUP_FEE_WARNING: PhraseKey
        get() = orderEntryPickupFeeWarning

    public val ORDER_ENTRY_RECENT_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryRecentRestaurantHeader

    public val ORDER_ENTRY_RESTAURANT_SELECTION_TITLE: PhraseKey
        get() = orderEntryRestaurantSelectionTitle

    public val ORDER_ENTRY_SEARCH_MY_LOCATION_HEADER: PhraseKey
        get() = orderEntrySearchMyLocationHeader

    public val ORDER_ERROR_STORE_NOT_FOUND: PhraseKey
        get() = orderErrorStoreNotFound

    public val ORDER_ERROR_STORE_NOT_FOUND_DESC: PhraseKey
        get() = orderErrorStoreNotFoundDesc

    /**
     * These uppercase eating-location entries each build a key from the same literal as a
     * camelCase property in the fulfillment block. They are not getters, so each pair must be kept
     * in step by hand.
     */
    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_BODY: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_curbside_description_body")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_TITLE: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_curbside_description_title")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_BODY: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_body")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_TITLE: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_title")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_INPUT_TEXT_HEADER: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_curbside_input_text_header")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_OVERSHEET_TITLE: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_curbside_oversheet_title")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_ENTER_LATER_BUTTON_NAME: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_enter_later_button_name")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_SCANNER_OVERSHEET_TITLE: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_qr_scanner_oversheet_title")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_BODY: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_table_service_description_body")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_TITLE: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_table_service_description_title")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_BODY: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_body")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_TITLE: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_title")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_INPUT_TEXT_HEADER: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_table_service_input_text_header")

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_OVERSHEET_TITLE: PhraseKey =
        PhraseKey("order_fulfillment_pod_eating_location_table_service_oversheet_title")

    /**
     * These getters omit the explicit public modifier used in the blocks above. Kotlin's default
     * visibility is public, so they are equally visible.
     */
    val PARTNER_INFORMATION_LINK_TEXT: PhraseKey
        get() = partnerInformationLinkText
    val PARTNER_INFORMATION_HEADLINE: PhraseKey
        get() = partnerInformationHeadline
    val PARTNER_INFORMATION_SUPPORT_TEXT: PhraseKey
        get() = partnerInformationSupportText
    /**
     * The tutorial, partners, invoice, payment and registration aliases return their camelCase
     * sources, in an order that differs from the order of their declarations.
     */
    val ORDER_WALL_TUTORIAL_YOUR_WAY_TITLE: PhraseKey
        get() = orderWallTutorialYourWayTitle
    val PARTNERS_GOOGLE_ADS_DETAILS: PhraseKey
        get() = partnersGoogleAdsDetails
    val PARTNERS_KOCHAVA_DETAILS: PhraseKey
        get() = partnersKochavaDetails
    val PAYMENTS_INVOICE_METHOD_INPUT_ERROR_MESSAGE: PhraseKey
        get() = paymentsInvoiceMethodInputErrorMessage
    val PAYMENTS_INVOICE_METHOD_TOGGLE_DESCRIPTION: PhraseKey
        get() = paymentsInvoiceMethodToggleDescription
    val PAYMENTS_INVOICE_METHOD_BANNER_ERROR_MESSAGE: PhraseKey
        get() = paymentsInvoiceMethodBannerErrorMessage
    val PAYMENTS_INVOICE_METHOD_HEADER: PhraseKey
        get() = paymentsInvoiceMethodHeader
    val PAYMENTS_INVOICE_METHOD_WITH_ADVANCED_METHOD_HEADER: PhraseKey
        get() = paymentsInvoiceMethodWithAdvancedMethodHeader
    val PAYMENTS_INVOICE_METHOD_REQUIRED: PhraseKey
        get() = paymentsInvoiceMethodRequired
    val PAYMENTS_INVOICE_METHOD_OPTIONAL: PhraseKey
        get() = paymentsInvoiceMethodOptional
    val PAYMENTS_INVOICE_METHOD_NO_INVOICE: PhraseKey
        get() = paymentsInvoiceMethodNoInvoice
    val PAYMENTS_INVOICE_METHOD_DEFAULT_NO_INVOICE: PhraseKey
        get() = paymentsInvoiceMethodDefaultNoInvoice
    val PAYMENTS_INVOICE_METHOD_SELECTED_METHOD_ACCESSIBILITY_LABEL: PhraseKey
        get() = paymentsInvoiceMethodSelectedMethodAccessibilityLabel
    val PAYMENTS_INVOICE_METHOD_MOBILE_PHONE_BARCODE: PhraseKey
        get() = paymentsInvoiceMethodMobilePhoneBarcode
    val PAYMENTS_INVOICE_METHOD_MOBILE_PHONE_BARCODE_RULE: PhraseKey
        get() = paymentsInvoiceMethodMobilePhoneBarcodeRule
    val PAYMENTS_INVOICE_METHOD_CITIZEN_CERTIFICATION_CARRIER_CODE: PhraseKey
        get() = paymentsInvoiceMethodCitizenCertificationCarrierCode
    val PAYMENTS_INVOICE_METHOD_CITIZEN_CERTIFICATION_CARRIER_CODE_RULE: PhraseKey
        get() = paymentsInvoiceMethodCitizenCertificationCarrierCodeRule
    val PAYMENTS_INVOICE_METHOD_GOVERNMENT_UNIFORM_INVOICE_CODE: PhraseKey
        get() = paymentsInvoiceMethodGovernmentUniformInvoiceCode
    val PAYMENTS_INVOICE_METHOD_GOVERNMENT_UNIFORM_INVOICE_CODE_RULE: PhraseKey
        get() = paymentsInvoiceMethodGovernmentUniformInvoiceCodeRule
    val PAYMENTS_INVOICE_METHOD_DONATION: PhraseKey
        get() = paymentsInvoiceMethodDonation
    val PAYMENTS_INVOICE_METHOD_DONATION_RULE: PhraseKey
        get() = paymentsInvoiceMethodDonationRule
    val PAYMENTS_INVOICE_METHOD_DONATION_DESCRIPTION: PhraseKey
        get() = paymentsInvoiceMethodDonationDescription
    val PAYMENTS_INVOICE_METHOD_CARRIER_CODE: PhraseKey
        get() = paymentsInvoiceMethodCarrierCode
    val PAYMENTS_INVOICE_METHOD_NO_CARRIER_CODE: PhraseKey
        get() = paymentsInvoiceMethodNoCarrierCode
    val PAYMENTS_INVOICE_METHOD_TITLE: PhraseKey
        get() = paymentsInvoiceMethodTitle
    val PAYMENTS_INVOICE_METHOD_ADVANCED_OPTIONS: PhraseKey
        get() = paymentsInvoiceMethodAdvancedOptions
    val PAYMENT_METHODS_MIDTRANS_BUTTON: PhraseKey
        get() = paymentMethodsMidtransButton
    val PAYMENT_METHODS_RALVOLIX_BUTTON: PhraseKey
        get() = paymentMethodsRalvolixButton
    val PAYMENT_METHODS_KCP_BUTTON: PhraseKey
        get() = paymentMethodsKcpButton
    val PAYMENT_METHODS_CARD_PAYMENT_TITLE: PhraseKey
        get() = paymentMethodsCardPaymentTitle
    val PAYMENT_METHODS_CASH_PAYMENT_TITLE: PhraseKey
        get() = paymentMethodsCashPaymentTitle
    val REGISTRATION_AGE_VERIFICATION_CHECKBOX_LABEL: PhraseKey
        get() = registrationAgeVerificationCheckboxLabel
    val REGISTRATION_TERMS_CHECKBOX_ERROR: PhraseKey
        get() = registrationTermsCheckboxError
    val REGISTRATION_TERMS_CHECKBOX_LABEL: PhraseKey
        get() = registrationTermsCheckboxLabel
    val REGISTRATION_AGE_VERIFICATION_CHECKBOX_ERROR: PhraseKey
        get() = registrationAgeVerificationCheckboxError
    /**
     * The restaurant finder aliases return the camelCase details, filter, map and distance keys
     * declared in the finder region.
     */
    val RESTAURANT_FINDER_DETAILS_CONTACT_INFO_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsContactInfoSubheader
    val RESTAURANT_FINDER_DETAILS_REMARKS_INFO_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsRemarksInfoSubheader
    val RESTAURANT_FINDER_DETAILS_OPENING_HOURS_SCREEN_HEADER: PhraseKey
        get() = restaurantFinderDetailsOpeningHoursScreenHeader
    val RESTAURANT_FINDER_FILTERS_APPLIED_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderFiltersAppliedAccessibilityLabel
    val RESTAURANT_FINDER_FILTER_ITEM_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderFilterItemAccessibilityLabel
    val RESTAURANT_FINDER_FILTER_APPLY_BUTTON: PhraseKey
        get() = restaurantFinderFilterApplyButton
    val RESTAURANT_FINDER_FILTER_TITLE: PhraseKey
        get() = restaurantFinderFilterTitle
    val RESTAURANT_FINDER_DETAILS_SELECT_RESTAURANT_BUTTON: PhraseKey
        get() = restaurantFinderDetailsSelectRestaurantButton
    val RESTAURANT_FINDER_DETAILS_ORDER_HERE_BUTTON: PhraseKey
        get() = restaurantFinderDetailsOrderHereButton
    val RESTAURANT_FINDER_DETAILS_FACILITIES_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsFacilitiesSubheader
    val RESTAURANT_FINDER_DETAILS_OPENING_HOURS_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsOpeningHoursSubheader
    val RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT: PhraseKey
        get() = restaurantFinderMapIsClosedText
    val RESTAURANT_FINDER_MAP_CLOSES_TIME: PhraseKey
        get() = restaurantFinderMapClosesTime
    val RESTAURANT_FINDER_MAP_EMPTY_STATE_TITLE: PhraseKey
        get() = restaurantFinderMapEmptyStateTitle
    val RESTAURANT_FINDER_MAP_EMPTY_STATE_DESCRIPTION: PhraseKey
        get() = restaurantFinderMapEmptyStateDescription
    val RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_TITLE: PhraseKey
        get() = restaurantFinderLocationOutsideBoundsTitle
    val RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_BODY: PhraseKey
        get() = restaurantFinderLocationOutsideBoundsBody
    val RESTAURANT_FINDER_MAP_CLUSTER_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderMapClusterAccessibilityLabel
    val RESTAURANT_FINDER_MAP_CLUSTER_ACCESSIBILITY_HINT: PhraseKey
        get() = restaurantFinderMapClusterAccessibilityHint
    val RESTAURANT_FINDER_MAP_GET_DIRECTION_BUTTON_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderMapGetDirectionButtonAccessibilityLabel
    val RESTAURANT_FINDER_MAP_GET_DIRECTION_BUTTON: PhraseKey
        get() = restaurantFinderMapGetDirectionButton
    val RESTAURANT_FINDER_MAP_DISTANCE_CAPTION_IN_M: PhraseKey
        get() = restaurantFinderMapDistanceCaptionInM
    val RESTAURANT_FINDER_MAP_DISTANCE_CAPTION_IN_KM: PhraseKey
        get() = restaurantFinderMapDistanceCaptionInKm
    /**
     * These six entries repeat the literals of the status tracker progress keys in the ORDER
     * region under names that follow the text. They are built independently, not read through
     * getters.
     */
    val ORDER_STATUS_TRACKER_ENTER_TABLE_NUMBER: PhraseKey = PhraseKey("order_status_tracker_enter_table_number")
    val ORDER_STATUS_TRACKER_ENTER_CURBSIDE_NUMBER: PhraseKey = PhraseKey("order_status_tracker_enter_curbside_number")
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_ACTIVE: PhraseKey = PhraseKey("order_status_accessibility_progress_active")
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_COMPLETED: PhraseKey = PhraseKey("order_status_accessibility_progress_completed")
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_INCOMPLETE: PhraseKey = PhraseKey("order_status_accessibility_progress_incomplete")
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_DESCRIPTION: PhraseKey = PhraseKey("order_status_accessibility_progress_description")
    /**
     * These five restaurant finder entries repeat camelCase literals from the finder region
     * through their own constructor calls rather than through getters.
     */
    val RESTAURANT_FINDER_MAP_LOCATION_RECENTER_BUTTON_ACCESSIBILITY_TEXT: PhraseKey =
        PhraseKey("restaurant_finder_map_location_recenter_button_accessibility_text")
    val RESTAURANT_FINDER_MAP_PIN_MOP_UNAVAILABLE_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("restaurant_finder_map_pin_mop_unavailable_accessibility_label")
    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_CANCEL_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_no_compatible_map_found_popup_cancel_button")
    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_SHOW_IN_PLATFORM_STORE_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_no_compatible_map_found_popup_show_in_platform_store_button")
    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_SELECT_RESTAURANT_BUTTON: PhraseKey =
        PhraseKey("restaurant_finder_search_result_item_select_restaurant_button")
    /**
     * The shared aliases return the camelCase shared keys on each read. This includes Friday,
     * whose short form is a separate uppercase key with its own literal.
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

    /**
     * The deal availability and week interval keys sit at the end of the object with no camelCase
     * form.
     */
    public val DEALS_DEAL_AVAILABILITY: PhraseKey = PhraseKey("deals_deal_availability")

    public val SHARED_WEEK_INTERVAL_TEXT: PhraseKey = PhraseKey("shared_week_interval_text")
}
