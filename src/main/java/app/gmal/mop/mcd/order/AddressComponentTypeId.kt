package app.gmal.mop.mcd.order

/**
 * Integer type ids for the city, state, street and zip code parts of an address.
 */
object AddressComponentTypeId {
    const val city = 3
    const val state = 8
    const val street = 9
    const val zipCode = 12
}
