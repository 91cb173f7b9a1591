/*
 * Describes the navigation action action_payment_method_to_payment_mbway, which carries one JSON
 * string. The arguments getter packs that string into a Bundle under the key adyenPaymentJson, and
 * equality and hashing compare only that string.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.payment.R

class ActionPaymentMethodToMbwayDirections(val adyenPaymentJson: String) : NavDirections {
    override val actionId: Int = R.id.action_payment_method_to_payment_mbway

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes to one returned Bundle do not reach
            // the next.
            val result = Bundle()
            result.putString("adyenPaymentJson", this.adyenPaymentJson)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as ActionPaymentMethodToMbwayDirections

        if (this.adyenPaymentJson != other.adyenPaymentJson) return false

        return true
    }

    override fun hashCode(): Int {
        return this.adyenPaymentJson.hashCode()
    }

    override fun toString(): String {
        return "ActionPaymentMethodToPaymentMbway(adyenPaymentJson=${this.adyenPaymentJson})"
    }
}
