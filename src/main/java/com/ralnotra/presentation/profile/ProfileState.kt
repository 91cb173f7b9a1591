/*
 * Models the profile screen as one of four states: loading, read-only profile, editable profile
 * and generic error. Each state inherits from TranslationComponent and implements RevolverState.
 * Building any state also builds a Translations object, so every label is looked up through
 * remoteStringRepository when the state is built, not when the view reads it.
 */
package com.ralnotra.presentation.profile

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.profile.models.DataMaskingToggle
import com.ralnotra.presentation.profile.models.shouldFieldsBeMasked
import com.telnevel.revolver.RevolverState

sealed class ProfileState : TranslationComponent(), RevolverState {

    /**
     * A plain class rather than an object or data class, so two Loading instances compare by
     * identity and are never equal to each other.
     */
    class Loading : ProfileState()

    /**
     * The read-only view: the field list together with the current masking toggle.
     */
    data class Profile(
        val fields: List<AccountRegistrationField>,
        val dataMaskingToggle: DataMaskingToggle,
    ) : ProfileState()

    /**
     * Because errorBanner has a default but dataMaskingToggle after it does not, a caller that
     * omits errorBanner must pass dataMaskingToggle by name.
     */
    data class EditProfile(
        val fields: List<AccountRegistrationField>,
        val isEmailValid: Boolean,
        val errorBanner: Banner? = null,
        val dataMaskingToggle: DataMaskingToggle,
    ) : ProfileState() {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy parameters; it is
         * computed once per instance, and copy() recomputes it from the new toggle.
         */
        val displayAsPasswordFields = dataMaskingToggle.shouldFieldsBeMasked
    }

    /**
     * Wraps a CommonErrorState so the screen can show a shared error layout instead of the
     * profile.
     */
    data class GenericError(val errorState: CommonErrorState) : ProfileState()

    /**
     * Initialised in the base class, so it runs before any subclass properties are set;
     * Translations must therefore not read subclass fields.
     */
    val translations = Translations()

    /**
     * As an inner class it can reach remoteStringRepository through the enclosing state, and each
     * property holds the result of one translate call.
     */
    inner class Translations {
        val profileHeader = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_HEADER)
        val firstNameLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_FIRSTNAME_FIELD_LABEL)
        val firstNameHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_FIRSTNAME_FIELD_HINT)
        val lastNameLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LASTNAME_FIELD_LABEL)
        val lastNameHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LASTNAME_FIELD_HINT)
        val emailLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_FIELD_LABEL)
        val emailEmptyError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_EMPTY_ERROR)
        val emailInvalidError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_INVALID_ERROR)
        val emailInvalidErrorToast = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_EMAIL_INVALID_ERROR_TOAST)
        val optionalFieldsTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_OPTIONAL_FIELD_LABEL)
        val phoneNumberLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_LABEL)
        val phoneCodeLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_PHONE_CODE_LABEL)
        val phoneNumberHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_HINT)
        /**
         * Reuses the general select phrase instead of a phone-specific key.
         */
        val phoneNumberCountryHint = remoteStringRepository.translate(PhraseKeys.GENERAL_SELECT)
        val dateOfBirthLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_LABEL)
        val dateOfBirthHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_HINT)
        val birthMonthYearLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_LABEL)
        val birthMonthYearHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_HINT)
        val genderLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FIELD_LABEL)
        val gendersMale = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_MALE_LABEL)
        val gendersFemale = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FEMALE_LABEL)
        val gendersUnknown = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_UNKNOWN_LABEL)
        val postcodeLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_POSTCODE_FIELD_LABEL)
        val postcodeHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_POSTCODE_FIELD_HINT)
        val editProfileButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_EDIT_BUTTON)
        val cancelButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val saveButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_SAVE_BUTTON)
        val showPersonalInformationToggleText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_PERSONAL_INFO_TOGGLE_LABEL)
        /**
         * Uses the same SHARED_CANCEL key as cancelButtonText, so both show the same text.
         */
        val wheelPickerCancel = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val wheelPickerConfirm = remoteStringRepository.translate(PhraseKeys.SHARED_DONE)
        val requiredFieldsAsteriskText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_REQUIRED_FIELD_LABEL)
        val accountPersonalDataMaskingLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_DATA_MASKING_LABEL)
        /**
         * The back phrase doubles as the navigation button's content description for screen
         * readers.
         */
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val accessibilityClearTextField = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
        val accessibilityMyMLogoDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
        val accessibilityErrorIcon = remoteStringRepository.translate(PhraseKeys.SHARED_ACCESSIBILITY_ERROR_ICON)
    }
}
