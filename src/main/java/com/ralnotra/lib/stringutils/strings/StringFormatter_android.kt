/*
 * Formats a Double as plain decimal text that has at most the given number of fraction digits.
 */
package com.ralnotra.lib.stringutils.strings

import java.text.DecimalFormat

fun Double.formatDecimal(maxFractionDigits: Int): String {
    return DecimalFormat().apply {
        // Grouping is off, so 1234.5 stays 1234.5 and is not written as 1,234.5.
        isGroupingUsed = false
        minimumFractionDigits = 0
        maximumFractionDigits = maxFractionDigits
        isDecimalSeparatorAlwaysShown = false
    }.format(this)
}
