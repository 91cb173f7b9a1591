/*
 * Sealed interface exposing two nullable readings, energy and kCal, of an energy value.
 */
package app.gmal.mop.mcd.restaurantcatalog

sealed interface Energy {

    val energy: Double?
    val kCal: Double?
}
