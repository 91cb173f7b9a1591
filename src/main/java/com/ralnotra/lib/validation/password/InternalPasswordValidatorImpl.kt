/*
 * Checks a password against three rules (minimum length, at least one digit, both upper- and
 * lower-case letters) and returns one status item per rule plus an overall flag. Valid and Invalid
 * items are built once per validator and reused across calls, while null or empty input gets fresh
 * NotVerified items.
 */
package com.ralnotra.lib.validation.password

import com.ralnotra.core.validation.ValidationStatus
import com.ralnotra.lib.validation.password.models.InternalValidationResult
import com.ralnotra.lib.validation.password.models.InternalValidationResult.InternalValidationItem
import com.ralnotra.lib.validation.password.models.InternalValidationResult.InternalValidationItem.ValidationRule

internal class InternalPasswordValidatorImpl: InternalPasswordValidator {

    /**
     * Prebuilt immutable items shared by every call; as data classes they compare equal to freshly
     * built ones.
     */
    private val minimumLengthInvalidItem = InternalValidationItem(
        ValidationRule.MinimumLengthRule,
        ValidationStatus.Invalid
    )
    private val minimumLengthValidItem = InternalValidationItem(
        ValidationRule.MinimumLengthRule,
        ValidationStatus.Valid
    )
    private val mixedCaseInvalidItem = InternalValidationItem(
        ValidationRule.MixedCaseRule,
        ValidationStatus.Invalid
    )
    private val mixedCaseValidItem = InternalValidationItem(
        ValidationRule.MixedCaseRule,
        ValidationStatus.Valid
    )
    private val mustContainDigitInvalidItem= InternalValidationItem(
        ValidationRule.MustContainDigitRule,
        ValidationStatus.Invalid
    )
    private val mustContainDigitValidItem = InternalValidationItem(
        ValidationRule.MustContainDigitRule,
        ValidationStatus.Valid
    )

    override fun validatePassword(password: String?): InternalValidationResult {
        val validationRules = buildList<InternalValidationItem> {
            // Null and empty input skip all checks; after this test password is smart-cast to
            // String, so length can be read.
            if (!password.isNullOrEmpty()) {
                // Length counts UTF-16 chars: with a minimum of 8, "abc1" (4) is Invalid and
                // "Passw0rd" (8) is Valid.
                add(
                    if (password.length < PasswordConfigs.MINIMUM_LENGTH) minimumLengthInvalidItem else minimumLengthValidItem
                )
                add(
                    if (containsDigit(password)) mustContainDigitValidItem else mustContainDigitInvalidItem
                )
                add(
                    if (containsMixedCase(password)) mixedCaseValidItem else mixedCaseInvalidItem
                )
            } else {
                // Here the order is digit, mixed case, length, unlike the length-first order
                // above.
                addAll(
                    listOf(
                        InternalValidationItem(ValidationRule.MustContainDigitRule, ValidationStatus.NotVerified),
                        InternalValidationItem(ValidationRule.MixedCaseRule, ValidationStatus.NotVerified),
                        InternalValidationItem(ValidationRule.MinimumLengthRule, ValidationStatus.NotVerified)
                    )
                )
            }
        }

        // The flag ends true only if every item is Valid: "Passw0rd" passes all three, while empty
        // input yields three NotVerified items and so false.
        var valid = (1..3).contains(validationRules.count())
        if (valid) {
            valid = validationRules.all { it.status == ValidationStatus.Valid }
        }
        return InternalValidationResult(valid, validationRules)
    }

    private fun containsDigit(s: String): Boolean {
        return s.any { it.isDigit() }
    }

    /**
     * Characters without case, such as digits or symbols, count as neither, so "1234abcd" fails
     * this rule.
     */
    private fun containsMixedCase(s: String): Boolean {
        val containsUpper = s.any { it.isUpperCase() }
        val containsLower = s.any { it.isLowerCase() }

        return containsUpper and containsLower
    }
}
