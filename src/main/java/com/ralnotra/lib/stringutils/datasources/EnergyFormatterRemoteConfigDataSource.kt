/*
 * Supplies energy formatting settings, each of which may be absent.
 */
package com.ralnotra.lib.stringutils.datasources

interface EnergyFormatterRemoteConfigDataSource {

    val energyTemplate: String?
    val numberFormat: String?
    val decimalSeparator: Char?
    val groupingSeparator: Char?
}
