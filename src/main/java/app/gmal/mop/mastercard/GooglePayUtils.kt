package app.gmal.mop.mastercard

import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay request pieces for card payments through the "mpgs" gateway, built from
 * [GooglePayUtilsConstants].
 */

/** A new object on every read, so callers may add to it freely. */
internal val baseRequest: JSONObject
    get() = JSONObject()
        .put("apiVersion", GooglePayUtilsConstants.GOOGLE_PAY_API_VERSION)
        .put("apiVersionMinor", GooglePayUtilsConstants.GOOGLE_PAY_API_VERSION_MINOR)

/** The card method as the readiness check needs it: auth methods and networks only. */
internal fun getBaseCardPaymentMethod(
    allowedAuthMethods: List<String>,
    allowedCardNetworks: List<String>,
): JSONObject = JSONObject()
    .put("type", GooglePayUtilsConstants.PAYMENT_TYPE)
    .put(
        "parameters",
        JSONObject()
            .put("allowedAuthMethods", JSONArray(allowedAuthMethods))
            .put("allowedCardNetworks", JSONArray(allowedCardNetworks)),
    )

/** The card method of a payment request: the base method plus the gateway tokenization. */
internal fun getCardPaymentMethod(
    allowedAuthMethods: List<String>,
    allowedCardNetworks: List<String>,
    gatewayMerchantId: String,
): JSONObject = getBaseCardPaymentMethod(allowedAuthMethods, allowedCardNetworks)
    .put(
        "tokenizationSpecification",
        JSONObject()
            .put("type", GooglePayUtilsConstants.TOKENIZATION_SPECIFICATION_TYPE)
            .put(
                "parameters",
                JSONObject()
                    .put("gateway", GooglePayUtilsConstants.GATEWAY_NAME)
                    .put("gatewayMerchantId", gatewayMerchantId),
            ),
    )

/** The final total of the order, already formatted in major units (for example "12.5"). */
internal fun getTransactionInfo(
    totalPrice: String,
    currencyCode: String,
    countryCode: String,
): JSONObject = JSONObject()
    .put("totalPrice", totalPrice)
    .put("totalPriceStatus", GooglePayUtilsConstants.TOTAL_PRICE_STATUS)
    .put("countryCode", countryCode)
    .put("currencyCode", currencyCode)

internal fun getMerchantInfo(merchantName: String): JSONObject =
    JSONObject().put("merchantName", merchantName)
