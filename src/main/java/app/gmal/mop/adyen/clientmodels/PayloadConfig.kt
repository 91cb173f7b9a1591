/*
 * Holds an optional, mutable order delivery address that starts as null.
 */
package app.gmal.mop.adyen.clientmodels

import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2

class PayloadConfig(
	var orderDeliveryAddress: CreateOrderRequestV2.Delivery.Address? = null
)
