/*
 * Exposes a reserved offer's reservation id and its optional cart id.
 */
package mcdonalds.dataprovider.loyalty.model

interface ReserveOffer {
    val offerReserveId: String
    val plexureCartId: String?
}
