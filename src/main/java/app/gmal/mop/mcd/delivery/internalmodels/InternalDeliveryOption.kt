/*
 * Wraps a single DeliveryOptionResponse.Option in its own internal model type.
 */
package app.gmal.mop.mcd.delivery.internalmodels

data class InternalDeliveryOption(val option: DeliveryOptionResponse.Option)
