/*
 * Builds a percent NumberFormatter from the builder's settings. It requires a language tag and
 * starts from that locale's percent DecimalFormat. A custom pattern is applied only when
 * buildPattern returns one, and then the separators are swapped in.
 */
package app.gmal.mop.text

import java.text.DecimalFormat
import java.text.NumberFormat

internal class PercentageFormatterBuilderAndroid : PercentageFormatterBuilder() {
    override fun createNumberFormatter(): NumberFormatter {
        val languageCountryCode = requireNotNull(languageCountryCode, lazyMessage = { "language can not be null" })

        val decimalFormat = NumberFormat.getPercentInstance(localeForLanguageTag(languageCountryCode)) as DecimalFormat
        val pattern = buildPattern(format, negativeFormat)
        pattern?.let { decimalFormat.applyPattern(it) }

        // The symbols are written back after configure so that the new separators take effect on
        // this format.
        val decimalFormatSymbols = decimalFormat.decimalFormatSymbols
        decimalFormat.decimalFormatSymbols = configure(decimalFormatSymbols, groupingSeparator, decimalSeparator)

        return decimalFormat.toNumberFormatter()
    }
}
