/*
 * Wraps a java.text DecimalFormat based on Locale.ROOT, with optional grouping and decimal
 * separators and an optional pattern. A null argument keeps the root default, and the
 * DecimalFormat is built on the first format call and then reused.
 */
package com.ralnotra.lib.stringutils.energy

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class PlatformEnergyNumberFormatter(
    private val numberFormat: String?,
    private val groupingSeparator: Char?,
    private val decimalSeparator: Char?
) {
    private fun buildFormatter(): DecimalFormat {
        val formatter = NumberFormat.getNumberInstance(Locale.ROOT) as DecimalFormat
        val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
        groupingSeparator?.also { symbols.groupingSeparator = it }
        decimalSeparator?.also { symbols.decimalSeparator = it }
        // decimalFormatSymbols returns a copy, so the edited symbols must be set back or the
        // separators would be ignored.
        formatter.decimalFormatSymbols = symbols
        numberFormat?.also { formatter.applyPattern(it) }
        return formatter
    }

    private val lazyFormat = lazy { buildFormatter() }

    fun format(value: Number): String = lazyFormat.value.format(value)
}
