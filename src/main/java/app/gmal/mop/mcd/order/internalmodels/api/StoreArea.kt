/*
 * Lists the store areas an order can target, with serialization delegated to
 * PointOfDistributionSerializer instead of the default enum serializer.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable(PointOfDistributionSerializer::class)
enum class StoreArea {
    CURBSIDE,
    DRIVETHRU,
    LOBBY,
    LOBBY_SINGLE,
    LOBBY_FAMILY,
    TABLESERVICE,
    TABLESERVICE_SINGLE,
    TABLESERVICE_FAMILY,
    DELIVERY,
    UNKNOWN
}
