/*
 * Models each state the additional-registration screen can show and gives every state its display
 * strings, looked up from remote translation keys. The screen moves between Loading,
 * AdditionalRegistrationFields, GenericError and Celebration. Each state instance builds its own
 * Translations when it is constructed, so every string is looked up once per state object.
 * Translations is an inner class and reaches remoteStringRepository through its enclosing state,
 * so it can only be created from a state instance.
 */
package com.ralnotra.presentation.additionalregistration

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * Sealed, so a `when` over the state can name all four subclasses without an else branch.
 */
sealed class AdditionalRegistrationState : TranslationComponent(), RevolverState {
    /**
     * A plain class rather than an object or data class, so two Loading instances are equal only
     * when they are the same instance.
     */
    class Loading: AdditionalRegistrationState()
    /**
     * Data-class equality covers only constructor properties. Translations is held in the base
     * class body, so it takes no part in equals, hashCode or copy.
     */
    data class AdditionalRegistrationFields(
        val sections: List<Section>
    ) : AdditionalRegistrationState() {
        /**
         * One titled group of registration fields. Description is nullable, so a section may have
         * no text under its title.
         */
        data class Section(
            val title: String,
            val description: String?,
            val fields: List<AccountRegistrationField>
        )
    }
    /**
     * Wraps the shared error model so that a failure is shown through this screen's own state
     * type.
     */
    data class GenericError(val errorState: CommonErrorState): AdditionalRegistrationState()
    /**
     * Carries only the choice of animation. All of its text comes from the celebration strings in
     * Translations.
     */
    data class Celebration(val animation: Animation): AdditionalRegistrationState() {
        enum class Animation { Coins, Confetti }
    }

    /**
     * Each property calls translate once, while this object is being constructed, so its value
     * stays fixed for the life of the state that owns it.
     */
    inner class Translations {
        val additionalFieldsHeader: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTER_ADDITIONAL_FIELD_HEADER_LABEL)
        val additionalFieldsSubmitButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CONTINUE)
        val additionalFieldsSkipButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_MAYBE_LATER)

        //Name
        val nameSectionTitle: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTER_ADDITIONAL_FIELD_NAME_HEADER_LABEL)
        val firstNameLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_FIRSTNAME_FIELD_LABEL)
        val firstNameHint: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_FIRSTNAME_FIELD_HINT)
        val lastNameLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LASTNAME_FIELD_LABEL)
        val lastNameHint: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LASTNAME_FIELD_HINT)
        //Gender
        val genderLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FIELD_LABEL)
        val genderHint: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FIELD_HINT)
        val gendersMale: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_MALE_LABEL)
        val gendersFemale: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FEMALE_LABEL)
        val gendersUnknown: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_UNKNOWN_LABEL)
        //Birthday
        val birthdayLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_LABEL)
        val birthdayHint: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_HINT)
        val birthMonthYearLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_LABEL)
        val birthMonthYearHint: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_HINT)
        //Phone Number
        val phoneNumberLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_LABEL)
        val phoneCodeLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_PHONE_CODE_LABEL)
        val phoneNumberHint: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_HINT)
        val phoneNumberCountryHint: String = remoteStringRepository.translate(PhraseKeys.GENERAL_SELECT)
        //Postcode
        val postCodeLabel: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_POSTCODE_FIELD_LABEL)
        val postCodeHint: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_POSTCODE_FIELD_HINT)
        //Wheel picker
        val wheelPickerCancel: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val wheelPickerConfirm: String = remoteStringRepository.translate(PhraseKeys.SHARED_DONE)
        //Celebration Screen
        val celebrationScreenHeader: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CELEBRATION_HEADER)
        val celebrationWelcomeTitle: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CELEBRATION_TITLE)
        val celebrationWelcomeSupportText: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CELEBRATION_BODY)
        /**
         * Uses the same key as wheelPickerConfirm, so both show the same text and changing that
         * key changes both.
         */
        val celebrationButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_DONE)
        //Accessibility Labels
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val navigationBarTitle: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CELEBRATION_NAVIGATION_TITLE)
        val accessibilityClearTextField: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
        val accessibilityMyMLogoDescription: String = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
    }

    /**
     * Set while the base part of each state is built, before the subclass's constructor properties
     * are assigned. Translations must therefore read nothing from the subclasses.
     */
    val translations = Translations()
}
