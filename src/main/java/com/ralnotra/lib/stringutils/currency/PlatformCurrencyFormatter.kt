/*
 * Turns numbers into currency strings through a DecimalFormat that is assembled lazily on the
 * first format call. That call resolves the locale, sets the currency, builds the pattern and
 * overrides the separators, and any IllegalArgumentException from these steps surfaces there.
 */
package com.ralnotra.lib.stringutils.currency

import android.os.Build
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PlatformCurrencyFormatter(
    private val locale: String,
    private val currencyCode: String,
    private val format: String?,
    private val negativeFormat: String?,
    private val groupingSeparator: Char?,
    private val decimalSeparator: Char?,
    private val localeOverride: String?,
) {

    private val numberFormat by lazy {
        // Locale used can differ depending on whether a localeOverride has been set
        val formatLocale =
            localeOverride?.let { localeForLanguageTag(it) } ?: localeForLanguageTag(locale)

        val numberFormat = NumberFormat.getCurrencyInstance(formatLocale).apply {
            // Assign the currency instance to the NumberFormat
            currency = try {
                Currency.getInstance(currencyCode)
            } catch (e: Throwable) {
                // Currency.getInstance rejects codes it does not know, so a bad config value fails
                // here with the code in the message.
                throw IllegalArgumentException("Failed to create currency instance from $currencyCode")
            }
        } as DecimalFormat

        // With format "#,##0.00 ¤" and negativeFormat "-#,##0.00 ¤" this yields "#,##0.00
        // ¤;-#,##0.00 ¤"; with no format the locale's default pattern is kept and negativeFormat
        // is ignored.
        val formatPattern = currencyFormatBuilder(
            format = format,
            negativeFormat = negativeFormat,
        )

        // The config decimal separator is passed only as the monetary one, which is the separator
        // a currency format prints.
        val localeFormat = decimalFormatBuilder(
            currentSymbol = numberFormat.decimalFormatSymbols,
            groupingSeparator = groupingSeparator,
            monetaryDecimalSeparator = decimalSeparator,
        )

        // The symbols getter returns a copy, so the edited symbols take effect only once assigned
        // back here.
        numberFormat.apply {
            // Apply the format pattern only when one is defined
            formatPattern?.let { applyPattern(formatPattern) }
            // Assign the formatted decimal Format Symbols
            decimalFormatSymbols = localeFormat
        }
    }

    fun currencyFormatBuilder(format: String?, negativeFormat: String? = null): String? =
        when {
            format == null -> null
            negativeFormat == null -> format
            else -> "$format;$negativeFormat"
        }

    fun decimalFormatBuilder(
        currentSymbol: DecimalFormatSymbols,
        groupingSeparator: Char? = null,
        decimalSeparator: Char? = null,
        monetaryDecimalSeparator: Char? = null,
    ): DecimalFormatSymbols = currentSymbol.apply {
        groupingSeparator?.let { c ->
            @Suppress("DEPRECATION")
            when {
                // From API 34 the separator goes into the monetary grouping field; older versions
                // only have the plain grouping separator.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> monetaryGroupingSeparator =
                    c

                else -> this.groupingSeparator = c
            }
        }

        decimalSeparator?.let { this.decimalSeparator = it }
        monetaryDecimalSeparator?.let { this.monetaryDecimalSeparator = it }
    }

    fun format(value: Number): String =
        numberFormat.format(value)

    /**
     * Splits on '-' only: "pl" gives language pl, "pl-PL" adds country PL, and a third part
     * becomes the variant. Four or more parts, or an empty string, throw.
     */
    fun localeForLanguageTag(localeString: String): Locale {
        if (localeString.isEmpty()) {
            throw IllegalArgumentException("Locale needs to be defined")
        }

        val locale = localeString.split('-').let { splits ->
            when (splits.size) {
                1 -> Locale(splits[0])

                2 -> Locale(splits[0], splits[1])

                3 -> Locale(splits[0], splits[1], splits[2])

                else -> throw IllegalArgumentException("Illegal language tag format: $localeString")
            }
        }

        return locale
    }
}
