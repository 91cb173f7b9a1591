package com.ralnotra.core

// Phrase keys, each built from a snake_case key string.
object PhraseKeys {
    /**
     * Each property name is its key string in upper case, and the list is sorted by that string.
     * Keep both rules when adding a key so that duplicates and mismatches stand out. Kotlin builds
     * every value in this object the first time any member of it is read.
     */
    val ACCOUNT_DETAIL_CHANGE_PASSWORD_BUTTON                       = PhraseKey("account_detail_change_password_button")
    val ACCOUNT_DETAIL_COMMUNICATIONS_SETTINGS_HEADER_LABEL         = PhraseKey("account_detail_communications_settings_header_label")
    val ACCOUNT_DETAIL_COMMUNICATIONS_SETTINGS_PRIVACY_STATE_BUTTON = PhraseKey("account_detail_communications_settings_privacy_state_button")
    val ACCOUNT_DETAIL_DELETE_ACCOUNT_BODY_LABEL                    = PhraseKey("account_detail_delete_account_body_label")
    val ACCOUNT_DETAIL_DELETE_ACCOUNT_HEADER_LABEL                  = PhraseKey("account_detail_delete_account_header_label")
    val ACCOUNT_DETAIL_DELETE_ACCOUNT_REDIRECT_BUTTON               = PhraseKey("account_detail_delete_account_redirect_button")
    val ACCOUNT_DETAIL_DELETE_ACCOUNT_TERMS_HEADER_LABEL            = PhraseKey("account_detail_delete_account_terms_header_label")
    val ACCOUNT_DETAIL_FAILED_TO_SAVE_BANNER_LABEL                  = PhraseKey("account_detail_failed_to_save_banner_label")
    val ACCOUNT_DETAIL_LOGOUT_DIALOG_BODY_LABEL                     = PhraseKey("account_detail_logout_dialog_body_label")
    val ACCOUNT_DETAIL_LOGOUT_DIALOG_HEADER_LABEL                   = PhraseKey("account_detail_logout_dialog_header_label")
    val ACCOUNT_DETAIL_LOGOUT_DIALOG_LOGOUT_BUTTON                  = PhraseKey("account_detail_logout_dialog_logout_button")
    val ACCOUNT_DETAIL_LOYALTY_CONSENT_BODY_LABEL                   = PhraseKey("account_detail_loyalty_consent_body_label")
    val ACCOUNT_DETAIL_LOYALTY_CONSENT_DESCRIPTION_LABEL            = PhraseKey("account_detail_loyalty_consent_description_label")
    val ACCOUNT_DETAIL_LOYALTY_CONSENT_HEADER_LABEL                 = PhraseKey("account_detail_loyalty_consent_header_label")
    val ACCOUNT_DETAIL_LOYALTY_CONSENT_PRIVACY_STATEMENT_BUTTON     = PhraseKey("account_detail_loyalty_consent_privacy_statement_button")
    val ACCOUNT_DETAIL_MFA_BODY_LABEL                               = PhraseKey("account_detail_mfa_body_label")
    val ACCOUNT_DETAIL_MFA_HEADER_LABEL                             = PhraseKey("account_detail_mfa_header_label")
    val ACCOUNT_DETAIL_PASSWORD_HEADER_LABEL                        = PhraseKey("account_detail_password_header_label")
    val ACCOUNT_DETAIL_PRIVACY_BODY_LABEL                           = PhraseKey("account_detail_privacy_body_label")
    val ACCOUNT_DETAIL_PRIVACY_DESCRIPTION_LABEL                    = PhraseKey("account_detail_privacy_description_label")
    val ACCOUNT_DETAIL_PRIVACY_GOOGLE_ADVERTID_HINT_LABEL           = PhraseKey("account_detail_privacy_google_advertid_hint_label")
    val ACCOUNT_DETAIL_PRIVACY_HEADER_LABEL                         = PhraseKey("account_detail_privacy_header_label")
    val ACCOUNT_DETAIL_PRIVACY_HINT_LABEL                           = PhraseKey("account_detail_privacy_hint_label")
    /**
     * The doubled privacy segment belongs to the key string itself. The name repeats it to keep
     * the upper-case pairing exact.
     */
    val ACCOUNT_DETAIL_PRIVACY_PRIVACY_STATEMENT_BUTTON             = PhraseKey("account_detail_privacy_privacy_statement_button")
    val ACCOUNT_DETAIL_PRIVACY_SUB_HEADER_LABEL                     = PhraseKey("account_detail_privacy_sub_header_label")
    /**
     * Unlike most entries, the strings at 31, 33 and 34 have no trailing label or button segment.
     * The constant names follow the strings exactly, so a suffix added to one side only would
     * break the name-to-string pairing.
     */
    val ACCOUNT_DETAIL_TARGETED_ADS_BODY                            = PhraseKey("account_detail_targeted_ads_body")
    val ACCOUNT_DETAIL_TARGETED_ADS_LABEL                           = PhraseKey("account_detail_targeted_ads_label")
    val ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_BODY              = PhraseKey("account_detail_technically_necessary_data_body")
    val ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_HEADER            = PhraseKey("account_detail_technically_necessary_data_header")
    val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_CANCEL_BUTTON       = PhraseKey("account_edit_name_discard_changes_alert_cancel_button")
    val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_CONFIRM_BUTTON      = PhraseKey("account_edit_name_discard_changes_alert_confirm_button")
    val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_MESSAGE             = PhraseKey("account_edit_name_discard_changes_alert_message")
    val ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_TITLE               = PhraseKey("account_edit_name_discard_changes_alert_title")
    val ACCOUNT_EDIT_NAME_HEADER_NAME                               = PhraseKey("account_edit_name_header_name")
    /**
     * Empty, incorrect and invalid email are three separate keys. Merging them would leave one
     * text for all three cases.
     */
    val ACCOUNT_EMAIL_EMPTY_ERROR                                   = PhraseKey("account_email_empty_error")
    val ACCOUNT_EMAIL_FIELD_HINT                                    = PhraseKey("account_email_field_hint")
    val ACCOUNT_EMAIL_FIELD_LABEL                                   = PhraseKey("account_email_field_label")
    val ACCOUNT_EMAIL_INCORRECT_ERROR                               = PhraseKey("account_email_incorrect_error")
    val ACCOUNT_EMAIL_INVALID_ERROR                                 = PhraseKey("account_email_invalid_error")
    val ACCOUNT_EMAIL_NOT_EDITABLE                                  = PhraseKey("account_email_not_editable")
    val ACCOUNT_ERROR_CHECK_INFO_TEXT                               = PhraseKey("account_error_check_info_text")
    val ACCOUNT_FIRSTNAME_FIELD_ERROR                               = PhraseKey("account_firstname_field_error")
    val ACCOUNT_FIRSTNAME_FIELD_HINT                                = PhraseKey("account_firstname_field_hint")
    val ACCOUNT_FIRSTNAME_FIELD_LABEL                               = PhraseKey("account_firstname_field_label")
    val ACCOUNT_FORGOTPASSWORD_FIELD_LABEL                          = PhraseKey("account_forgotpassword_field_label")
    /**
     * The female, male and unknown value labels sit beside the field's hint and label keys. Any
     * further option needs its own key in this group.
     */
    val ACCOUNT_GENDER_FEMALE_LABEL                                 = PhraseKey("account_gender_female_label")
    val ACCOUNT_GENDER_FIELD_HINT                                   = PhraseKey("account_gender_field_hint")
    val ACCOUNT_GENDER_FIELD_LABEL                                  = PhraseKey("account_gender_field_label")
    val ACCOUNT_GENDER_MALE_LABEL                                   = PhraseKey("account_gender_male_label")
    val ACCOUNT_GENDER_UNKNOWN_LABEL                                = PhraseKey("account_gender_unknown_label")
    val ACCOUNT_GENERAL_ERROR_TEXT                                  = PhraseKey("account_general_error_text")
    val ACCOUNT_GENERAL_ERROR_TITLE                                 = PhraseKey("account_general_error_title")
}
