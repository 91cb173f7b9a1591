/*
 * Formats a number as a currency string using the options pattern.
 */
package com.ralnotra.lib.stringutils.currency

interface OptionsCurrencyFormatter {

    fun format(value: Number): String
}
