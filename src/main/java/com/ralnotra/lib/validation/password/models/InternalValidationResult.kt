/*
 * Holds a password check's outcome: an overall pass flag plus one rule-and-status pair per rule,
 * with data-class equality so results compare by value.
 */
package com.ralnotra.lib.validation.password.models

import com.ralnotra.core.validation.ValidationStatus

data class InternalValidationResult(
    val isPasswordValid: Boolean,
    val validationItems: List<InternalValidationItem>
) {

    data class InternalValidationItem(
        val rule: ValidationRule,
        val status: ValidationStatus
    ) {

        enum class ValidationRule {
            MinimumLengthRule,
            MixedCaseRule,
            MustContainDigitRule
        }
    }
}
