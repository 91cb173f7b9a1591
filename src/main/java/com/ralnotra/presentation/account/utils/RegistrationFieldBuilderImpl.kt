/*
 * Builds, updates and reads back the phone field of account registration, using the stored account
 * details, the selected market and a phone number formatter. buildPhoneField makes the starting
 * field: a stored number is split into a national number and a phone code, and without one only
 * the market's phone code is preset. updatePhoneField returns a copy of the current field after
 * each edit, with validity and a translated error message. exctractPhoneNumber joins phone code
 * and value into an E164 string.
 */
package com.ralnotra.presentation.account.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.core.utils.mask
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormat
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.repository.account.models.AccountFieldsResponseItem

class RegistrationFieldBuilderImpl(
    private val accountStateHolder: AccountStateHolder,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val marketStateHolder: MarketStateHolder,
    private val remoteStringRepository: RemoteStringRepository,
) : RegistrationFieldBuilder {

    override fun buildPhoneField(
        field: AccountFieldsResponseItem,
        mask: Boolean,
    ): AccountRegistrationField.Phone {
        val accountDetails = accountStateHolder.accountDetails
        val mobileNumber = accountDetails?.mobileNumber
        // A blank stored number counts as absent, so it takes the market phone code branch instead
        // of validation.
        val phoneNumber = mobileNumber?.takeIf { mobileNumber.isNotBlank() }

        if (phoneNumber != null) {
            // An invalid stored number is kept whole, masked if asked, with no phone code because
            // it cannot be split, and the field shows the phone error at once.
            return if (!phoneNumberFormatter.isValidNumber(phoneNumber)) {
                AccountRegistrationField.Phone(
                    required = field.required,
                    isInvalid = true,
                    errorMessage = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_ERROR_MESSAGE),
                    value = if (mask) phoneNumber.mask() else phoneNumber,
                    phoneCode = null,
                )
            } else {
                // For a valid number, value holds only the national part and phoneCode the code,
                // so exctractPhoneNumber can rebuild the full number by joining them.
                AccountRegistrationField.Phone(
                    required = field.required,
                    isInvalid = false,
                    value = phoneNumberFormatter.getUnformattedNationalNumber(phoneNumber)
                        ?.let { number -> if (mask) number.mask() else number },
                    phoneCode = phoneNumberFormatter.getPhoneCodeFromPhoneNumber(phoneNumber),
                )
            }
        } else {
            // No stored number: preselect the phone code of the selected market
            return AccountRegistrationField.Phone(
                required = field.required,
                isInvalid = false,
                value = null,
                phoneCode = phoneNumberFormatter
                    .getCountryPhoneDetailsList()
                    .find { it.countryCode == marketStateHolder.selectedMarket.countryCode }
                    ?.phoneCode,
            )
        }
    }

    override fun exctractPhoneNumber(
        field: AccountRegistrationField.Phone,
    ): String? {
        // A null or blank value returns null without calling the formatter.
        val phoneNumber = field.value?.takeIf { it.isNotBlank() }
        return if (phoneNumber != null) {
            phoneNumberFormatter.format(
                "${field.phoneCode}$phoneNumber",
                PhoneNumberFormat.E164,
            )
        } else {
            null
        }
    }

    override fun updatePhoneField(
        currentField: AccountRegistrationField.Phone,
        newField: AccountRegistrationField.Phone,
    ): AccountRegistrationField.Phone {
        // The value is trimmed before the blank checks and validation, so input made only of
        // spaces counts as empty.
        val value = newField.value?.trim()
        // A changed, non-empty phone code takes priority and replaces only the code. Value,
        // validity and error stay as they were, so a new value sent in the same update as a new
        // code is dropped.
        return if (newField.phoneCode.isNotNullOrEmpty() &&
            newField.phoneCode != currentField.phoneCode
        ) {
            currentField.copy(phoneCode = newField.phoneCode)
        } else if (value.isNullOrBlank() && !currentField.required) {
            // An empty optional field is cleared and counts as valid.
            currentField.copy(
                value = null,
                errorMessage = null,
                isInvalid = false,
            )
        } else if (value.isNullOrBlank()) {
            // An empty required field is cleared and marked invalid with the required-field
            // message.
            currentField.copy(
                value = null,
                errorMessage = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REQUIRED_FIELD_EMPTY_ERROR),
                isInvalid = true,
            )
        } else {
            // Validation uses the current field's code followed by the trimmed value, for example
            // code "X" and value "123" give "X123". The value is kept even when invalid, so the
            // user can go on editing it.
            val phoneNumber = currentField.phoneCode + value
            val isValid = phoneNumberFormatter.isValidNumber(phoneNumber)
            currentField.copy(
                value = value,
                isInvalid = !isValid,
                errorMessage = if (!isValid) {
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_ERROR_MESSAGE)
                } else {
                    null
                },
                phoneCode = currentField.phoneCode,
            )
        }
    }
}
