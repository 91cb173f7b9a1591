/*
 * Plain Energy implementation holding nullable energy and kCal; the plus and times operators
 * return it.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class EnergyValue(
    override val energy: Double?,
    override val kCal: Double?,
) : Energy
