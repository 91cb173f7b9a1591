package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

/** The navigation action action_payment_method_to_payment_mastercard_credit_card with its arguments. */
data class ActionPaymentMethodToPaymentMastercardCreditCard(
    val isCheckoutFlow: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_payment_method_to_payment_mastercard_credit_card

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isCheckoutFlow", isCheckoutFlow)
            return result
        }
}
