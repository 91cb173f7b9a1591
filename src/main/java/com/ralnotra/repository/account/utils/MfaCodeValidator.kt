/*
 * Contract for checking whether an MFA code has the wrong length.
 */
package com.ralnotra.repository.account.utils

interface MfaCodeValidator {
    fun isInvalidLength(code: String): Boolean
}
