/*
 * Maps a KML 2.2 LatLonQuad element to a list of points. Its coordinates child text is parsed by
 * LatLngAltListSerializer, and a missing element yields an empty list.
 */
package com.google.maps.android.data.parser.kml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "LatLonQuad",
    namespace = "http://www.opengis.net/kml/2.2",
    prefix = ""
)
data class LatLonQuad(
    @XmlElement(true)
    @XmlSerialName(value = "coordinates", namespace = "http://www.opengis.net/kml/2.2", prefix = "")
    @Serializable(with = LatLngAltListSerializer::class)
    val coordinates: List<LatLngAlt> = emptyList()
)
