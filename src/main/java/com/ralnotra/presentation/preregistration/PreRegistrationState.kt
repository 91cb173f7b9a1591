/*
 * Describes what the pre-registration screen shows: the editable field list with an optional error
 * banner text, a loading placeholder, or a generic error. Every state also carries a Translations
 * object with the screen's localized labels, hints, headers, button titles and accessibility
 * texts, each looked up through remoteStringRepository. Because these lookups run when a state
 * object is constructed, each new state repeats all of them.
 */
package com.ralnotra.presentation.preregistration

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class PreRegistrationState : TranslationComponent(), RevolverState {
    /**
     * Data class equality compares both the field list and the nullable banner text, so a change
     * to either gives an unequal state.
     */
    data class PreRegistrationFields(
        val fields: List<AccountRegistrationField>,
        val invalidFieldsErrorBannerText: String?
    ) : PreRegistrationState()

    /**
     * A plain class rather than an object, so each use constructs a new instance with its own
     * Translations.
     */
    class Loading : PreRegistrationState()

    /**
     * Its constructor reference is the parameter the Koin module hands to the view model's error
     * handler.
     */
    data class GenericError(val errorState: CommonErrorState) : PreRegistrationState()

    /**
     * Initialised in this base constructor, before any subclass property is assigned, so nothing
     * in Translations may read subclass data.
     */
    val translations: Translations = Translations()

    /**
     * Inner so its initializers can reach the enclosing state's members; every value is read
     * eagerly, so it reflects the repository's strings at the moment the state was created.
     */
    inner class Translations {
        val firstNameLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_FIRSTNAME_FIELD_LABEL)
        val firstNameHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_FIRSTNAME_FIELD_HINT)
        val lastNameLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LASTNAME_FIELD_LABEL)
        val lastNameHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LASTNAME_FIELD_HINT)
        val genderLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FIELD_LABEL)
        val genderHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_GENDER_FIELD_HINT)
        val gendersMale = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_MALE_LABEL)
        val gendersFemale = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FEMALE_LABEL)
        val gendersUnknown = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_UNKNOWN_LABEL)
        val birthdayLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_LABEL)
        val birthdayHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_HINT)
        val birthMonthYearLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_LABEL)
        val birthMonthYearHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_HINT)
        val phoneNumberLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_LABEL)
        val phoneCodeLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_PHONE_CODE_LABEL)
        val phoneNumberHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_HINT)
        /**
         * The country picker's placeholder reuses the general select text rather than an
         * account-specific key.
         */
        val phoneNumberCountryHint = remoteStringRepository.translate(PhraseKeys.GENERAL_SELECT)
        val postcodeLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_POSTCODE_FIELD_LABEL)
        val postcodeHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_POSTCODE_FIELD_HINT)

        val coreFieldsHeader = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_HEADER_LABEL)
        val coreFieldsDescription = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_HEADER_DESCRIPTION_LABEL)
        val extraFieldsHeader = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_HEADER_EXTRAFIELDS_LABEL)
        val extraFieldsDescription = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_HEADER_EXTRAFIELDS_DESCRIPTION_LABEL)
        val createAccountButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_CREATE_ACCOUNT_BUTTON)

        /**
         * The wheel picker buttons reuse the shared cancel and done texts.
         */
        val wheelPickerCancel = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val wheelPickerConfirm = remoteStringRepository.translate(PhraseKeys.SHARED_DONE)

        /**
         * The shared close text serves as the navigation button's content description.
         */
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        val continueButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_CONTINUE_BUTTON)
        val preRegistrationRequiredFieldText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_PREREQUIRED_FIELD_LABEL)

        val accessibilityClearTextField = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL)
        val accessibilityRequiredField = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_REQUIRED_FIELD_LABEL)
        val accessibilityMyMLogoDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
        val accessibilityErrorIcon = remoteStringRepository.translate(PhraseKeys.SHARED_ACCESSIBILITY_ERROR_ICON)
    }
}
