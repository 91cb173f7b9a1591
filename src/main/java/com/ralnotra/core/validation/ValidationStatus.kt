/*
 * Lists the three outcomes one password rule check can carry.
 */
package com.ralnotra.core.validation

public enum class ValidationStatus {
    Invalid,
    Valid,
    NotVerified
}
