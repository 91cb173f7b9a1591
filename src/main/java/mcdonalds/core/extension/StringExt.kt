/*
 * String and number helpers for URL classification and locale-aware digit rendering.
 */
package mcdonalds.core.extension

import java.text.NumberFormat
import java.util.Locale

fun String.isExternalUrl(): Boolean {
    // Any string without "smartweb", ignoring case, counts as external, including an empty string.
    return !this.contains("smartweb", true)
}

fun String.toLocalizedDigits(): String {
    val format = NumberFormat.getInstance(Locale.getDefault())
    return "\\d+".toRegex().replace(this) {
        // Setting the minimum integer digits to the run length keeps leading zeros: "007" has
        // length 3 and formats back to three digits.
        format.minimumIntegerDigits = it.value.length
        format.format(it.value.toInt())
    }
}

fun Int.toLocalizedString(): String {
    val locale = Locale.getDefault()
    // Formats with the default locale, so that locale's numerals are used, without grouping
    // separators.
    return "%d".format(
        locale,
        this
    )
}
