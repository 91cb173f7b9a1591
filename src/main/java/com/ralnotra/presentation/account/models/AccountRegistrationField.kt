/*
 * Models each field of an account registration or profile form as an immutable sealed-class
 * variant that carries its value, required and read-only flags, and optional error text; a field
 * is invalid when it is required but has no value. The list extensions split a field list into
 * credential fields and required profile fields. They also attach a caller-supplied error message
 * to invalid fields without replacing one already set. CollectedFieldValues is then mapped into
 * the repository's registration, pre-registration or update model; the update falls back to
 * existing AccountDetails for any value that was not collected.
 */
package com.ralnotra.presentation.account.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.core.validation.PasswordValidator
import kotlinx.datetime.LocalDate
import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.repository.account.models.AccountDetailsModel
import com.ralnotra.repository.account.models.AccountPreRegistrationModel
import com.ralnotra.repository.account.models.AccountRegistrationModel
import com.ralnotra.repository.account.models.AccountTagValuesRequest

/**
 * Variants are data classes, so edits are made with copy. Each single-argument secondary
 * constructor builds an optional, editable field with no error or info text.
 */
sealed class AccountRegistrationField: TranslationComponent() {
    // ability to check if data is invalid
    abstract val required: Boolean
    abstract val readOnly: Boolean
    /**
     * By default only a required field lacking a value is invalid. Phone, BirthMonthYear and
     * BirthDay override this with a constructor parameter, so for them the flag is whatever the
     * caller passes and is not derived from hasValue.
     */
    open val isInvalid: Boolean
        get() = required && !hasValue

    /**
     * Both labels are translated through the inherited remoteStringRepository whenever an instance
     * is constructed, and that includes every copy made by the data-class copy function.
     */
    val accessibilityClearTextField: String = remoteStringRepository.translate(
        PhraseKeys.ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL
    )
    val accessibilityRequiredField: String = remoteStringRepository.translate(
        PhraseKeys.ACCOUNT_ACCESSIBILITY_REQUIRED_FIELD_LABEL
    )

    abstract val additionalInfoText: String?

    abstract val hasValue: Boolean

    data class FirstName(
        override val required: Boolean,
        override val additionalInfoText: String? = null,
        override val readOnly: Boolean = false,
        val errorMessage: String? = null,
        val value: String? = null) : AccountRegistrationField() {

        constructor(value: String?): this(value = value,
            required = false, additionalInfoText = null,
            readOnly = false, errorMessage = null)

        /**
         * Computed once from value at construction. Null, empty or whitespace-only text such as "
         * " counts as missing, so a required FirstName holding only spaces is invalid.
         */
        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class LastName(
        override val required: Boolean,
        override val additionalInfoText: String? = null,
        override val readOnly: Boolean = false,
        val errorMessage: String? = null,
        val value: String? = null) : AccountRegistrationField() {

        constructor(value: String?): this(value = value,
            required = false, additionalInfoText = null,
            readOnly = false, errorMessage = null)

        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class Email(
        override val required: Boolean,
        override val readOnly: Boolean = false,
        override val additionalInfoText: String? = null,
        val errorMessage: String? = null,
        val value: String? = null) : AccountRegistrationField() {

        constructor(
            value: String?
        ): this(value = value, readOnly = false,
            required = false, additionalInfoText = null,
            errorMessage = null)

        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class Password(
        override val required: Boolean,
        override val readOnly: Boolean = false,
        override val additionalInfoText: String? = null,
        val value: String?,
        val passwordValidator: PasswordValidator? = null
    ) : AccountRegistrationField() {
        /**
         * Unlike the other variants, this convenience constructor takes a non-null String, and it
         * leaves passwordValidator unset.
         */
        constructor(value: String): this(value = value, required = false,
            readOnly = false, additionalInfoText = null, passwordValidator = null)

        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class Phone(
        override val required: Boolean,
        override val isInvalid: Boolean = false,
        override val readOnly: Boolean = false,
        override val additionalInfoText: String? = null,
        val errorMessage: String? = null,
        val value: String? = null,
        val phoneCode: String? = null
    ) : AccountRegistrationField() {

        constructor(value: String?): this(value = value, readOnly = false, required = false,
            additionalInfoText = null, errorMessage = null)

        /**
         * Any non-null value counts, even an empty string, which differs from the blank check used
         * by the name, email and postcode fields.
         */
        override val hasValue: Boolean = value != null
    }

    data class TagSwitch(
        override val required: Boolean,
        override val readOnly: Boolean = false,
        override val additionalInfoText: String? = null,
        val errorMessage: String? = null,
        val value: Boolean,
        val text: String?,
        val tagName: String
    ) : AccountRegistrationField() {

        constructor(
            value: Boolean,
            tagName: String
        ): this(value = value, required = false, readOnly = false,
            additionalInfoText = null, errorMessage = null, text = null, tagName = tagName)

        /**
         * A switch has a value only while it is on. For example, required = true with value =
         * false makes isInvalid true, so a required switch must be turned on.
         */
        override val hasValue: Boolean = value
    }

    data class Gender(
        override val required: Boolean,
        override val readOnly: Boolean = false,
        override val additionalInfoText: String? = null,
        val errorMessage: String? = null,
        val value: GenderData? = null,
        val genders: List<GenderData> = emptyList()
    ): AccountRegistrationField() {
        data class GenderData(val type: Genders, val name: String)
        enum class Genders {
            Male,
            Female,
            Unknown;

            companion object {
                /**
                 * Maps the core Gender values one-to-one. The when has no else branch, so a new
                 * core value stops this from compiling until it is mapped here.
                 */
                internal fun fromInternalGender(gender: com.ralnotra.core.account.models.Gender) : Genders {
                    return when(gender) {
                        com.ralnotra.core.account.models.Gender.Female -> Female
                        com.ralnotra.core.account.models.Gender.Male -> Male
                        com.ralnotra.core.account.models.Gender.Unknown -> Unknown
                    }
                }
            }

            /**
             * Inverse of fromInternalGender, so converting to the core enum and back returns the
             * same constant.
             */
            internal fun toInternalGender(): com.ralnotra.core.account.models.Gender {
                return when(this) {
                    Female -> com.ralnotra.core.account.models.Gender.Female
                    Male -> com.ralnotra.core.account.models.Gender.Male
                    Unknown -> com.ralnotra.core.account.models.Gender.Unknown
                }
            }
        }

        constructor(
            value: GenderData
        ): this(value = value, errorMessage = null, required = false,
            additionalInfoText = null, readOnly = false, genders = emptyList())

        /**
         * Only a selected GenderData counts as a value, and the genders list does not affect
         * validity.
         */
        override val hasValue: Boolean = value != null
    }

    data class BirthMonthYear(
        override val required: Boolean,
        override val isInvalid: Boolean,
        override val additionalInfoText: String?,
        override val readOnly: Boolean = false,
        val hint: String? = null,
        val errorMessage: String? = null,
        val value: String? = null,
        val minimumAge: Int? = null,
        val minimumDate: LocalDate? = null,
        val formatter: (String) -> String
    ): AccountRegistrationField() {
        /**
         * The formatter here is the identity function, so text is returned unchanged, and
         * isInvalid is fixed at false.
         */
        constructor(
            value: String
        ): this(value = value, readOnly = false, required = false, isInvalid = false,
            additionalInfoText = null, minimumAge = null, errorMessage = null,
            hint = null, minimumDate = null, formatter = {
                it
            })

        /**
         * Uses isNotNullOrEmpty rather than the blank check applied to the text fields.
         */
        override val hasValue: Boolean = value.isNotNullOrEmpty()
    }

    data class Postcode(
        override val required: Boolean,
        override val readOnly: Boolean = false,
        override val additionalInfoText: String? = null,
        val errorMessage: String? = null,
        val value: String? = null,
    ): AccountRegistrationField() {
        constructor(
            value: String?
        ): this(value = value, readOnly = false, required = false,
            additionalInfoText = null, errorMessage = null)

        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class BirthDay(
        override val required: Boolean,
        override val isInvalid: Boolean,
        override val additionalInfoText: String?,
        override val readOnly: Boolean = false,
        val errorMessage: String? = null,
        val hint: String? = null,
        val value: String?,
        val minimumDate: LocalDate?,
        val startDate: LocalDate?,
        val minimumAge: Int?,
        val formatter: (String) -> String
    ): AccountRegistrationField() {
        /**
         * Builds an optional, valid-flagged BirthDay with no date limits, no start date and an
         * identity formatter.
         */
        constructor(
            value: String
        ): this(required = false, isInvalid = false, additionalInfoText = null,
            value = value, minimumDate = null,
            startDate = null, minimumAge = null,
            formatter = {
                it
            })

        /**
         * Same as the single-value constructor but keeps the given minimumDate and minimumAge,
         * while startDate stays null.
         */
        constructor(
            value: String,
            minimumDate: LocalDate?,
            minimumAge: Int?
        ): this(required = false, isInvalid = false, additionalInfoText = null,
            minimumDate = minimumDate, value = value, minimumAge = minimumAge, startDate = null,
            formatter = {
                it
            })

        override val hasValue: Boolean = value.isNotNullOrEmpty()
    }
}

/**
 * Keeps only Email and Password fields in their original order, whether or not they are required.
 */
internal fun List<AccountRegistrationField>.getRegistrationFields(): List<AccountRegistrationField> =
    this.filter {
        it is AccountRegistrationField.Email || it is AccountRegistrationField.Password
    }

/**
 * Keeps every other field type, but only when it is required, so optional profile fields appear in
 * neither this list nor the credentials list.
 */
internal fun List<AccountRegistrationField>.getPreRegistrationFields(): List<AccountRegistrationField> =
    this.filter {
        it !is AccountRegistrationField.Email && it !is AccountRegistrationField.Password && it.required
    }

/**
 * Returns a new list of the same length and order with each field passed through the single-field
 * version below.
 */
internal fun List<AccountRegistrationField>.setErrorMessageIfValueIsMissing(errorMessage: String) =
    this.map { it.setErrorMessageIfValueIsMissing(errorMessage) }

/**
 * An error message already on the field always wins. Otherwise the given message is set only when
 * isInvalid is true. For example, a required FirstName with a null value and no error gets the
 * message, while a non-required one keeps a null error. Email and Password are returned unchanged.
 */
internal fun AccountRegistrationField.setErrorMessageIfValueIsMissing(errorMessage: String): AccountRegistrationField =
    when(this) {
        is AccountRegistrationField.FirstName -> this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
        is AccountRegistrationField.LastName ->  this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
        is AccountRegistrationField.Email -> this
        is AccountRegistrationField.Password -> this
        is AccountRegistrationField.Postcode -> this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
        is AccountRegistrationField.Gender -> this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
        is AccountRegistrationField.BirthDay -> this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
        is AccountRegistrationField.BirthMonthYear -> this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
        is AccountRegistrationField.Phone -> this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
        is AccountRegistrationField.TagSwitch -> this.copy(errorMessage = this.errorMessage ?: if (this.isInvalid) errorMessage else null)
    }

/**
 * requireNotNull throws IllegalArgumentException if either credential was not collected, so call
 * this only after both fields are filled.
 */
internal fun CollectedFieldValues.toAccountRegistrationModel(): AccountRegistrationModel =
    AccountRegistrationModel(
        emailAddress = requireNotNull(this.email),
        password = requireNotNull(this.password),
    )

/**
 * dateOfBirth prefers the full birthDay and uses birthMonthYear only when birthDay is null. Only
 * enabled tags are sent, and disabled ones are ignored here.
 */
internal fun CollectedFieldValues.toAccountPreRegistrationModel(): AccountPreRegistrationModel =
    AccountPreRegistrationModel(
        mobileNumber = this.phoneNumber,
        firstName = this.firstName,
        lastName = this.lastName,
        gender = this.gender,
        dateOfBirth = this.birthDay ?: this.birthMonthYear,
        postcode = this.postcode,
        tags = this.enabledTags,
    )

/**
 * Each field prefers the collected value and falls back to accountDetails when it is null. For
 * example, a null collected postcode with a stored postcode keeps the stored one. Email has no
 * further fallback and throws IllegalArgumentException when it is missing from both sources.
 */
internal fun CollectedFieldValues.toAccountUpdateModel(accountDetails: AccountDetails? = null): AccountDetailsModel {
    // Tags never fall back to accountDetails. The request is always built from the collected
    // enabled tags to add and disabled tags to remove.
    val tagValues = AccountTagValuesRequest(
        tagValueAddReferenceCodes = this.enabledTags,
        tagValueRemoveReferenceCodes = this.disabledTags
    )
    // dateOfBirth tries three sources in order: birthDay, then birthMonthYear, then the stored
    // dateOfBirth.
    return AccountDetailsModel(
        emailAddress = this.email ?:
            accountDetails?.emailAddress ?:
            throw IllegalArgumentException("An email address must be provided as a registration field or from accountDetails."),
        mobileNumber = this.phoneNumber ?: accountDetails?.mobileNumber,
        firstName = this.firstName ?: accountDetails?.firstName,
        lastName = this.lastName ?: accountDetails?.lastName,
        gender = this.gender ?: accountDetails?.gender,
        dateOfBirth = this.birthDay ?: this.birthMonthYear ?: accountDetails?.dateOfBirth,
        postcode = this.postcode ?: accountDetails?.postcode,
        tags = tagValues
    )
}
