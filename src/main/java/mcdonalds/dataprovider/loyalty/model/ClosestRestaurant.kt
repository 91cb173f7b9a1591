package mcdonalds.dataprovider.loyalty.model

/**
 * The restaurant closest to the user that offers a local deal (the offer feed's closest venue).
 */
data class ClosestRestaurant(val id: Int, val name: String?, val externalId: String?)
