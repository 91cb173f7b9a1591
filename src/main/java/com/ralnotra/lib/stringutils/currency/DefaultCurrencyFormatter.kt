/*
 * Formats a number as a currency string and exposes its currency code.
 */
package com.ralnotra.lib.stringutils.currency

interface DefaultCurrencyFormatter {
    val currencyCode: String

    fun format(value: Number): String
}
