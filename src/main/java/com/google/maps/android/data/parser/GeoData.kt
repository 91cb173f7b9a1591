/*
 * Defines a field-less GeoData whose equals reports any two GeoData instances as equal, and whose
 * toString returns one fixed text.
 */
package com.google.maps.android.data.parser

class GeoData {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GeoData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "GeoData(features=null)"
    }
}
