package com.ralnotra.lib.stringutils.energy

/**
 * Kilojoules per kilocalorie.
 */
internal const val ENERGY_CONVERSION_CAL_TO_KJ = 4.1868

/**
 * Provides formatting and translation of energy values.
 * Translates provided kilojoules values to kilocalories, and applies the configured template.
 *
 * When minimum and maximum are provided and are equal, a single number is shown.
 * If [min] and [max] are both null, an empty string is returned.
 */
interface EnergyFormatter {

    /**
     * Formats the energy value, can be null.
     *
     * Provides energy values in kilocalories and kilojoules.
     */
    fun format(min: Number?, max: Number? = null): String
}
