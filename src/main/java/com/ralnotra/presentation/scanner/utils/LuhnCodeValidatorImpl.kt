package com.ralnotra.presentation.scanner.utils

/**
 * Luhn over decimal digits, and Luhn mod N over the 36 characters 0-9 and A-Z (case-insensitive).
 * A code holding any other character, or no character at all, fails.
 */
class LuhnCodeValidatorImpl : LuhnCodeValidator {
    override fun luhnCheck(code: String): Boolean = check(code, DIGITS)

    override fun luhnModNCheck(code: String): Boolean = check(code.uppercase(), ALPHANUMERIC)

    private fun check(code: String, alphabet: String): Boolean {
        if (code.isEmpty()) return false
        val n = alphabet.length
        var sum = 0
        // The check character is the rightmost one; every second character left of it is doubled.
        code.reversed().forEachIndexed { index, char ->
            val codePoint = alphabet.indexOf(char)
            if (codePoint < 0) return false
            val addend = if (index % 2 == 1) codePoint * 2 else codePoint
            sum += addend / n + addend % n
        }
        return sum % n == 0
    }

    private companion object {
        const val DIGITS = "0123456789"
        const val ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    }
}
