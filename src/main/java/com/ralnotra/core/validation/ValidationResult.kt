/*
 * Pairs an overall password verdict with each named rule's status.
 */
package com.ralnotra.core.validation

public data class ValidationResult(
    val isPasswordValid: Boolean,
    val validationItems: List<ValidationItem>) {

    public data class ValidationItem(val rule: String, val status: ValidationStatus)

}
