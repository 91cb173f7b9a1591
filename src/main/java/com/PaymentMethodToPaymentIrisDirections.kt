/*
 * A navigation action that carries one JSON string to the destination of
 * action_payment_method_to_payment_iris. Equality, hashCode and toString depend only on that
 * string, so two instances holding the same JSON compare equal.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

class PaymentMethodToPaymentIrisDirections(val adyenPaymentJson: String) : NavDirections {
    override val actionId: Int = R.id.action_payment_method_to_payment_iris

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentMethodToPaymentIrisDirections) {
            return false
        }
        if (adyenPaymentJson != other.adyenPaymentJson) {
            return false
        }
        return true
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The string is stored under this key. A new Bundle is built each time arguments is
            // read.
            bundle.putString("adyenPaymentJson", this.adyenPaymentJson)
            return bundle
        }

    override fun hashCode(): Int {
        return adyenPaymentJson.hashCode()
    }

    override fun toString(): String {
        return "ActionPaymentMethodToPaymentIris(adyenPaymentJson=$adyenPaymentJson)"
    }
}
