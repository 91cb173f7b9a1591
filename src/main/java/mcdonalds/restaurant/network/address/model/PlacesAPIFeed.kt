/*
 * Carries a places lookup response: the matched candidate places and the status text.
 */
package mcdonalds.restaurant.network.address.model

data class PlacesAPIFeed(
        val candidates: List<Place>,
        val status: String
)
