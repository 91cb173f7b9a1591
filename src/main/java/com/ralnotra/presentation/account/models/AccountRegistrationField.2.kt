package com.ralnotra.presentation.account.models

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.repository.account.models.AccountDetailsModel
import com.ralnotra.repository.account.models.AccountPreRegistrationModel
import com.ralnotra.repository.account.models.AccountRegistrationModel
import com.ralnotra.repository.account.models.AccountTagValuesRequest

/**
 * Only email and password belong to the registration step; every other field goes through
 * pre-registration.
 */
internal fun List<AccountRegistrationField>.getRegistrationFields(): List<AccountRegistrationField> =
    this.filter {
        it is AccountRegistrationField.Email || it is AccountRegistrationField.Password
    }

/**
 * Optional fields are dropped here, so only required non-credential fields take part in
 * pre-registration.
 */
internal fun List<AccountRegistrationField>.getPreRegistrationFields(): List<AccountRegistrationField> =
    this.filter {
        it !is AccountRegistrationField.Email && it !is AccountRegistrationField.Password && it.required
    }

internal fun List<AccountRegistrationField>.setErrorMessageIfValueIsMissing(errorMessage: String) =
    this.map { it.setErrorMessageIfValueIsMissing(errorMessage) }

/**
 * An existing error message is kept; the given message is added only when none is set and the
 * field is invalid. Email and Password are returned unchanged.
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
 * requireNotNull throws IllegalArgumentException if email or password was not collected.
 */
internal fun CollectedFieldValues.toAccountRegistrationModel(): AccountRegistrationModel =
    AccountRegistrationModel(
        emailAddress = requireNotNull(this.email),
        password = requireNotNull(this.password),
    )

/**
 * If both birth date fields are set, birthDay wins over birthMonthYear.
 */
internal fun CollectedFieldValues.toAccountPreRegistrationModel(): AccountPreRegistrationModel =
    AccountPreRegistrationModel(
        mobileNumber = this.phoneNumber,
        firstName = this.firstName,
        lastName = this.lastName,
        gender = this.gender,
        birthDate = this.birthDay ?: this.birthMonthYear,
        postcode = this.postcode,
        tagValues = this.enabledTags,
    )

/**
 * A collected value wins over the one from accountDetails. Email must come from one of the two, or
 * this throws IllegalArgumentException.
 */
internal fun CollectedFieldValues.toAccountUpdateModel(accountDetails: AccountDetails? = null): AccountDetailsModel {
    // Tags come only from the collected values and are never merged with accountDetails.
    val tagValues = AccountTagValuesRequest(
        enabledTagValues = this.enabledTags,
        disabledTagValues = this.disabledTags
    )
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
        tagValuesRequest = tagValues
    )
}
