/*
 * Exposes the currency formatter settings by reading remote config on every property access, with
 * no caching. Locale and currency code are required and throw IllegalArgumentException when
 * absent; every other setting may be null.
 */
package com.ralnotra.lib.stringutils.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

class CurrencyFormatterRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : CurrencyFormatterRemoteConfigDataSource {

    override val formatCode
        get() = remoteConfig.getStringOrNull(Keys.CURRENCY_FORMAT)

    override val negativeFormatCode
        get() = remoteConfig.getStringOrNull(Keys.NEGATIVE_FORMAT)

    override val optionsFormatCode
        get() = remoteConfig.getStringOrNull(Keys.OPTIONS_CURRENCY_FORMAT)

    override val optionsNegativeFormatCode
        get() = remoteConfig.getStringOrNull(Keys.OPTIONS_NEGATIVE_FORMAT)

    override val currencyCode
        get() = remoteConfig.getStringOrNull(Keys.CURRENCY_CODE)
            ?: throw IllegalArgumentException("Currency Formatter Currency code can not be null")

    override val locale
        get() = remoteConfig.getStringOrNull(Keys.LOCALE)
            ?: throw IllegalArgumentException("Currency Formatter Locale can not be null")

    override val localeOverride
        get() = remoteConfig.getStringOrNull(Keys.LOCALE_OVERRIDE)

    /**
     * singleOrNull keeps a separator only when the value is exactly one character: "," gives ',',
     * while "" or ", " gives null and the locale default stays.
     */
    override val decimalSeparator
        get() = remoteConfig.getStringOrNull(Keys.DECIMAL_SEPARATOR)?.singleOrNull()

    /**
     * Read through getRawStringOrNull, unlike the decimal separator, but the same one-character
     * rule applies.
     */
    override val groupingSeparator
        get() = remoteConfig.getRawStringOrNull(Keys.GROUPING_SEPARATOR)?.singleOrNull()

    /**
     * Remote config key names; changing a value changes which entry is read.
     */
    object Keys {
        const val LOCALE = "order_sharedlibSettings_languageCountryCodes_main"
        const val LOCALE_OVERRIDE = "order_sharedlibSettings_currencyLocaleOverride"
        const val CURRENCY_FORMAT = "order_sharedlibSettings_currencyFormat"
        const val NEGATIVE_FORMAT = "order_sharedlibSettings_currencyNegativeFormat"
        const val OPTIONS_CURRENCY_FORMAT = "order_sharedlibSettings_optionsCurrencyFormat"
        const val OPTIONS_NEGATIVE_FORMAT =
            "order_sharedlibSettings_optionsCurrencyNegativeFormat"
        const val CURRENCY_CODE = "order_sharedlibSettings_currencyCode"
        const val DECIMAL_SEPARATOR = "order_sharedlibSettings_currencyDecimalSeparator"
        const val GROUPING_SEPARATOR = "order_sharedlibSettings_currencyGroupingSeparator"
    }
}
