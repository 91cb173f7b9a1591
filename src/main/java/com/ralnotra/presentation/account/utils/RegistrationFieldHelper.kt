package com.ralnotra.presentation.account.utils

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.validation.PasswordValidator
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.CollectedFieldValues
import com.ralnotra.repository.account.models.AccountFieldsResponseItem

/**
 * Maps account field descriptors to registration form fields and back. With its defaults,
 * fieldDataToAccountRegistrationFields gets no account details, tag values or password validator,
 * and both mask and readOnlyFields are false.
 */
interface RegistrationFieldHelper {

    fun fieldDataToAccountRegistrationFields(
        fields: List<AccountFieldsResponseItem>,
        accountDetails: AccountDetails? = null,
        tagValues: List<String> = emptyList(),
        passwordValidator: PasswordValidator? = null,
        mask: Boolean = false,
        readOnlyFields: Boolean = false,
    ): List<AccountRegistrationField>

    /**
     * Collects all field values from a list of AccountRegistrationFields,
     * returning the collected values in a CollectedFieldValues data structure
     */
    fun collectFieldValues(
        accountRegistrationFields: List<AccountRegistrationField>,
    ): CollectedFieldValues

    /**
     * Re-applies the values of the submitted fields to the corresponding
     * fields of accountRegistrationFields
     */
    fun applySubmittedFields(
        accountRegistrationFields: List<AccountRegistrationField>,
        submittedFields: List<AccountRegistrationField>,
    ): List<AccountRegistrationField>

}
