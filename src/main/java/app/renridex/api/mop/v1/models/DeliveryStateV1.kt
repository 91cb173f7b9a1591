/*
 * Defines the delivery lifecycle states; kotlinx.serialization encodes each constant by its name.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryStateV1 {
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
