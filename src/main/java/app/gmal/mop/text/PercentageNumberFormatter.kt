/*
 * Adapts a java.text NumberFormat to NumberFormatter for use by PercentageFormatter.
 */
package app.gmal.mop.text

import java.text.NumberFormat

internal class PercentageNumberFormatter(private val numberFormat: NumberFormat) : NumberFormatter {
    override fun format(value: Number): String = numberFormat.format(value)
}
