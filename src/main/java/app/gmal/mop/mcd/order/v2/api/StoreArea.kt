/*
 * Lists store areas, which are serialized by name, with UNKNOWN absorbing any unrecognised value.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable

@Serializable(with = PointOfDistributionSerializer::class)
internal enum class StoreArea {
    CURBSIDE,
    DRIVETHRU,
    LOBBY,
    TABLESERVICE,
    DELIVERY,
    UNKNOWN
}
