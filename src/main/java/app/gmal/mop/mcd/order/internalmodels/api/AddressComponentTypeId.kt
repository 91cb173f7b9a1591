/*
 * Numeric ids for address component kinds, exposed as compile-time constants.
 */
package app.gmal.mop.mcd.order.internalmodels.api

object AddressComponentTypeId {
    const val STATE = 8
    const val STREET = 9
    const val CITY = 3
    const val ZIP_CODE = 12
}
