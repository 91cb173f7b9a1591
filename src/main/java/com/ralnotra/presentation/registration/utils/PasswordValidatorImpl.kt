/*
 * Adapts the internal password validator's result to the core PasswordValidator contract.
 * Validation is fully delegated, and this class only copies the overall validity and each item's
 * status. It replaces each item's rule enum with a translated message, keeping the order and count
 * of items.
 */
package com.ralnotra.presentation.registration.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.validation.PasswordValidator
import com.ralnotra.core.validation.ValidationResult
import com.ralnotra.lib.validation.password.InternalPasswordValidator
import com.ralnotra.lib.validation.password.models.InternalValidationResult.InternalValidationItem.ValidationRule

class PasswordValidatorImpl(
    private val internalPasswordValidator: InternalPasswordValidator,
    private val remoteStringRepository: RemoteStringRepository,
) : PasswordValidator {
    override fun validatePassword(password: String?): ValidationResult {
        // A null password is passed on unchanged, and how it is judged is left to the internal
        // validator.
        val result = internalPasswordValidator.validatePassword(password)
        return ValidationResult(
            isPasswordValid = result.isPasswordValid,
            validationItems = result.validationItems.map {
                ValidationResult.ValidationItem(
                    rule = when (it.rule) {
                        // This `when` has no else branch, so it must cover every ValidationRule.
                        // Adding a rule to that type breaks compilation here until a phrase key is
                        // mapped for it.
                        ValidationRule.MinimumLengthRule -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_LENGTH_ERROR)
                        ValidationRule.MixedCaseRule -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_CASE_ERROR)
                        ValidationRule.MustContainDigitRule -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_DIGIT_ERROR)
                    },
                    status = it.status,
                )
            },
        )
    }
}
