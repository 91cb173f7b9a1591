package com.ralnotra.payment.utils

/**
 * Splits typed "MM/YY" text: "12/2" gives ("12", "2"); text without "/" gives an empty year.
 */
fun String.formatExpireDate(): Pair<String, String> {
    val month = substring(0, minOf(length, 2))
        .replace("/", "")
    val yearPart = substringAfterLast("/", "")
    val year = yearPart.substring(0, minOf(yearPart.length, 2))
    // A leading month digit above 1 is padded with a zero while no year has been entered yet
    val printedMonth = when {
        // digitToInt throws when the first month character is not a decimal digit.
        month.isNotEmpty() && month.first().digitToInt() > 1 && year.isEmpty() -> "0$month"
        else -> month
    }
    return Pair(printedMonth, year)
}
