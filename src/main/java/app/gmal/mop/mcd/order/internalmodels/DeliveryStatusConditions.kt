package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType

/**
 * provides list of delivery conditions to check if product/order is completed or pending
 */
object DeliveryStatusConditions {
  /**
   * Completed is the only status treated as a finished order.
   */
  val completedOrder: List<DeliveryStatusType> = listOf(DeliveryStatusType.Completed)
  /**
   * Statuses in neither list count as neither completed nor ongoing.
   */
  val ongoingOrder: List<DeliveryStatusType> =
    listOf(
      DeliveryStatusType.Initial,
      DeliveryStatusType.Released,
      DeliveryStatusType.Created,
      DeliveryStatusType.Scheduled,
      DeliveryStatusType.EnRouteRestaurant,
      DeliveryStatusType.EnRouteDropoff,
      DeliveryStatusType.AtRestaurant,
      DeliveryStatusType.AtDropoff
    )
}
