/*
 * Formats a distance given in whole meters as a locale-formatted string in miles or kilometers.
 * The global configuration picks the unit, and an optional trailing word can be appended.
 */
package com.ralnotra.ordering.utils

import java.text.NumberFormat
import java.util.Locale
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.useImperialDistanceUnits
import mcdonalds.dataprovider.util.LengthUnit

internal class UnitConverter {
    companion object {
        /**
         * Return the distanceInMeters string either in miles or Kilometers depending on the configuration
         */
        fun getDistanceString(
            distanceInMeters: Int,
            suffix: String? = null
        ): String {
            // The same flag picks both the conversion and the abbreviation, so the number and its
            // unit always agree.
            val useImperialDistanceUnits = ConfigurationManager.getInstance().useImperialDistanceUnits
            val distance = if (useImperialDistanceUnits) {
                LengthUnit.MILE.from(distanceInMeters.toDouble(), LengthUnit.METER)
            } else {
                LengthUnit.KILOMETER.from(distanceInMeters.toDouble(), LengthUnit.METER)
            }
            val abbreviation = if (useImperialDistanceUnits) LengthUnit.MILE.abbreviation else LengthUnit.KILOMETER.abbreviation

            val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
            // Rounds to at most one decimal, so 2340 m in metric becomes "2.3" (or "2,3" where the
            // locale uses a comma) with the kilometer abbreviation attached and no space between
            // them; a suffix is added after one space.
            formatter.maximumFractionDigits = 1
            val formattedString = formatter.format(distance)
            return if (suffix != null) {
                "$formattedString$abbreviation $suffix"
            } else {
                "$formattedString$abbreviation"
            }
        }
    }
}
