/*
 * Delivery status values whose encoding and decoding go through DeliveryStatusTypeSerializer
 * instead of the generated default enum serializer.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable(DeliveryStatusTypeSerializer::class)
enum class DeliveryStatusType {
    Initial,
    Created,
    Scheduled,
    EnRouteRestaurant,
    Released,
    AtRestaurant,
    EnRouteDropoff,
    AtDropoff,
    Completed,
    Failed,
    Refund,
    Cancelled,
    Unknown
}
