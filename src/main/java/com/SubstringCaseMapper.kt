/*
 * Returns the substring from start up to end, changed by one case transform that mode selects,
 * using the given locales.
 */
package com

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.decapitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.toUpperCase

class SubstringCaseMapper(
    val mode: Int,
    val locale: LocaleList,
) : Function3<String, Int, Int, String> {
    override fun invoke(text: String, start: Int, end: Int): String {
        // This throws when start or end is out of range or start is greater than end.
        val slice = text.substring(start, end)
        val result = when (mode) {
            // Modes 0 and 1 change the first letter only for a slice at the text's start, so a
            // slice from index 3 is returned unchanged.
            0 -> if (start == 0) slice.decapitalize(locale) else slice
            1 -> if (start == 0) slice.capitalize(locale) else slice
            2 -> slice.toUpperCase(locale)
            else -> slice.toLowerCase(locale)
        }

        return result
    }
}
