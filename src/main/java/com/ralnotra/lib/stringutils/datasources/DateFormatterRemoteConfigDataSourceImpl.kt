/*
 * Reads the full-date and month-year patterns from remote config on each access. Either may be
 * null, and the pattern text is passed on unchecked.
 */
package com.ralnotra.lib.stringutils.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

class DateFormatterRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : DateFormatterRemoteConfigDataSource {

    override val localDatePattern
        get() = remoteConfig.getStringOrNull(Keys.LOCAL_DATE_FORMAT)

    override val localMonthYearPattern
        get() = remoteConfig.getStringOrNull(Keys.LOCAL_MONTH_YEAR_FORMAT)

    object Keys {
        const val LOCAL_DATE_FORMAT = "dateFormats_dateFormat"
        const val LOCAL_MONTH_YEAR_FORMAT = "dateFormats_monthYear_dateFormat"
    }
}
