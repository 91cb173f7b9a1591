/*
 * Builds the Mastercard Google Pay request as a JSON string from the validated cart total.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mastercard.baseRequest
import app.gmal.mop.mastercard.getCardPaymentMethod
import app.gmal.mop.mastercard.getMerchantInfo
import app.gmal.mop.mastercard.getTransactionInfo
import app.gmal.mop.mcd.order.states.OrderAttributes
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONArray

/**
 * Keeps at most two fraction digits and drops trailing zeros. ROOT symbols make the separator a
 * dot, so 12.5 gives "12.5", 12.0 gives "12" and 3.456 gives "3.46".
 */
internal fun Double.formatToStringWithDecimals(): String {
  val formatter = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))
  return formatter.format(this)
}

internal fun OrderImplementation.masterCardGooglePayValues(
  merchantId: String,
  merchantName: String,
  allowedCardMethods: List<String>,
  allowedCardNetworks: List<String>
): String? {
  return state.getOrNull(OrderAttributes.validateCartResponse)?.let { resp ->
    val cartTotal = resp.data?.cartTotal
    cartTotal?.let { total ->

      val countryCode = state[OrderAttributes.marketId].let { marketId ->
        if (marketId == "SAR" || marketId == "SAJ") {
          "SA"
        } else {
          // Any market id other than SAR or SAJ is used unchanged as the country code.
          marketId
        }
      }
      // The total is converted to major units and formatted as above. The result is null when
      // there is no validation response or cart total.
      baseRequest.put(
        "allowedPaymentMethods", JSONArray().put(
          getCardPaymentMethod(
            allowedCardMethods,
            allowedCardNetworks,
            merchantId
          )
        )
      ).put(
        "transactionInfo",
        getTransactionInfo(
          currencyMajorUnitFormatter.toCurrencyMajorUnit(total.totalDue).formatToStringWithDecimals(),
          currencyCode,
          countryCode
        )
      )
        .put(
          "merchantInfo",
          getMerchantInfo(merchantName)
        ).toString()
    }

  }
}
