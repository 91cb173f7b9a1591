package com.ralnotra.lib.stringutils.datasources

/**
 * Only locale and currencyCode are required. Null patterns or separators keep the locale defaults.
 */
interface CurrencyFormatterRemoteConfigDataSource {

    val locale: String

    val formatCode: String?

    val negativeFormatCode: String?

    val optionsFormatCode: String?

    val optionsNegativeFormatCode: String?

    val currencyCode: String

    val decimalSeparator: Char?

    val groupingSeparator: Char?

    /**
     * Language tag used instead of [locale] when set, e.g. "pl-PL".
     */
    val localeOverride: String?
}
