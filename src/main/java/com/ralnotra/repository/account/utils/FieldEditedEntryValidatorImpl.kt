/*
 * Loosens the submit-time checks for fields still being edited. A null value yields the caller's
 * chosen default, and an empty string always passes. Any other text goes to the form submit
 * validator unchanged.
 */
package com.ralnotra.repository.account.utils

internal class FieldEditedEntryValidatorImpl(
    private val formSubmitEntryValidator: FormSubmitEntryValidator,
) : FieldEditedEntryValidator {
    override fun isEmailValid(email: String?, valueIfNull: Boolean) =
        when {
            email == null -> valueIfNull
            email.isEmpty() -> true
            else -> formSubmitEntryValidator.isEmailValid(email)
        }

    override fun isPasswordValid(password: String?, valueIfNull: Boolean) =
        when {
            password == null -> valueIfNull
            // Empty password is valid during field edits
            password.isEmpty() -> true
            else -> formSubmitEntryValidator.isPasswordValid(password)
        }
}
