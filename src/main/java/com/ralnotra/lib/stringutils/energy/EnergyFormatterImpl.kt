/*
 * Fills the remote-config energy template: {0} gets the input value or range as given, and {1}
 * gets the same values divided by ENERGY_CONVERSION_CAL_TO_KJ. format chooses range, single-value
 * or empty output, and formatRange joins two numbers with a hyphen. Every number goes through one
 * PlatformEnergyNumberFormatter, built lazily from the remote config on first use.
 */
package com.ralnotra.lib.stringutils.energy

import com.ralnotra.lib.stringutils.datasources.EnergyFormatterRemoteConfigDataSource

class EnergyFormatterImpl(private val remoteConfig: EnergyFormatterRemoteConfigDataSource) :
    EnergyFormatter {

    /**
     * The pattern and separators are read from remoteConfig once, on first access, so later config
     * changes are not picked up by this instance.
     */
    private val platformFormatter = lazy {
        PlatformEnergyNumberFormatter(
            remoteConfig.numberFormat,
            remoteConfig.groupingSeparator,
            remoteConfig.decimalSeparator
        )
    }

    private val formatter: PlatformEnergyNumberFormatter
        get() = platformFormatter.value

    private fun formatRange(min: Double, max: Double): String {
        return "${formatter.format(min)}-${formatter.format(max)}"
    }

    /**
     * Every {0} and {1} is replaced, and a null or empty template gives an empty string.
     */
    private fun applyTemplate(kcal: String, kj: String): String {
        return remoteConfig.energyTemplate
            ?.takeIf { it.isNotEmpty() }
            ?.replace("{0}", kcal)
            ?.replace("{1}", kj)
            .orEmpty()
    }

    override fun format(min: Number?, max: Number?): String {
        val kcalMin = min?.toDouble()
        val kcalMax = max?.toDouble()

        return when {
            // Example: min=100, max=200 gives {0} from "100-200" and {1} from about 23.88 and
            // 47.77, as the pattern formats them. Equal values fall through to the next branch and
            // show a single number.
            kcalMin != null && kcalMax != null && kcalMin != kcalMax ->
                applyTemplate(
                    formatRange(kcalMin, kcalMax),
                    formatRange(
                        kcalMin / ENERGY_CONVERSION_CAL_TO_KJ,
                        kcalMax / ENERGY_CONVERSION_CAL_TO_KJ
                    )
                )
            kcalMin != null -> applyTemplate(
                formatter.format(kcalMin),
                formatter.format(kcalMin / ENERGY_CONVERSION_CAL_TO_KJ)
            )
            kcalMax != null -> applyTemplate(
                formatter.format(kcalMax),
                formatter.format(kcalMax / ENERGY_CONVERSION_CAL_TO_KJ)
            )
            else -> ""
        }
    }
}
