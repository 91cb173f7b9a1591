package com.ralnotra.core.validation

/**
 * The password parameter is nullable, so implementations must handle null input.
 */
public interface PasswordValidator {
    /**
     * Validate a password
     *
     * @param password the password to validate
     * @return [ValidationResult]
     */
    public fun validatePassword(password: String?): ValidationResult
}
