/*
 * Declares a contract of two boolean checks run on a code string.
 */
package com.ralnotra.presentation.scanner.utils

interface LuhnCodeValidator {
    fun luhnCheck(code: String): Boolean
    fun luhnModNCheck(code: String): Boolean
}
