/*
 * Builds Adyen Google Pay values from the validated cart's total due in minor units and the
 * currency code, or returns null without a validation response or total.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitMapper
import app.gmal.mop.mcd.wallet.clientmodels.GooglePayValues

internal fun OrderImplementation.adyenGooglePayValues(currencyMinorUnitMapper: CurrencyMinorUnitMapper): GooglePayValues? {
  return state.getOrNull(OrderAttributes.validateCartResponse)?.let {
    val cartTotal = it.data?.cartTotal
    cartTotal?.let { total ->
      GooglePayValues(
        currencyMinorUnitMapper.toCurrencyMinorUnit(total.totalDue),
        currencyCode
      )
    }
  }
}
