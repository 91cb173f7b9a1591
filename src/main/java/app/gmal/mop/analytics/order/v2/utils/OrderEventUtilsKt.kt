/*
 * Derives the string fields shared by order analytics events: the active payment method id, the
 * current payment step, the action type for a completed payment action, and a shipping-tier label.
 * Each function reads either its arguments or values stored in State and falls back to a fixed
 * default when data is missing.
 */
package app.gmal.mop.analytics.order.v2.utils

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.analytics.order.v2.PaymentStep
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.state.State

/**
 * The branches are checked in order, so an on-site (cash) payment takes precedence even when
 * stored or token methods are also present.
 */
internal fun getActivePaymentMethod(cashPaymentMethod: OnSitePayment?, storedPaymentMethod: StoredPaymentMethod?, detailTokenPaymentMethod: DetailTokenPaymentMethod?): String {
    return when {
        cashPaymentMethod != null ->  cashPaymentMethod.type.id
        // The schema values are matched exactly and case-sensitively; for any other schema the
        // card brand is used, or an empty string when the brand is null.
        storedPaymentMethod != null -> when(storedPaymentMethod.schema) {
            "ideal"                   -> PaymentMethodType.Ideal.id
            "vipps"                   -> PaymentMethodType.Vipps.id
            "KlarnaPayNow"            -> PaymentMethodType.KlarnaPayNow.id
            else                      -> storedPaymentMethod.brand ?: ""
        }
        detailTokenPaymentMethod != null -> detailTokenPaymentMethod.type.id
        else -> PaymentMethodType.Unknown.id
    }
}

/**
 * Returns "initial" when no order event is stored or the stored event is of any other type.
 */
internal fun getCurrentOrderActionStep(state: State): String {
    return when (val event = state.getOrNull(OrderAttributes.orderEvent)) {
        is PaymentEventState.PaymentActionStart -> event.paymentActionType
        is PaymentEventState.DisplayPrerequisite -> PaymentStep.PREREQUISITE.id
        else -> PaymentStep.INITIAL.id
    }
}

internal fun PaymentActionResult.getOrderActionEventType(state: State): String {
    // The stored response is read only for Adyen results; every other result type ignores it.
    val body = state.getOrNull(OrderAttributes.createOrderPartialContentResult)?.data
    return when (this) {
        is PaymentActionResult.AdyenActionResult -> {
            // A missing response body gives "unknown" early, before the type check.
            if (body == null) {
                return DEFAULT_UNKNOWN_CHALLENGE_EVENT
            }
            when (body) {
                is CreateOrderResponse -> when {
                    // The Adyen subtype check takes precedence over mastercard and cyberSource
                    // when several are set.
                    body.order.threeDs2?.adyen != null -> body.order.threeDs2?.adyen!!.getAdyenActionSubType()
                    body.order.threeDs2?.mastercard != null -> DEFAULT_REDIRECT_CHALLENGE_EVENT
                    body.order.threeDs2?.cyberSource != null -> DEFAULT_REDIRECT_CHALLENGE_EVENT
                    else -> DEFAULT_UNKNOWN_CHALLENGE_EVENT
                }
                else -> DEFAULT_UNKNOWN_CHALLENGE_EVENT
            }
        }
        is PaymentActionResult.MasterCardActionResult -> DEFAULT_REDIRECT_CHALLENGE_EVENT
        is PaymentActionResult.CyberSourceActionResult -> DEFAULT_REDIRECT_CHALLENGE_EVENT
        is PaymentActionResult.MidtransActionResult -> DEFAULT_REDIRECT_CHALLENGE_EVENT
        is PaymentActionResult.RalvoLixActionResult -> DEFAULT_REDIRECT_CHALLENGE_EVENT
        is PaymentActionResult.KCPActionResult -> DEFAULT_REDIRECT_CHALLENGE_EVENT
    }
}

/**
 * Single and family variants are merged into one label, e.g. COUNTER_FAMILY gives "COUNTER"; null
 * and any unlisted type give "OTHER".
 */
internal fun toAnalyticPodType(podType: PodType?): String {
    return when(podType) {
        PodType.COUNTER, PodType.COUNTER_SINGLE, PodType.COUNTER_FAMILY -> "COUNTER"
        PodType.DRIVE_THRU -> "DRIVE_THRU"
        PodType.CURBSIDE -> "CURBSIDE"
        PodType.TABLE_SERVICE, PodType.TABLE_SERVICE_SINGLE, PodType.TABLE_SERVICE_FAMILY -> "TABLE_SERVICE"
        else -> DEFAULT_POD_TYPE_INFORMATION
    }
}
