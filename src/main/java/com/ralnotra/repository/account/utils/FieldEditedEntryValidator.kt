package com.ralnotra.repository.account.utils

/**
 * Validates fields when they are edited. These entries may be invalid now
 * but are valid to save.
 */
interface FieldEditedEntryValidator {
    /**
     * Empty is valid
     * Null returns [valueIfNull]
     * Processes [formSubmitEntryValidator] for real values
     */
    fun isEmailValid(email: String?, valueIfNull: Boolean): Boolean

    /**
     * Empty is valid
     * Null returns [valueIfNull]
     * [formSubmitEntryValidator] for real values
     */
    fun isPasswordValid(password: String?, valueIfNull: Boolean): Boolean
}
