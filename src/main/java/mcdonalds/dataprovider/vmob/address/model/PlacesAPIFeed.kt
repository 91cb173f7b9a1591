/*
 * Bundles a list of candidate places with a status string.
 */
package mcdonalds.dataprovider.vmob.address.model

import mcdonalds.dataprovider.restaurant.model.google.Place

data class PlacesAPIFeed(
    val candidates: List<Place>,
    val status: String
)
