/*
 * Mutable builder for AddressElementsMapper. By default it joins "route" then "street_number" into
 * the street name and starts with no elements.
 */
package app.gmal.mop.mcd.delivery.utils

class StreetNameFormatterBuilder {
    var formatterElements = listOf("route", "street_number")

    var addressElements = emptyMap<String, String>()

    fun build(): AddressElementsMapper {
        return AddressElementsMapper(addressElements, formatterElements)
    }
}
