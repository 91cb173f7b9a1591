/*
 * Navigation action to the card payment destination, carrying the payment JSON and two flags as
 * Bundle arguments.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

public data class PaymentMethodToAdyenCreditCardDirections(
    val adyenPaymentJson: String,
    val isCheckoutFlow: Boolean,
    val enableStoreCardConsent: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_payment_method_to_payment_adyen_credit_card

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every access, and these keys must match the destination's
            // argument names.
            return Bundle().apply {
                putString("adyenPaymentJson", adyenPaymentJson)
                putBoolean("isCheckoutFlow", isCheckoutFlow)
                putBoolean("enableStoreCardConsent", enableStoreCardConsent)
            }
        }

    /**
     * The text names the action rather than this class, unlike the data-class default.
     */
    public override fun toString(): String {
        return "ActionPaymentMethodToPaymentAdyenCreditCard(adyenPaymentJson=" + adyenPaymentJson + ", isCheckoutFlow=" + isCheckoutFlow + ", enableStoreCardConsent=" + enableStoreCardConsent + ")"
    }
}
