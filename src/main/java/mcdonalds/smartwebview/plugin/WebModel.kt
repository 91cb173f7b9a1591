/*
 * Flat restaurant shape sent to the web page; its property names become the JSON keys.
 */
package mcdonalds.smartwebview.plugin

internal data class WebModel(val rid: Int, val longitude: Double, val zipCode: String?, val addressLine1: String?, val phone: String?, val name: String?, val openingHours: List<OpeningHour>, val latitude: Double, val city: String?, val facilities: List<String>?, val remarkHours: String?)
