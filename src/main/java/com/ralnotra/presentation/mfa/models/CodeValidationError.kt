/*
 * Enumerates the two ways a rejected code fails: wrong length or incorrect value.
 */
package com.ralnotra.presentation.mfa.models

enum class CodeValidationError {
    InvalidLength,
    Incorrect,
}
