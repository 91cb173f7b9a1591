package com.ralnotra.lib.stringutils.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

/**
 * Reads the energy template, number format and separators from remote config on every access. Its
 * keys are separate from the currency ones, so energy and currency separators are set
 * independently.
 */
class EnergyFormatterRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : EnergyFormatterRemoteConfigDataSource {

    override val energyTemplate
        get() = remoteConfig.getStringOrNull(Keys.SINGLE_TEMPLATE)

    override val numberFormat
        get() = remoteConfig.getStringOrNull(Keys.NUMBER_FORMAT)

    /**
     * A separator is kept only when the value is exactly one character; otherwise it is null.
     */
    override val decimalSeparator
        get() = remoteConfig.getStringOrNull(Keys.DECIMAL_SEPARATOR)?.singleOrNull()

    override val groupingSeparator
        get() = remoteConfig.getRawStringOrNull(Keys.GROUPING_SEPARATOR)?.singleOrNull()

    object Keys {
        const val SINGLE_TEMPLATE = "order_sharedlibSettings_energyTemplate"
        const val NUMBER_FORMAT = "order_sharedlibSettings_energyNumberFormat"
        const val DECIMAL_SEPARATOR = "order_sharedlibSettings_energyDecimalSeparator"
        const val GROUPING_SEPARATOR = "order_sharedlibSettings_energyGroupingSeparator"
    }
}
