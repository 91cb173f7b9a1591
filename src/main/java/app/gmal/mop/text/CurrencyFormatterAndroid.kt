/*
 * Wraps an already configured NumberFormat, so the currency symbol and its position stay with the
 * formatter.
 */
package app.gmal.mop.text

import java.text.NumberFormat

internal class CurrencyFormatterAndroid(
    private val format: NumberFormat,
    override val currencySymbol: String,
    override val currencySymbolLeading: Boolean
) : CurrencyFormatter {
    override fun format(value: Number): String = format.format(value)
}
