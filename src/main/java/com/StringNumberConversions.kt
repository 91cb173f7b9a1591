@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

/**
 * Parses the string as a [BigDecimal] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(): BigDecimal? {
    // The pattern check fixes only the form; a NumberFormatException from the constructor, as for
    // an out-of-range exponent, still becomes null.
    try {
        if (isValidDecimal(this))
            return BigDecimal(this)
    } catch (e: NumberFormatException) {
        /* ignore */
    }
    return null
}

/**
 * Parses the string as a [BigInteger] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(): BigInteger? {
    return toBigIntegerOrNull(radix = 10)
}

/**
 * Parses the string as an [BigInteger] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 *
 * @throws IllegalArgumentException when [radix] is not a valid radix for string to number conversion.
 */
@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(radix: Int): BigInteger? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    // A lone sign is checked as a digit, so "-" gives null; longer strings skip a leading minus,
    // so "-12" passes.
    if (length != 1) {
        val startIndex = if (this[0] == '-') 1 else 0
        for (index in startIndex..length-1) {
            if (digitOf(this[index], radix) < 0) {
                return null
            }
        }
    } else {
        if (digitOf(this[0], radix) < 0) {
            return null
        }
    }

    // checkRadix hands back the radix it validated, so it can be passed straight to the
    // constructor.
    return BigInteger(this, checkRadix(radix))
}

/**
 * Parses the string as a [BigDecimal] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? {
    try {
        if (isValidDecimal(this))
            return BigDecimal(this, mathContext)
    } catch (e: NumberFormatException) {
        /* ignore */
    }
    return null
}

internal fun isValidDecimal(s: String): Boolean {
    if (s.length == 0) return false

    val uidx = if (s[0] == '-' || s[0] == '+') 1 else 0
    var idx = uidx
    while (idx < s.length && s[idx].isDigit()) {
        ++idx
    }
    // just digits
    if (idx == s.length) {
        // At least one digit is needed after the sign: "+" alone is rejected, "+7" accepted.
        return idx - uidx > 0
    }

    // floating part
    if (s[idx] == '.') {
        ++idx
        if (idx == s.length) {
            // A trailing dot needs a digit before it: "5." is valid, "." and "-." are not.
            return idx - uidx > 1
        }
        while (idx < s.length && s[idx].isDigit()) {
            ++idx
        }
    }
    // just double with no exponent
    if (idx == s.length) return true

    // exponent
    if (s[idx] != 'e' && s[idx] != 'E') return false;
    ++idx
    // no digits after e
    if (idx == s.length) return false

    if (s[idx] == '+' || s[idx] == '-') ++idx
    // no digits after e[+-]
    if (idx == s.length) return false

    while (idx < s.length && s[idx].isDigit()) {
        ++idx
    }
    return idx == s.length
}

// Emulation of parseDouble
internal fun isValidFloatingPoint(s: String): Boolean {
    var startPos = 0
    var endPos = s.length - 1
    var jumpForward = false
    // Characters at or below a space are trimmed from both ends, as parseDouble does.
    while (startPos <= endPos && s[startPos] <= ' ') startPos++
    if (startPos > endPos) return false
    while (endPos > startPos && s[endPos] <= ' ') endPos--

    if (s[startPos] == '+' || s[startPos] == '-') startPos++
    if (startPos > endPos) return false

    if (s[startPos] == '0') {
        // Handle 0x or 0X
        if (startPos + 1 > endPos) return true
        // OR-ing 0x20 lowercases an ASCII letter: 'X' (0x58) becomes 'x' (0x78).
        if ((s[startPos + 1].code or 0x20) == 'x'.code) {
            startPos += 2
            val oldStartPos = startPos
            while (startPos <= endPos && (s[startPos] in '0'..'9' || (s[startPos].code or 0x20) in 'a'.code..'f'.code)) {
                startPos++
            }

            val isHexWithDigits = oldStartPos != startPos
            // A hex number must be followed by a binary exponent
            if (startPos > endPos) return false
            val isHexWithDot = if (s[startPos] == '.') {
                startPos++
                val oldStart = startPos
                while (startPos <= endPos && (s[startPos] in '0'..'9' || (s[startPos].code or 0x20) in 'a'.code..'f'.code)) {
                    startPos++
                }
                oldStart != startPos
            } else {
                false
            }
            val isHex = isHexWithDigits || isHexWithDot
            // Hex needs a digit on at least one side of the dot and an exponent after: "0x.p1"
            // fails, "0x1.8p1" passes.
            if (!isHex || startPos > endPos) {
                return false
            }
            jumpForward = true
        }
    }

    if (!jumpForward) {
        val oldStartPos = startPos
        while (startPos <= endPos && s[startPos] in '0'..'9') {
            startPos++
        }

        val isDigitsWithDot = oldStartPos != startPos
        if (startPos <= endPos) {
            val isDigitsButNoDot = if (s[startPos] == '.') {
                startPos++
                val fractionStart = startPos
                while (startPos <= endPos && s[startPos] in '0'..'9') {
                    startPos++
                }

                fractionStart != startPos
            } else {
                false
            }

            // With no digits at all only NaN or Infinity may remain; the length picks the
            // candidate and the match is case-sensitive.
            if (!isDigitsWithDot && (!isDigitsButNoDot)) {
                // Shortcut for "NaN" and "Infinity"
                val special = if (endPos == startPos + 2) {
                    "NaN"
                } else if (endPos == startPos + 7) {
                    "Infinity"
                } else {
                    null
                }
                if (special == null || s.indexOf(special, startPos, false) != startPos) {
                    return false
                }
                // Moving past the end makes the check below accept the special value.
                startPos = endPos + 1
            }
        }

        // deal with e or E
        if (startPos > endPos) return true
    }

    // The exponent marker is 'p' for hex and 'e' otherwise, in either case.
    val ch = s[startPos++].code or 0x20
    val isHex = jumpForward

    // Support hex here
    if (ch != (if (isHex) 'p' else 'e').code) {
        // No exponent: only a float or double suffix may end the string
        return !isHex && (ch == 'f'.code || ch == 'd'.code) && startPos > endPos
    }
    if (startPos > endPos) return false

    if (s[startPos] == '+' || s[startPos] == '-') {
        startPos++
        if (startPos > endPos) return false
    }

    while (startPos <= endPos && s[startPos] in '0'..'9') {
        startPos++
    }
    // For example "1e10" ends here, while "1e10f" reaches the suffix check.
    if (startPos > endPos) return true
    // A single float or double suffix may follow the exponent
    if (startPos == endPos) {
        val suffix = s[startPos].code or 0x20
        return suffix == 'f'.code || suffix == 'd'.code
    }
    return false
}

/**
 * Returns this string converted to [Double],
 * or `null` if this string has invalid format.
 */
@SinceKotlin("1.1")
public fun String.toDoubleOrNull(): Double? {
    try {
        if (isValidFloatingPoint(this))
            // A NumberFormatException from the conversion also gives null rather than escaping.
            return toDouble()
    } catch (e: NumberFormatException) {
        /* ignore */
    }

    return null
}

/**
 * Returns this string converted to [Float],
 * or `null` if this string has invalid format.
 */
@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? {
    try {
        if (isValidFloatingPoint(this))
            return toFloat()
    } catch (e: NumberFormatException) {
        /* ignore */
    }

    return null
}
