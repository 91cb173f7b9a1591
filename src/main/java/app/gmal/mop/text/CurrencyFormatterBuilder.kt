package app.gmal.mop.text

import app.gmal.mop.util.BuildVersionProvider
import app.gmal.mop.util.defaultAndroidBuildVersionProvider

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

@Suppress("MemberVisibilityCanBePrivate")
class CurrencyFormatterBuilder {
    /**
     * Defaults to null. The language to use when formatting values. [build] throws if this value is
     * not set
     */
    var languageCountryCode: String? = null

    /**
     * Defaults to null. The currency code to use when formatting values. For example CAD.
     * [build] throws if this value is not set
     */
    var currencyCode: String? = null

    /**
     * Defaults to null. Positive part of the pattern. If you change this value, you must also change
     * [negativeFormat] to match. If this and [negativeFormat] are null, the default pattern
     * will be used.
     */
    var format: String? = null

    /**
     * Defaults to null. Negative part of the pattern. If you change this value, you must alos change
     * [format] to match. Ignored if [format] is null.
     */
    var negativeFormat: String? = null

    /**
     * Defaults to null. The grouping separator. For example "," would format the thousands in
     * 12,000. If null, the system default will be used.
     */
    var groupingSeparator: Char? = null

    /**
     * Defaults to null. The decimal separator to use. For example "," would format 0,12. If null,
     * the system default will be used.
     */
    var decimalSeparator: Char? = null

    /**
     * Defaults to null. The locale used to format the currency. If null, [languageCountryCode]
     * is used.
     */
    var currencyLocale: String? = null

    /**
     * Passed to the separator setup, which picks the grouping separator field by platform version.
     */
    var buildVersionProvider: BuildVersionProvider = defaultAndroidBuildVersionProvider

    fun build(): CurrencyFormatter {
        val language = languageCountryCode
            ?: throw IllegalArgumentException("language can not be null")
        // currencyLocale takes precedence for choosing the format, yet languageCountryCode is
        // still required even when currencyLocale is set.
        val currencyLocale = currencyLocale?.let { localeForLanguageTag(it) } ?: localeForLanguageTag(language)

        val currencyCode = currencyCode
            ?: throw IllegalArgumentException("currencyCode can not be null")

        // The cast assumes the locale yields a DecimalFormat; otherwise a ClassCastException is
        // thrown.
        val decimalFormat = (NumberFormat.getCurrencyInstance(currencyLocale) as DecimalFormat)
            .apply {
                // This overrides the locale's own currency, e.g. CAD under a French locale. An
                // unknown code makes Currency.getInstance throw IllegalArgumentException.
                currency = Currency.getInstance(currencyCode)

                // Null when no custom format is set, which keeps the locale's default currency
                // pattern.
                val pattern = buildPattern(format, negativeFormat)
                pattern?.let { applyPattern(it) }

                // decimalSeparator is mapped to the monetary decimal separator, because currency
                // formatting uses that one; the plain decimal separator stays at the locale
                // default.
                decimalFormatSymbols = decimalFormatSymbols.configure(
                    groupingSeparator = groupingSeparator,
                    monetaryDecimalSeparator = decimalSeparator,
                    buildVersionProvider = buildVersionProvider
                )
            }
        // Read after configuration so it reflects the chosen currency code, not the locale's
        // default.
        val currencySymbol = decimalFormat.decimalFormatSymbols.currencySymbol
        // A non-empty positive prefix is taken to mean the symbol comes first, e.g. "$" in
        // "$1.00".
        val currencySymbolIsLeading = decimalFormat.positivePrefix.isNotEmpty()

        return CurrencyFormatterAndroid(
            format = decimalFormat,
            currencySymbol = currencySymbol,
            currencySymbolLeading = currencySymbolIsLeading
        )
    }
}
