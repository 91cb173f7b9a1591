/*
 * Builds the energy NumberFormatter from the builder's settings. It takes the locale's number
 * format for languageCountryCode, applies the optional pattern and separator overrides, and wraps
 * the result in EnergyNumberFormatter.
 */
package app.gmal.mop.text

import java.text.DecimalFormat
import java.text.NumberFormat

internal class EnergyFormatterBuilderAndroid : EnergyFormatterBuilder() {
    override fun createNumberFormatter(): NumberFormatter {
        val language = languageCountryCode
            ?: throw IllegalArgumentException("language can not be null")
        val decimalFormat = (NumberFormat.getInstance(localeForLanguageTag(language)) as DecimalFormat).apply {
            buildPattern(format, negativeFormat)?.let { applyPattern(it) }

            // Only the separators that are not null replace the locale's own.
            decimalFormatSymbols = decimalFormatSymbols.configure(
                groupingSeparator = groupingSeparator,
                decimalSeparator = decimalSeparator
            )
        }
        return EnergyNumberFormatter(decimalFormat)
    }
}
