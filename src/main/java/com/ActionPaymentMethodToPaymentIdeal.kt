package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

/** The navigation action action_payment_method_to_payment_ideal with its arguments. */
data class ActionPaymentMethodToPaymentIdeal(
    val adyenPaymentJson: String,
) : NavDirections {
    override val actionId: Int = R.id.action_payment_method_to_payment_ideal

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("adyenPaymentJson", adyenPaymentJson)
            return result
        }
}
