package app.gmal.mop.text

/**
 * A [CurrencyFormatter] formats a number based on a currency set for a language.
 *
 * The [CurrencyFormatter] formats number with the currency symbol for the language specified. The
 * language determines the currency symbol location and the separator (comma or period) used for the
 * decimal and the grouping separator.
 *
 * To create a [CurrencyFormatter], use the function [buildCurrencyFormatter] or use the
 * [CurrencyFormatterBuilder] and call [CurrencyFormatterBuilder.build].
 */
interface CurrencyFormatter {
    fun format(value: Number): String

    val currencySymbol: String
    /**
     * In the Android implementation this is true whenever the positive prefix is non-empty.
     */
    val currencySymbolLeading: Boolean
}
