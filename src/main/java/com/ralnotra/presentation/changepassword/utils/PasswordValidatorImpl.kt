/*
 * Runs a password through the internal validator and turns each rule result into a display message
 * fetched from the remote string repository, keeping that result's status. The overall validity
 * flag is copied unchanged from the internal result.
 */
package com.ralnotra.presentation.changepassword.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.validation.PasswordValidator
import com.ralnotra.core.validation.ValidationResult
import com.ralnotra.core.validation.ValidationResult.ValidationItem
import com.ralnotra.lib.validation.password.InternalPasswordValidator
import com.ralnotra.lib.validation.password.models.InternalValidationResult.InternalValidationItem.ValidationRule.MinimumLengthRule
import com.ralnotra.lib.validation.password.models.InternalValidationResult.InternalValidationItem.ValidationRule.MixedCaseRule
import com.ralnotra.lib.validation.password.models.InternalValidationResult.InternalValidationItem.ValidationRule.MustContainDigitRule

class PasswordValidatorImpl(
    private val internalPasswordValidator: InternalPasswordValidator,
    private val remoteStringRepository: RemoteStringRepository
) : PasswordValidator {
    override fun validatePassword(password: String?): ValidationResult {
        val internalResult = internalPasswordValidator.validatePassword(password)
        // Gives one output item per input item, in the same order, whether that rule passed or
        // failed, and an empty list stays empty.
        val localizedFailures = internalResult.validationItems.map {
            // The when is an expression, so it must cover every rule, and a new rule needs a
            // branch and a phrase key here.
            val displayMessage = when (it.rule) {
                MinimumLengthRule -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_LENGTH_ERROR)
                MustContainDigitRule -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_DIGIT_ERROR)
                MixedCaseRule -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_CASE_ERROR)
            }

            ValidationItem(
                displayMessage,
                it.status
            )
        }
        return ValidationResult(internalResult.isPasswordValid, localizedFailures)
    }
}
