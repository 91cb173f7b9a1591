/*
 * Formats amounts with the main currency pattern from remote config, delegating to a
 * PlatformCurrencyFormatter that is created on first use.
 */
package com.ralnotra.lib.stringutils.currency

import com.ralnotra.lib.stringutils.datasources.CurrencyFormatterRemoteConfigDataSource

class DefaultCurrencyFormatterImpl(
    private val remoteConfig: CurrencyFormatterRemoteConfigDataSource,
) : DefaultCurrencyFormatter {

    /**
     * Config is read once, at the first format call; if that read throws, the next call tries
     * again.
     */
    private val platformFormatter = lazy {
        PlatformCurrencyFormatter(
            locale = remoteConfig.locale,
            currencyCode = remoteConfig.currencyCode,
            format = remoteConfig.formatCode,
            negativeFormat = remoteConfig.negativeFormatCode,
            groupingSeparator = remoteConfig.groupingSeparator,
            decimalSeparator = remoteConfig.decimalSeparator,
            localeOverride = remoteConfig.localeOverride,
        )
    }

    /**
     * Read from config on every access, unlike the formatter's values, which are fixed after first
     * use.
     */
    override val currencyCode
        get() = remoteConfig.currencyCode

    override fun format(value: Number): String =
        platformFormatter.value.format(value)
}
