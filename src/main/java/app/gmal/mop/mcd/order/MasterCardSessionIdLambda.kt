/*
 * Wraps the order configuration's MasterCard session id lookup as a suspend callable taking a card
 * type.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.configuration.OrderConfiguration

class MasterCardSessionIdLambda(private val configuration: OrderConfiguration) {
  suspend operator fun invoke(cardType: Int) = configuration.masterCardSessionId(cardType)
}
