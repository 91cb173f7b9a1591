package com.ralnotra.repository.account.utils

/**
 * Validates the entry fields being submitted to a service.
 */
interface FormSubmitEntryValidator {
    /**
     * Null is invalid
     */
    fun isEmailValid(email: String?): Boolean

    /**
     * Null handling is left to the implementing validator.
     */
    fun isPasswordValid(password: String?): Boolean
}
