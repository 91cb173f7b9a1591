/*
 * Flags any code whose length differs from MFA_CODE_LENGTH; its characters aren't checked.
 */
package com.ralnotra.repository.account.utils

internal class MfaCodeValidatorImpl : MfaCodeValidator {
    override fun isInvalidLength(code: String) = code.length != MFA_CODE_LENGTH
}
