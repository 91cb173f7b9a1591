package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

/** The navigation action action_payment_method_to_payment_molpay with its arguments. */
data class ActionPaymentMethodToPaymentMolpay(
    val adyenPaymentJson: String,
) : NavDirections {
    override val actionId: Int = R.id.action_payment_method_to_payment_molpay

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("adyenPaymentJson", adyenPaymentJson)
            return result
        }
}
