/*
 * Adapts a java.text NumberFormat to NumberFormatter for energy values.
 */
package app.gmal.mop.text

import java.text.NumberFormat

internal class EnergyNumberFormatter(private val numberFormat: NumberFormat) : NumberFormatter {
    override fun format(value: Number): String = numberFormat.format(value)
}
