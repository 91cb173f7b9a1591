package com.ralnotra.core

// Keys of the translated phrases, each exposed through an upper-case property.
public object PhraseKeys {
    /**
     * These camelCase properties hold the PhraseKey instances. Each is created once, in
     * declaration order, when the object is first accessed. The string passed in is the lookup key
     * for the translation, so editing it points the property at a different phrase. Renaming the
     * property leaves the lookup unchanged.
     */
    public val accountPhonenumberFieldLabel: PhraseKey = PhraseKey("account_phonenumber_field_label")
    /**
     * The key string is the snake_case form of the property name, with one underscore per word
     * boundary: accountPhonenumberFieldPhoneCodeLabel becomes
     * "account_phonenumber_field_phone_code_label". "phonenumber" is one segment in the key, so it
     * stays one word in the property name.
     */
    public val accountPhonenumberFieldPhoneCodeLabel: PhraseKey = PhraseKey("account_phonenumber_field_phone_code_label")
    public val accountPhonenumberFieldQasBody: PhraseKey = PhraseKey("account_phonenumber_field_qas_body")
    public val accountPhonenumberSaveToAccount: PhraseKey = PhraseKey("account_phonenumber_save_to_account")
    public val accountPostcodeFieldHint: PhraseKey = PhraseKey("account_postcode_field_hint")
    public val accountPostcodeFieldLabel: PhraseKey = PhraseKey("account_postcode_field_label")
    /**
     * The body and header keys each come in a disabled and an enabled variant with otherwise
     * identical names. Keep every string distinct, because two properties with the same string
     * would resolve to the same phrase.
     */
    public val accountPrivacyAndDataBodyAttDisabled: PhraseKey = PhraseKey("account_privacy_and_data_body_att_disabled")
    public val accountPrivacyAndDataBodyAttEnabled: PhraseKey = PhraseKey("account_privacy_and_data_body_att_enabled")
    public val accountPrivacyAndDataHeaderAttDisabled: PhraseKey = PhraseKey("account_privacy_and_data_header_att_disabled")
    public val accountPrivacyAndDataHeaderAttEnabled: PhraseKey = PhraseKey("account_privacy_and_data_header_att_enabled")
    public val accountPrivacyAndDataSettingsButton: PhraseKey = PhraseKey("account_privacy_and_data_settings_button")
    /**
     * "profiledetails" is a single segment, so these keys come before the accountProfile* group.
     * Entries follow ASCII order of the upper-case name, where a letter comes before '_': PROFILED
     * sorts before PROFILE_.
     */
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
    /**
     * The dialog keys spell "logout" as one word, while accountProfileLogOutButton uses "log_out".
     * Each string has to match its translation key exactly, so leave both spellings as they are.
     */
    public val accountProfileLogoutDialogBodyLabel: PhraseKey = PhraseKey("account_profile_logout_dialog_body_label")
    public val accountProfileLogoutDialogGobackButton: PhraseKey = PhraseKey("account_profile_logout_dialog_goback_button")
    public val accountProfileLogoutDialogHeaderLabel: PhraseKey = PhraseKey("account_profile_logout_dialog_header_label")
    public val accountProfileLogoutDialogLogoutButton: PhraseKey = PhraseKey("account_profile_logout_dialog_logout_button")
    /**
     * "log_out" sorts after "logout_dialog" because 'O' comes before '_' in ASCII order of the
     * upper-case names.
     */
    public val accountProfileLogOutButton: PhraseKey = PhraseKey("account_profile_log_out_button")
    public val accountProfilePaymentMethodsButton: PhraseKey = PhraseKey("account_profile_payment_methods_button")
    public val accountProfilePersonalInformationButton: PhraseKey = PhraseKey("account_profile_personal_information_button")
    public val accountProfilePrivacyAndCommunicationsButton: PhraseKey = PhraseKey("account_profile_privacy_and_communications_button")
    /**
     * "register" and "registration" are separate key prefixes. ACCOUNT_REGISTER_* sorts first
     * because 'E' comes before 'R' at the seventh letter.
     */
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
    public val accountRegistrationPhoneFieldHeader: PhraseKey = PhraseKey("account_registration_phone_field_header")

    /**
     * The upper-case properties have no backing field. Each getter returns the camelCase instance,
     * so ACCOUNT_PHONENUMBER_FIELD_LABEL and accountPhonenumberFieldLabel are the same reference,
     * and an identity comparison between them holds. A read is a field access and allocates
     * nothing. Adding a phrase means adding the camelCase val with its string and an upper-case
     * getter that returns it.
     */
    public val ACCOUNT_PHONENUMBER_FIELD_LABEL: PhraseKey
        get() = accountPhonenumberFieldLabel

    public val ACCOUNT_PHONENUMBER_FIELD_PHONE_CODE_LABEL: PhraseKey
        get() = accountPhonenumberFieldPhoneCodeLabel

    public val ACCOUNT_PHONENUMBER_FIELD_QAS_BODY: PhraseKey
        get() = accountPhonenumberFieldQasBody

    public val ACCOUNT_PHONENUMBER_SAVE_TO_ACCOUNT: PhraseKey
        get() = accountPhonenumberSaveToAccount

    public val ACCOUNT_POSTCODE_FIELD_HINT: PhraseKey
        get() = accountPostcodeFieldHint

    public val ACCOUNT_POSTCODE_FIELD_LABEL: PhraseKey
        get() = accountPostcodeFieldLabel

    public val ACCOUNT_PRIVACY_AND_DATA_BODY_ATT_DISABLED: PhraseKey
        get() = accountPrivacyAndDataBodyAttDisabled

    public val ACCOUNT_PRIVACY_AND_DATA_BODY_ATT_ENABLED: PhraseKey
        get() = accountPrivacyAndDataBodyAttEnabled

    public val ACCOUNT_PRIVACY_AND_DATA_HEADER_ATT_DISABLED: PhraseKey
        get() = accountPrivacyAndDataHeaderAttDisabled

    public val ACCOUNT_PRIVACY_AND_DATA_HEADER_ATT_ENABLED: PhraseKey
        get() = accountPrivacyAndDataHeaderAttEnabled

    public val ACCOUNT_PRIVACY_AND_DATA_SETTINGS_BUTTON: PhraseKey
        get() = accountPrivacyAndDataSettingsButton

    public val ACCOUNT_PROFILEDETAILS_EDIT_BUTTON: PhraseKey
        get() = accountProfiledetailsEditButton

    public val ACCOUNT_PROFILEDETAILS_EMAIL_INVALID_ERROR_TOAST: PhraseKey
        get() = accountProfiledetailsEmailInvalidErrorToast

    public val ACCOUNT_PROFILEDETAILS_HEADER: PhraseKey
        get() = accountProfiledetailsHeader

    public val ACCOUNT_PROFILEDETAILS_INVALID_FIELDS_ERROR_BANNER: PhraseKey
        get() = accountProfiledetailsInvalidFieldsErrorBanner

    public val ACCOUNT_PROFILEDETAILS_OPTIONAL_FIELD_LABEL: PhraseKey
        get() = accountProfiledetailsOptionalFieldLabel

    public val ACCOUNT_PROFILEDETAILS_PERSONAL_INFO_TOGGLE_LABEL: PhraseKey
        get() = accountProfiledetailsPersonalInfoToggleLabel

    public val ACCOUNT_PROFILEDETAILS_REQUIRED_FIELD_LABEL: PhraseKey
        get() = accountProfiledetailsRequiredFieldLabel

    public val ACCOUNT_PROFILEDETAILS_SAVE_BUTTON: PhraseKey
        get() = accountProfiledetailsSaveButton

    public val ACCOUNT_PROFILE_ADDRESSES_BUTTON: PhraseKey
        get() = accountProfileAddressesButton

    public val ACCOUNT_PROFILE_FAVORITE_RESTAURANTS_BUTTON: PhraseKey
        get() = accountProfileFavoriteRestaurantsButton

    public val ACCOUNT_PROFILE_HEADER_TITLE: PhraseKey
        get() = accountProfileHeaderTitle

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_BODY_LABEL: PhraseKey
        get() = accountProfileLogoutDialogBodyLabel

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_GOBACK_BUTTON: PhraseKey
        get() = accountProfileLogoutDialogGobackButton

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_HEADER_LABEL: PhraseKey
        get() = accountProfileLogoutDialogHeaderLabel

    public val ACCOUNT_PROFILE_LOGOUT_DIALOG_LOGOUT_BUTTON: PhraseKey
        get() = accountProfileLogoutDialogLogoutButton

    public val ACCOUNT_PROFILE_LOG_OUT_BUTTON: PhraseKey
        get() = accountProfileLogOutButton

    public val ACCOUNT_PROFILE_PAYMENT_METHODS_BUTTON: PhraseKey
        get() = accountProfilePaymentMethodsButton

    public val ACCOUNT_PROFILE_PERSONAL_INFORMATION_BUTTON: PhraseKey
        get() = accountProfilePersonalInformationButton

    public val ACCOUNT_PROFILE_PRIVACY_AND_COMMUNICATIONS_BUTTON: PhraseKey
        get() = accountProfilePrivacyAndCommunicationsButton

    public val ACCOUNT_REGISTER_ADDITIONAL_FIELD_HEADER_LABEL: PhraseKey
        get() = accountRegisterAdditionalFieldHeaderLabel

    public val ACCOUNT_REGISTER_ADDITIONAL_FIELD_NAME_HEADER_LABEL: PhraseKey
        get() = accountRegisterAdditionalFieldNameHeaderLabel

    public val ACCOUNT_REGISTRATION_ACCOUNT_ALREADY_EXISTS_BANNER_ERROR: PhraseKey
        get() = accountRegistrationAccountAlreadyExistsBannerError

    public val ACCOUNT_REGISTRATION_ACCOUNT_CREATED_LABEL: PhraseKey
        get() = accountRegistrationAccountCreatedLabel

    public val ACCOUNT_REGISTRATION_CONTINUE_BUTTON: PhraseKey
        get() = accountRegistrationContinueButton

    public val ACCOUNT_REGISTRATION_CREATE_ACCOUNT_BUTTON: PhraseKey
        get() = accountRegistrationCreateAccountButton

    public val ACCOUNT_REGISTRATION_EMAIL_EMPTY_ERROR: PhraseKey
        get() = accountRegistrationEmailEmptyError

    public val ACCOUNT_REGISTRATION_EMAIL_EXISTS_ERROR: PhraseKey
        get() = accountRegistrationEmailExistsError

    public val ACCOUNT_REGISTRATION_FIELD_REQUIRED_ERROR: PhraseKey
        get() = accountRegistrationFieldRequiredError

    public val ACCOUNT_REGISTRATION_FORM_TEXT: PhraseKey
        get() = accountRegistrationFormText

    public val ACCOUNT_REGISTRATION_GENDER_FIELD_HINT: PhraseKey
        get() = accountRegistrationGenderFieldHint

    public val ACCOUNT_REGISTRATION_HEADER_DESCRIPTION_LABEL: PhraseKey
        get() = accountRegistrationHeaderDescriptionLabel

    public val ACCOUNT_REGISTRATION_HEADER_EXTRAFIELDS_DESCRIPTION_LABEL: PhraseKey
        get() = accountRegistrationHeaderExtrafieldsDescriptionLabel

    public val ACCOUNT_REGISTRATION_HEADER_EXTRAFIELDS_LABEL: PhraseKey
        get() = accountRegistrationHeaderExtrafieldsLabel

    public val ACCOUNT_REGISTRATION_HEADER_LABEL: PhraseKey
        get() = accountRegistrationHeaderLabel

    public val ACCOUNT_REGISTRATION_INVALID_FIELDS_BANNER_ERROR: PhraseKey
        get() = accountRegistrationInvalidFieldsBannerError

    public val ACCOUNT_REGISTRATION_LOGIN_BUTTON: PhraseKey
        get() = accountRegistrationLoginButton

    public val ACCOUNT_REGISTRATION_NAME_FIELD_HEADER: PhraseKey
        get() = accountRegistrationNameFieldHeader

    public val ACCOUNT_REGISTRATION_PERSONAL_DATA_BODY: PhraseKey
        get() = accountRegistrationPersonalDataBody

    public val ACCOUNT_REGISTRATION_PERSONAL_DATA_HEADER: PhraseKey
        get() = accountRegistrationPersonalDataHeader

    public val ACCOUNT_REGISTRATION_PHONE_FIELD_BODY: PhraseKey
        get() = accountRegistrationPhoneFieldBody

    public val ACCOUNT_REGISTRATION_PHONE_FIELD_HEADER: PhraseKey
        get() = accountRegistrationPhoneFieldHeader

    /**
     * This getter and the ones after it return properties declared outside the list above. They
     * follow the same rule: the upper-case name is the key string in capitals, and the getter
     * returns the instance under the camelCase name.
     */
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

    /**
     * ACCOUNT_RESET_PASSWORD_* comes after ACCOUNT_RESETPASSWORD_*, again because '_' sorts after
     * letters.
     */
    public val ACCOUNT_RESET_PASSWORD_TOO_MANY_ATTEMPT_ERROR: PhraseKey
        get() = accountResetPasswordTooManyAttemptError

    public val ACCOUNT_TRANSFER_BODY_TEXT: PhraseKey
        get() = accountTransferBodyText

    public val ACCOUNT_TRANSFER_CREATE_ACCOUNT_BUTTON: PhraseKey
        get() = accountTransferCreateAccountButton

    public val ACCOUNT_TRANSFER_HEADER_TEXT: PhraseKey
        get() = accountTransferHeaderText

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

    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_LINK: PhraseKey
        get() = checkoutNotePersonalContainersLink

    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_MESSAGE: PhraseKey
        get() = checkoutNotePersonalContainersMessage

    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_TITLE: PhraseKey
        get() = checkoutNotePersonalContainersTitle

    public val CHECKOUT_NOTE_PERSONAL_CONTAINERS_URL: PhraseKey
        get() = checkoutNotePersonalContainersUrl

    /**
     * DEALS_* entries come before DEAL_* because 'S' comes before '_' in ASCII order. Keep that
     * placement when adding entries, or the list stops matching its ordering rule.
     */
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

    /**
     * "multiple_active_reward" sits between the "active_deal" and "active_reward" headers only
     * because of its spelling in upper case. The position says nothing about how the three keys
     * relate.
     */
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
}
