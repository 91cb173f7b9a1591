/*
 * Email must be non-null and must match the shared pattern after trimming, but trimming applies
 * only to the check. Password checks are delegated entirely to the internal password validator.
 */
package com.ralnotra.repository.account.utils

import com.ralnotra.lib.validation.password.InternalPasswordValidator

internal class FormSubmitEntryValidatorImpl(
    private val internalPasswordValidator: InternalPasswordValidator,
) : FormSubmitEntryValidator {
    override fun isEmailValid(email: String?) =
        email != null && EmailPatterns.regex.matches(email.trim())

    override fun isPasswordValid(password: String?) =
        internalPasswordValidator.validatePassword(password).isPasswordValid
}
