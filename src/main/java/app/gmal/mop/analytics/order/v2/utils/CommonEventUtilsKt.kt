/*
 * Maps payment actions and Adyen 3DS responses to analytics action-type labels ("redirect",
 * "3ds2_challenge", "3ds2_fingerprint"), sending unrecognised cases to a fallback.
 */
package app.gmal.mop.analytics.order.v2.utils

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse

/**
 * Any other subtype, including an empty one, maps to the empty string, not to "unknown".
 */
internal fun mapActionSubtype(subType: String): String {
    return when(subType) {
        "redirect" -> DEFAULT_REDIRECT_CHALLENGE_EVENT
        "challenge" -> "3ds2_challenge"
        "fingerprint" -> "3ds2_fingerprint"
        else -> DEFAULT_UNKNOWN_INFORMATION
    }
}

internal fun StorePaymentMethodResponse.Response.Adyen.getAdyenActionSubType(): String {
    return when {
        redirect != null -> DEFAULT_REDIRECT_CHALLENGE_EVENT
        challenge != null -> "3ds2_challenge"
        identify != null -> "3ds2_fingerprint"
        // The fields are checked in order, so redirect wins over challenge when both are set; the
        // action subtype is used only when the three earlier fields are null, and a blank subtype
        // falls back to the action type.
        action != null -> mapActionSubtype(action.subtype.ifBlankOrNull(action.type))
        else -> DEFAULT_UNKNOWN_CHALLENGE_EVENT
    }

}

internal fun PaymentAction.getPaymentActionEventType(): String {
    return when(this) {
        is PaymentAction.AdyenAction -> {
            // E.g. subType null and type "fingerprint" gives "3ds2_fingerprint".
            val subType = subType.ifBlankOrNull(type)
            mapActionSubtype(subType)
        }
        is PaymentAction.MastercardAction,
        is PaymentAction.CyberSourceAction,
        is PaymentAction.MidtransAction,
        is PaymentAction.RalvoLixAction,
        is PaymentAction.KCPAction -> DEFAULT_REDIRECT_CHALLENGE_EVENT
        else -> DEFAULT_UNKNOWN_CHALLENGE_EVENT
    }
}

/**
 * Whitespace-only strings count as blank, so "  " also returns the default.
 */
internal fun String?.ifBlankOrNull(default: String): String {
    return if (this.isNullOrBlank()) default
    else this
}
