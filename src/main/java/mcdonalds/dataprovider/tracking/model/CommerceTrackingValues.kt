/*
 * Holds two compile-time delivery-type strings inside an otherwise empty interface.
 */
package mcdonalds.dataprovider.tracking.model

interface CommerceTrackingValues {
  object DeliveryType {
        const val SCHEDULED_DELIVERY = "scheduled_delivery"
        const val DELIVER_NOW = "deliver_now"
    }
}
