/*
 * Builds registration form fields from server field definitions and any known account details,
 * merges user-submitted fields back into that list with validation errors, and folds the finished
 * list into one CollectedFieldValues. fieldDataToAccountRegistrationFields produces the list,
 * applySubmittedFields replaces matching entries in place while keeping their order, and
 * collectFieldValues reads the final values. All user-facing text comes from
 * remoteStringRepository. localDateParser both validates dates on submit and parses them again on
 * collection. The injected clock and time zone supply only "today" for the age check, and the
 * class keeps no mutable state of its own.
 */
package com.ralnotra.presentation.account.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.account.models.Gender
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.core.utils.maskIfNeeded
import com.ralnotra.core.validation.PasswordValidator
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.lib.stringutils.time.LocalDateParser
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.AccountRegistrationField.Gender.Genders
import com.ralnotra.presentation.account.models.CollectedFieldValues
import com.ralnotra.repository.account.models.AccountFieldsResponseItem
import com.ralnotra.repository.account.models.AccountFieldsResponseItem.AccountFieldType
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

/**
 * clock and timeZone are read only in isWithinAgeRange; phone handling is delegated entirely to
 * registrationFieldBuilder.
 */
class RegistrationFieldHelperImpl(
    private val dateFormatter: LocalDateFormatterWithRC,
    private val remoteStringRepository: RemoteStringRepository,
    private val localDateParser: LocalDateParser,
    private val registrationFieldBuilder: RegistrationFieldBuilder,
    private val clock: Clock,
    private val timeZone: TimeZone,
) : RegistrationFieldHelper {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun applySubmittedFields(
        accountRegistrationFields: List<AccountRegistrationField>,
        submittedFields: List<AccountRegistrationField>,
    ): List<AccountRegistrationField> {
        // Works on a new mutable copy so that fields can be swapped by position without touching
        // the caller's list.
        val result = accountRegistrationFields.toMutableList()

        // Submissions are handled one at a time against the working list, so a later submission of
        // the same class sees the replacement made by an earlier one.
        submittedFields.forEach { submittedField ->
            val accountRegistrationField = result
                .filter { it::class == submittedField::class }
                .let {
                    // Fields are matched by runtime class. TagSwitch fields can appear several
                    // times, so they are told apart by tagName, while every other type takes the
                    // first field of its class. first() throws NoSuchElementException if the list
                    // has no matching field.
                    when (submittedField) {
                        is AccountRegistrationField.TagSwitch -> {
                            it.first { field ->
                                (field as AccountRegistrationField.TagSwitch).tagName == submittedField.tagName
                            }
                        }
                        else -> it.first()
                    }
                }
            // The position is remembered so that the updated field goes back into the same slot
            // and the form order does not change.
            val oldIndex = result.indexOf(accountRegistrationField)
            var updatedField: AccountRegistrationField = accountRegistrationField

            // The required error is decided once, from the stored field's required flag and the
            // submitted field's hasValue. It is non-null only when hasValue is false, and Email,
            // Password and Phone never use it.
            val missingRequiredFieldError = if (updatedField.required && !submittedField.hasValue) {
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_REQUIRED_FIELD_EMPTY_ERROR)
            } else {
                null
            }

            updatedField = when (updatedField) {
                is AccountRegistrationField.FirstName -> {
                    // Trimmed, blank becomes null, and then markup characters are stripped; for
                    // example "  <Ann>  " becomes "<Ann>" and then "Ann".
                    val value = (submittedField as AccountRegistrationField.FirstName).value
                        ?.trim()?.ifBlank { null }
                        ?.sanitize()
                    updatedField.copy(
                        value = value,
                        errorMessage = missingRequiredFieldError,
                    )
                }
                is AccountRegistrationField.LastName -> {
                    val value = (submittedField as AccountRegistrationField.LastName).value
                        ?.trim()?.ifBlank { null }
                        ?.sanitize()
                    updatedField.copy(
                        value = value,
                        errorMessage = missingRequiredFieldError,
                    )
                }
                is AccountRegistrationField.Email -> {
                    // Email is trimmed but not sanitized, and no errorMessage is passed, so copy
                    // keeps whatever error the stored field already had.
                    val value = (submittedField as AccountRegistrationField.Email).value
                        ?.trim()?.ifBlank { null }

                    updatedField.copy(
                        value = value,
                    )
                }
                is AccountRegistrationField.Postcode -> {
                    // Postcode is trimmed and blank-checked like the names but is not sanitized.
                    val value = (submittedField as AccountRegistrationField.Postcode).value
                        ?.trim()?.ifBlank { null }

                    updatedField.copy(
                        value = value,
                        errorMessage = missingRequiredFieldError,
                    )
                }
                is AccountRegistrationField.Password -> {
                    // The password is taken exactly as submitted, with no trimming, so spaces stay
                    // part of it; the stored error and validator are kept by copy.
                    val value = (submittedField as AccountRegistrationField.Password).value
                    updatedField.copy(
                        value = value,
                    )
                }
                is AccountRegistrationField.Gender -> {
                    // The selected gender option replaces the old one unchanged.
                    val value = (submittedField as AccountRegistrationField.Gender).value
                    updatedField.copy(
                        value = value,
                        errorMessage = missingRequiredFieldError,
                    )
                }
                is AccountRegistrationField.TagSwitch -> {
                    // The switch state is copied as submitted; the match above makes sure it lands
                    // on the switch with the same tagName.
                    val value = (submittedField as AccountRegistrationField.TagSwitch).value
                    updatedField.copy(
                        errorMessage = missingRequiredFieldError,
                        value = value,
                    )
                }
                is AccountRegistrationField.Phone -> {
                    // Phone merging is left entirely to the builder, and the required error
                    // computed above is not applied here.
                    registrationFieldBuilder.updatePhoneField(
                        currentField = updatedField,
                        newField = submittedField as AccountRegistrationField.Phone,
                    )
                }
                is AccountRegistrationField.BirthMonthYear -> {
                    // Check order: missing value, then unparseable text, then out-of-range date;
                    // the first failing check gives the message.
                    val submittedMonthYear = submittedField as AccountRegistrationField.BirthMonthYear
                    val monthYearError = if (submittedMonthYear.hasValue) {
                        val formattedDate = submittedMonthYear.value?.let {
                            // A null from the parser is treated as a format error just below.
                            localDateParser.parseWithMonthYearRC(it)
                        }
                        if (formattedDate == null) {
                            remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_INVALID_FORMAT_ERROR)
                        } else if (!isWithinAgeRange(formattedDate, updatedField.minimumAge, updatedField.minimumDate)) {
                            // The text parsed but the date lies outside the window that
                            // isWithinAgeRange allows for this field's minimumAge and minimumDate.
                            remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_INVALID_DATE_ERROR)
                        } else {
                            // hasValue is true on this branch, so missingRequiredFieldError is
                            // always null here and the field becomes valid.
                            missingRequiredFieldError
                        }
                    } else {
                        missingRequiredFieldError
                    }

                    // isInvalid follows the error message, so a valid date clears any earlier
                    // error.
                    updatedField.copy(
                        isInvalid = monthYearError != null,
                        errorMessage = monthYearError,
                        value = submittedMonthYear.value,
                    )
                }
                is AccountRegistrationField.BirthDay -> {
                    // Same checks as BirthMonthYear, but the text is parsed as a full
                    // day-month-year date.
                    val submittedBirthday = submittedField as AccountRegistrationField.BirthDay
                    val birthdayError = if (submittedBirthday.hasValue) {
                        val formattedDate = submittedBirthday.value?.let {
                            localDateParser.parseWithDateRC(it)
                        }
                        if (formattedDate == null) {
                            remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_INVALID_FORMAT_ERROR)
                        } else if (!isWithinAgeRange(formattedDate, updatedField.minimumAge, updatedField.minimumDate)) {
                            remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_INVALID_DATE_ERROR)
                        } else {
                            missingRequiredFieldError
                        }
                    } else {
                        missingRequiredFieldError
                    }
                    // The raw submitted text is stored even when it is invalid, so the user still
                    // sees what they typed next to the error.
                    updatedField.copy(
                        isInvalid = birthdayError != null,
                        errorMessage = birthdayError,
                        value = submittedBirthday.value,
                    )
                }
            }

            // remove drops the first equal element, which is the one found at oldIndex. Inserting
            // at that index keeps the list the same length and order.
            result.remove(accountRegistrationField)
            result.add(oldIndex, updatedField)
        }

        return result
    }

    /**
     * Yields exactly one field per server item, in the same order. An unsupported type throws
     * IllegalArgumentException, and a TagSwitch without a tagName throws KmmException, so either
     * one aborts the whole mapping.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fieldDataToAccountRegistrationFields(
        fields: List<AccountFieldsResponseItem>,
        accountDetails: AccountDetails?,
        tagValues: List<String>,
        passwordValidator: PasswordValidator?,
        mask: Boolean,
        readOnlyFields: Boolean,
    ): List<AccountRegistrationField> =
        fields.map { field ->
            when (field.type) {
                // The field becomes read-only only when readOnlyFields is set and the account
                // already has a non-blank email; the prefilled value is masked when mask is true.
                AccountFieldType.Email -> {
                    AccountRegistrationField.Email(
                        required = field.required,
                        readOnly = readOnlyFields && !accountDetails?.emailAddress.isNullOrBlank(),
                        additionalInfoText = if (readOnlyFields && accountDetails?.emailAddress.isNotNullOrEmpty()) {
                            remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_NOT_EDITABLE)
                        } else {
                            null
                        },
                        value = accountDetails?.emailAddress
                            ?.ifBlank { null }
                            ?.maskIfNeeded(mask),
                    )
                }
                // A password is never prefilled from the account details.
                AccountFieldType.Password -> AccountRegistrationField.Password(
                    required = field.required,
                    value = null,
                    passwordValidator = passwordValidator,
                )

                // A blank stored name becomes null before masking, so the field shows as empty
                // rather than as masked blank text.
                AccountFieldType.FirstName,
                -> AccountRegistrationField.FirstName(
                    required = field.required,
                    value = accountDetails?.firstName
                        ?.ifBlank { null }
                        ?.maskIfNeeded(mask),
                )

                AccountFieldType.LastName,
                -> AccountRegistrationField.LastName(
                    required = field.required,
                    value = accountDetails?.lastName
                        ?.ifBlank { null }
                        ?.maskIfNeeded(mask),
                )

                AccountFieldType.Postcode,
                -> AccountRegistrationField.Postcode(
                    required = field.required,
                    value = accountDetails?.postcode
                        ?.ifBlank { null }
                        ?.maskIfNeeded(mask),
                )

                // The builder gets only the definition and the mask flag; the account details are
                // not passed to it.
                AccountFieldType.Phone,
                -> registrationFieldBuilder.buildPhoneField(field, mask)

                // A BirthMonthYear field is always marked required, whatever field.required says.
                // The not-editable text is attached even when the field stays editable.
                AccountFieldType.BirthMonthYear -> {
                    val monthYearUneditable = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_NOT_EDITABLE)
                    // The parser's local month-year pattern is preferred as the hint, and the
                    // translated description is used only when the parser returns null.
                    val monthYearErrorDescription =
                        localDateParser.getLocalMonthYearPattern()
                            ?: remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTH_MONTH_YEAR_FIELD_FORMAT_DESCRIPTION)
                    // Read-only only when readOnlyFields is set and a stored date of birth formats
                    // to non-empty month-year text.
                    val isMonthYearNotEditable = readOnlyFields && accountDetails
                        ?.dateOfBirth
                        ?.let { dateFormatter.formatMonthYear(it) }
                        .isNotNullOrEmpty()
                    val dateInitialValue = accountDetails
                        ?.dateOfBirth
                        ?.let(dateFormatter::formatMonthYear)
                        ?.maskIfNeeded(mask)

                    AccountRegistrationField.BirthMonthYear(
                        required = true,
                        isInvalid = false,
                        readOnly = isMonthYearNotEditable,
                        additionalInfoText = monthYearUneditable,
                        hint = monthYearErrorDescription,
                        value = dateInitialValue,
                        minimumAge = field.minimumAge,
                        minimumDate = field.minimumDate,
                        formatter = dateFormatter::liveMonthYearFormatter,
                    )
                }

                // Like BirthMonthYear, but it shows the full formatted date, carries startDate,
                // and uses the live full-date formatter.
                AccountFieldType.BirthDay -> {
                    // The read-only decision checks the month-year formatting of the stored date,
                    // while the shown value below uses the full date format.
                    val isBirthDayNotEditable = readOnlyFields && accountDetails
                        ?.dateOfBirth
                        ?.let { dateFormatter.formatMonthYear(it) }
                        .isNotNullOrEmpty()
                    val birthDayUneditable = remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_NOT_EDITABLE)
                    val birthDayErrorDescription =
                        localDateParser.getLocalDatePattern()
                            ?: remoteStringRepository.translate(PhraseKeys.ACCOUNT_BIRTHDAY_FIELD_FORMAT_DESCRIPTION)
                    // The full date is formatted, blank becomes null, and the result is masked
                    // when mask is true.
                    val dateInitialValue = accountDetails
                        ?.dateOfBirth
                        ?.let(dateFormatter::format)
                        ?.ifBlank { null }
                        ?.maskIfNeeded(mask)
                    AccountRegistrationField.BirthDay(
                        required = true,
                        isInvalid = false,
                        readOnly = isBirthDayNotEditable,
                        additionalInfoText = birthDayUneditable,
                        hint = birthDayErrorDescription,
                        value = dateInitialValue,
                        minimumDate = field.minimumDate,
                        minimumAge = field.minimumAge,
                        startDate = field.startDate,
                        formatter = dateFormatter::liveDateFormatter,
                    )
                }

                AccountFieldType.Gender -> {
                    // Unknown is appended only when the server list lacks it and the account's
                    // stored gender is Unknown, so the stored value stays selectable. For example,
                    // [Male, Female] with a stored Unknown becomes [Male, Female, Unknown], while
                    // a stored Male leaves the list unchanged.
                    val addUnknown = field.genders?.contains(Gender.Unknown) ?: false
                    val genderOptions = if (field.type == AccountFieldType.Gender && !addUnknown) {
                        if (accountDetails?.gender == Gender.Unknown) {
                            field.genders?.plus(Gender.Unknown)
                        } else {
                            field.genders
                        }
                    } else {
                        field.genders
                    }
                    // A null gender list from the server ends up as an empty option list through
                    // orEmpty.
                    AccountRegistrationField.Gender(
                        required = field.required,
                        genders = genderOptions?.map {
                            val genderItem = Genders.fromInternalGender(it, )
                            AccountRegistrationField.Gender.GenderData(
                                type = genderItem, name = genderLabel(
                                    genders = genderItem,
                                ),
                            )
                        }.orEmpty(),
                        value = accountDetails?.gender?.let {
                            val genderItem = Genders.fromInternalGender(it,)
                            AccountRegistrationField.Gender.GenderData(
                                type = genderItem, name = genderLabel(
                                    genders = genderItem,
                                ),
                            )
                        },
                    )
                }

                AccountFieldType.TagSwitch -> {
                    // Elvis binds tighter than ||, so this reads as (tagName in tagValues) ||
                    // (initialStatus ?: false). A tag the user already has is switched on;
                    // otherwise the server's initial status applies, and it defaults to off.
                    val enabled = field.tagName in tagValues || field.initialStatus ?: false
                    AccountRegistrationField.TagSwitch(
                        required = field.required,
                        value = enabled,
                        text = field.label,
                        tagName = field.tagName ?: throw KmmException(
                            "Missing tag name",
                        ),
                    )
                }
                else -> {
                    // Any other field type stops the whole conversion, not just this one item.
                    throw IllegalArgumentException("Type: ${field.type} is not a supported by AccountRegistrationField")
                }
            }
        }

    /**
     * The when covers all three Genders, so each option always gets a translated label.
     */
    private fun genderLabel(
        genders: Genders,
    ): String =
        when (genders) {
            Genders.Male -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_MALE_LABEL)
            Genders.Female -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_FEMALE_LABEL)
            Genders.Unknown -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_GENDER_UNKNOWN_LABEL)
        }

    // Removes markup-like characters and surrogate characters from free-text input.
    private fun String.sanitize(): String =
        Regex("[<>&\"+\\\\/*=]").replace(this, "")
            .map { if (it.isSurrogate()) "" else it }
            .joinToString("")

    /**
     * Accepts dates from minimumDate (1 January 1900 when null) through today minus minimumAge
     * years (today when null), both ends inclusive. With minimumAge 18, a birth date exactly 18
     * years before today passes and one day later fails. If minimumDate falls after that upper
     * bound, the range is empty and every date is rejected.
     */
    private fun isWithinAgeRange(
        date: LocalDate,
        minimumAge: Int?,
        minimumDate: LocalDate?,
    ): Boolean {
        // Today is taken in the injected time zone, so near midnight it can differ from the UTC
        // date.
        val today = clock.now().toLocalDateTime(timeZone).date
        val maxDate = today.minus(minimumAge ?: 0, DateTimeUnit.YEAR)
        val minDate = minimumDate ?: LocalDate(1900, 1, 1)
        return minDate.rangeTo(maxDate).contains(date)
    }

    /**
     * Fields of the same single-value type overwrite earlier ones, while every TagSwitch adds to a
     * tag list. Dates are parsed again from the displayed text, so text that does not parse is
     * collected as null.
     */
    override fun collectFieldValues(accountRegistrationFields: List<AccountRegistrationField>): CollectedFieldValues {
        // Use fold to collect values immutably
        return accountRegistrationFields.fold(CollectedFieldValues()) { acc, field ->
            when (field) {
                is AccountRegistrationField.Email -> acc.copy(email = field.value)
                is AccountRegistrationField.FirstName -> acc.copy(firstName = field.value)
                is AccountRegistrationField.LastName -> acc.copy(lastName = field.value)
                is AccountRegistrationField.Password -> acc.copy(password = field.value)
                is AccountRegistrationField.Postcode -> acc.copy(postcode = field.value)
                is AccountRegistrationField.Gender -> acc.copy(gender = field.value?.type?.toInternalGender())
                is AccountRegistrationField.Phone -> {
                    // The builder turns the phone field into the submitted number.
                    val phoneNumber = registrationFieldBuilder.exctractPhoneNumber(field)
                    acc.copy(phoneNumber = phoneNumber)
                }
                is AccountRegistrationField.BirthDay -> {
                    val birthdayFormatted = field.value?.let { localDateParser.parseWithDateRC(it) }
                    acc.copy(birthDay = birthdayFormatted)
                }
                is AccountRegistrationField.BirthMonthYear -> {
                    val birthdayFormatted = field.value?.let { localDateParser.parseWithMonthYearRC(it) }
                    acc.copy(birthMonthYear = birthdayFormatted)
                }
                is AccountRegistrationField.TagSwitch -> {
                    // Each tag goes into exactly one of the two lists, according to its switch
                    // state, so the server can both add and remove tags.
                    acc.copy(
                        enabledTags = if (field.value) acc.enabledTags + field.tagName else
                            acc.enabledTags,
                        disabledTags = if (!field.value) acc.disabledTags + field.tagName else
                            acc.disabledTags,
                    )
                }
            }
        }
    }
}
