/*
 * Describes one navigation step to the payment_blik destination and carries a single JSON string
 * argument. Two instances with the same string compare equal and hash alike.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R
import kotlin.Any
import kotlin.String
import kotlin.Int
import kotlin.Boolean

class ActionPaymentMethodToPaymentBlik(val adyenPaymentJson: String) : NavDirections {

    override val actionId: Int = R.id.action_payment_method_to_payment_blik

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments. The key string must match the
            // argument name the destination reads.
            val result = Bundle()
            result.putString("adyenPaymentJson", this.adyenPaymentJson)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPaymentMethodToPaymentBlik) return false
        if (this.adyenPaymentJson != other.adyenPaymentJson) return false
        return true
    }

    override fun hashCode(): Int = this.adyenPaymentJson.hashCode()

    public override fun toString(): String =
        "ActionPaymentMethodToPaymentBlik(adyenPaymentJson=$adyenPaymentJson)"

}
