/*
 * Turns the Adyen part of a store-payment-method response into a client PaymentAction that holds a
 * type, a subtype and a JSON string, serialized with the given Json instance (defaultJson by
 * default). The extension checks its fields in a fixed order, and the top-level function handles
 * the generic action case.
 */
package app.gmal.mop.adyen

import app.gmal.mop.http.defaultJson
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import kotlinx.serialization.json.Json

/**
 * Returns null when identify, challenge, redirect and action are all null.
 */
fun StorePaymentMethodResponse.Response.Adyen.toAdyenAction(json: Json = defaultJson): PaymentAction? = when {

    // The first non-null field wins, so a response carrying both identify and challenge yields
    // only the fingerprint action.
    identify != null -> PaymentAction.AdyenAction(
        type = "threeDS2Fingerprint",
        json = json.encodeToString(
            AdyenActionData.FingerprintActionData.serializer(),
            AdyenActionData.FingerprintActionData(
                identify.token,
                identify.paymentData,
            )
        ),
        subType = "3ds2_fingerprint"
    )

    challenge != null -> PaymentAction.AdyenAction(
        type = "threeDS2Challenge",
        json = json.encodeToString(
            AdyenActionData.ChallengeActionData.serializer(),
            AdyenActionData.ChallengeActionData(
                challenge.token,
                challenge.paymentData,
            )
        ),
        subType = "3ds2_challenge"
    )

    redirect != null -> PaymentAction.AdyenAction(
        type = "redirect",
        json = json.encodeToString(
            AdyenActionData.RedirectActionData.serializer(),
            AdyenActionData.RedirectActionData(
                redirect.method,
                redirect.url,
                redirect.paymentMethodType,
                redirect.paymentData
            )
        ),
        subType = "redirect"
    )

    action != null -> toAdyenAction(action, json)

    else -> null
}

/**
 * Serializes the whole action object as the JSON payload and passes type through unchanged; a null
 * subtype becomes an empty string.
 */
fun toAdyenAction(action: StorePaymentMethodResponse.Response.Adyen.Action, json: Json = defaultJson): PaymentAction {
    return PaymentAction.AdyenAction(
        type = action.type,
        json = json.encodeToString(
            StorePaymentMethodResponse.Response.Adyen.Action.serializer(),
            action
        ),
        subType = action.subtype ?: ""
    )
}
