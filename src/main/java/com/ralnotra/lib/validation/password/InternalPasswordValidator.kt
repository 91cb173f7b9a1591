/*
 * Contract for checking a possibly null password and reporting per-rule results.
 */
package com.ralnotra.lib.validation.password

import com.ralnotra.lib.validation.password.models.InternalValidationResult

interface InternalPasswordValidator {
    fun validatePassword(password: String?): InternalValidationResult
}
