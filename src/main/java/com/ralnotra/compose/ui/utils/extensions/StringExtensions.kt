package com.ralnotra.compose.ui.utils.extensions

import android.util.Patterns

/**
 * Formats the digits of the given string as a date.
 *
 * This function filters out any non-numeric characters from the string. If fullDate is true and
 * at least six digits remain, it returns the date in "YYYY-MM-DD" format; otherwise, if at least
 * four digits remain, it returns the date in "YYYY-MM" format.
 *
 * @param fullDate If true, returns the date in full format (YYYY-MM-DD) when enough digits
 *                 are present, otherwise returns in YYYY-MM format.
 * @return The formatted date string, or only the digits if there are fewer than four.
 */
fun String.formatAsDate(
    fullDate: Boolean
): String {
    // Example: "2024/03/15" with fullDate gives "2024-03-15"; digits past the eighth are dropped,
    // and fewer than four digits are returned unformatted.
    var cardExpirationDate = numbersOnly()

    if (fullDate && cardExpirationDate.length >= 6) {
        cardExpirationDate = "${cardExpirationDate.substring(0).take(4)}-${cardExpirationDate.substring(4).take(2)}-${cardExpirationDate.substring(6).take(2)}"
    } else if (cardExpirationDate.length >= 4) {
        // Example: "2024-03" or "202403" gives "2024-03"; five digits such as "12345" give
        // "1234-5".
        cardExpirationDate = "${cardExpirationDate.substring(0).take(4)}-${cardExpirationDate.substring(4).take(2)}"
    }
    return cardExpirationDate
}

val String.Companion.empty: String
    get() = ""

/**
 * Checks if the current String contains a valid URL
 */
fun String.isValidUrl(): Boolean {
    // matches() tests the whole string, so leading or trailing spaces make it false.
    return Patterns.WEB_URL.matcher(this).matches()
}

/**
 * Filters and returns only the numeric characters from a string.
 *
 * @return A new string containing only numbers from the original string.
 */
fun String.numbersOnly(): String {
    return buildString {
        for (character in this@numbersOnly) {
            // isDigit accepts any Unicode decimal digit, not just ASCII 0-9.
            if (character.isDigit()) {
                append(character)
            }
        }
    }
}
