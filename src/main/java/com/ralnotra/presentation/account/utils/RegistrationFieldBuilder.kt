package com.ralnotra.presentation.account.utils

import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.repository.account.models.AccountFieldsResponseItem

/**
 * Interface for class responsible building up registration fields.
 */
interface RegistrationFieldBuilder {
    /**
     * Build the phone field to display on the screen.
     *
     * @param field The source field to map for display.
     */
    fun buildPhoneField(
        field: AccountFieldsResponseItem,
        mask: Boolean
    ): AccountRegistrationField.Phone

    /**
     * The result is nullable, so callers must handle a phone field that yields no number.
     */
    fun exctractPhoneNumber(field: AccountRegistrationField.Phone): String?

    fun updatePhoneField(
        currentField: AccountRegistrationField.Phone,
        newField: AccountRegistrationField.Phone
    ): AccountRegistrationField.Phone
}
