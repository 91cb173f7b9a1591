package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3

/**
 * a class that represents the possible types of payload for createOrder API.
 */
sealed class CreateOrderPayloadVariants {
  /**
   * delivery data of the order
   */
  val deliveryData: CreateOrderRequestV2.Delivery?
    get() =
      when (this) {
        is V2 -> this.payload.delivery
        is V3 -> this.payload.delivery
      }

  /**
   * Any new subclass fails compilation until deliveryData's when gets a branch.
   */
  data class V2(val payload: CreateOrderRequestV2) : CreateOrderPayloadVariants()

  /**
   * V3 reuses the V2 delivery type, so deliveryData reads alike for both.
   */
  data class V3(val payload: CreateOrderRequestV3) : CreateOrderPayloadVariants()
}
