/*
 * Builds the Google Pay readiness request JSON from the configured allowed card methods and
 * brands.
 */
package app.gmal.mop.mcd.wallet.utils

import app.gmal.mop.mastercard.getBaseCardPaymentMethod
import app.gmal.mop.mastercard.baseRequest
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import org.json.JSONArray

internal fun googlePayIsReady(mpgsGooglePayConfig: MastercardWalletGooglePayConfigurations): String {
    val baseCardPaymentMethod = getBaseCardPaymentMethod(
        mpgsGooglePayConfig.allowedMethods,
        mpgsGooglePayConfig.brands
    )
    // Puts the card method as the single entry of allowedPaymentMethods on baseRequest, then
    // serialises the whole object to a string.
    val googlePayBaseRequestJSON: String = baseRequest
        .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod))
        .toString()
    return googlePayBaseRequestJSON
}
