/*
 * Formats amounts like the default currency formatter but with the options format and negative
 * format codes. Locale, currency code, separators and locale override come from the same config
 * entries.
 */
package com.ralnotra.lib.stringutils.currency

import com.ralnotra.lib.stringutils.datasources.CurrencyFormatterRemoteConfigDataSource

class OptionsCurrencyFormatterImpl(
    private val remoteConfig: CurrencyFormatterRemoteConfigDataSource,
) : OptionsCurrencyFormatter {

    /**
     * Config is read once, on the first format call.
     */
    private val platformFormatter by lazy {
        PlatformCurrencyFormatter(
            locale = remoteConfig.locale,
            currencyCode = remoteConfig.currencyCode,
            format = remoteConfig.optionsFormatCode,
            negativeFormat = remoteConfig.optionsNegativeFormatCode,
            groupingSeparator = remoteConfig.groupingSeparator,
            decimalSeparator = remoteConfig.decimalSeparator,
            localeOverride = remoteConfig.localeOverride,
        )
    }

    override fun format(value: Number): String =
        platformFormatter.format(value)
}
