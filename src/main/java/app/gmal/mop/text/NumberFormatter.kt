/*
 * Formats a number as text; the energy and percentage formatters use it.
 */
package app.gmal.mop.text

interface NumberFormatter {
    fun format(value: Number): String
}
